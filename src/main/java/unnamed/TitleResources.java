/*
 * Keeps one shared static reference to the archive holding title screen art.
 */
package unnamed;

/** The archive of the title screen's art. */
public class TitleResources {
    static Archive titleArchive;
}
