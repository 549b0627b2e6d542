/*
 * Keeps a 14-bit lookup table, and loads world map element definitions from the config archive
 * into a growing array when asked. load must run before lookup can return a real definition,
 * because lookup never loads.
 */
package unnamed;

/**
 * A table of 16384 values indexed by a 14-bit key (AccessLevel.lookupTable).
 */
public class UrlConstants {
    static final int[] table = new int[16384];

    /** World map element definitions by id, set by their loader; ids without one get DEFAULT_ELEMENT. */
    static Utf8Codec[] elementDefs = new Utf8Codec[0];
    static final Utf8Codec DEFAULT_ELEMENT = new Utf8Codec();

    /** The config archive; group 35 holds the element definitions, a file per element. */
    static Archive archive;

    /**
     * Reads the definition of element id into elementDefs unless it is there; an id the archive
     * lacks keeps DEFAULT_ELEMENT.
     */
    static void load(int id) {
        // Negative ids and ids already loaded return at once; archive must be set before the first
        // real load, or getFile is called on null.
        if (id < 0 || id < elementDefs.length && elementDefs[id] != null) {
            return;
        }
        byte[] bytes = archive.getFile(35, id, 0);
        // When the file is missing nothing is stored, so lookup gives DEFAULT_ELEMENT and a later
        // load tries again.
        if (bytes != null) {
            if (id >= elementDefs.length) {
                // The array grows to exactly id + 1, with the new slots null; with length 0,
                // loading id 5 gives length 6.
                elementDefs = java.util.Arrays.copyOf(elementDefs, id + 1);
            }
            elementDefs[id] = new Utf8Codec();
            elementDefs[id].decode(new ByteStream(bytes));
        }
    }

    /** The world map element definition of id. */
    static Utf8Codec lookup(int id, int guard) {
        if (id >= 0 && id < elementDefs.length && elementDefs[id] != null) {
            return elementDefs[id];
        }
        return DEFAULT_ELEMENT;
    }
}
