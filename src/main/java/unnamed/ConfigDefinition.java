/*
 * Stores a group-1 config definition's id and raw bytes, with definitions kept in a shared cache;
 * decode copies the stream's buffer and postDecode adds nothing.
 */
package unnamed;

/**
 * A definition from group 1 of the config archive (RankComparator.loadConfigDefinition loads and
 * caches them). No field of it is read in this client yet, so decode keeps the encoded bytes.
 */
public class ConfigDefinition extends ListNode {
    static final LruCache cache = new LruCache(64);
    /** The config archive; set when the archives are opened. */
    static Archive archive;

    int id;
    byte[] data;

    void decode(ByteStream stream, int id, int guard) {
        this.id = id;
        // clone makes a separate array, so later reuse of the stream's buffer leaves data
        // unchanged.
        this.data = stream.buffer.clone();
    }

    /** Nothing is derived from the data yet. */
    static void postDecode(ConfigDefinition definition, int guard) {
    }
}
