package unnamed;

/**
 * A table of 16384 values indexed by a 14-bit key (AccessLevel.lookupTable).
 */
public class UrlConstants {
    static final int[] table = new int[16384];

    /** World map element definitions by id, set by their loader; ids without one get DEFAULT_ELEMENT. */
    static Utf8Codec[] elementDefs = new Utf8Codec[0];
    static final Utf8Codec DEFAULT_ELEMENT = new Utf8Codec();

    /** The world map element definition of id. */
    static Utf8Codec lookup(int id, int guard) {
        if (id >= 0 && id < elementDefs.length && elementDefs[id] != null) {
            return elementDefs[id];
        }
        return DEFAULT_ELEMENT;
    }
}
