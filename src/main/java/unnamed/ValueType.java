/*
 * Lets any value type report its integer encoding as a Kind; since getEntry defaults to baseType,
 * an implementation that overrides only baseType gives both readers one answer.
 */
package unnamed;

/**
 * Something whose values are stored in one of seven integer encodings. ByteStream.readTyped*
 * picks the read by baseType().id; VersionSource reads getEntry().version. Both give the same
 * kind.
 */
public interface ValueType {

    Kind baseType(int guard);

    default Kind getEntry(int guard) {
        return baseType(guard);
    }

    /**
     * One encoding: id 0 byte, 1 unsigned byte, 2 short, 3 unsigned short, 4 signed medium,
     * 5 medium, 6 int (stored times 1496505919, read times -1892281921). version is the format
     * version that uses it (stored times -525159307, read times 1278114781).
     */
    final class Kind {
        public static final Kind BYTE = new Kind(0, 0);
        public static final Kind UNSIGNED_BYTE = new Kind(1, 0);
        public static final Kind SHORT = new Kind(2, 0);
        public static final Kind UNSIGNED_SHORT = new Kind(3, 0);
        public static final Kind SIGNED_MEDIUM = new Kind(4, 1);
        public static final Kind MEDIUM = new Kind(5, 1);
        public static final Kind INT = new Kind(6, 2);

        public final int id;
        public final int version;

        Kind(int id, int version) {
            // Both fields are kept multiplied: id reads back as 0 to 6 through its read factor,
            // and version as 0 for the byte and short kinds, 1 for the mediums and 2 for int.
            this.id = id * 1496505919;
            this.version = version * -525159307;
        }
    }
}
