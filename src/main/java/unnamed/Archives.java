/*
 * Two static Archive slots, each null until assigned.
 */
package unnamed;

/** Holds the client-script archive (one group per script, named by its id) and the sound effect archive. */
public class Archives {
    public static Archive scriptArchive;
    public static Archive soundEffects;
}
