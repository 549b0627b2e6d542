/*
 * A static slot for the archive that fonts are loaded from.
 */
package unnamed;

/** The archive of the fonts. */
public class DefinitionStore {
    static Archive fontArchive;
}
