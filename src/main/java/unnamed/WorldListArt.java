/*
 * One shared static array of pictures, null until something assigns it.
 */
package unnamed;

/** The world list's flag pictures. */
public class WorldListArt {
    static Entry[] flags;
}
