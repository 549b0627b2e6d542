/*
 * Decodes a transform list from one archive file into per-transform types and label arrays, and
 * loads lists through a shared 100-entry cache keyed by group id.
 */
package unnamed;

/**
 * The transform list a set of frames is made for: one type and one list of vertex groups (labels)
 * per transform. Types are described in Model2.
 *
 * <p>Stored layout (one file): u8 count, then count u8 types, then per transform a u8 group count
 * and that many u8 group labels.
 */
public class TransformData extends ListNode {
    /** Number of transforms, stored times 1155553037 and read times -1233104955. */
    public int count;
    public int[] types;
    public int[][] groups;

    public TransformData(ByteStream buffer) {
        int n = buffer.readUByteRawAlt((byte) 0);
        // Only count is kept multiplied; the arrays are sized with the plain n.
        count = n * 1155553037;
        types = new int[n];
        groups = new int[n][];
        for (int i = 0; i < n; i++) {
            types[i] = buffer.readUByteRawAlt((byte) 0);
        }
        // Groups come after all the types, so the two loops must run in this order: bytes 2, 1, 3,
        // 2, 10, 11, 1, 5 give types {1, 3} and groups {{10, 11}, {5}}.
        for (int i = 0; i < n; i++) {
            groups[i] = new int[buffer.readUByteRawAlt((byte) 0)];
            for (int j = 0; j < groups[i].length; j++) {
                groups[i][j] = buffer.readUByteRawAlt((byte) 0);
            }
        }
    }

    /** Transform lists by id, shared by every frame archive and skeletal definition using them. */
    static LruCache cache = new LruCache(100);

    /** The transform list stored as group id of the archive, or null while it is not loaded. */
    public static TransformData load(Archive archive, int id) {
        TransformData cached = (TransformData) LruCache.get(cache, id);
        if (cached != null) {
            return cached;
        }
        // A null archive or missing file returns null without caching, so a later call tries the
        // archive again.
        byte[] data = archive == null ? null : archive.getFile(id, 0, 0);
        if (data == null) {
            return null;
        }
        TransformData loaded = new TransformData(new ByteStream(data));
        LruCache.put(cache, loaded, id);
        return loaded;
    }
}
