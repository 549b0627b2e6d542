/*
 * Keeps released byte arrays for reuse, matched by exact length. recycle picks a fixed tier by
 * length, or else the first configured size that matches. It pushes the array onto that stack if
 * the stack has room. Arrays of other lengths, or arrays meant for a full stack, are dropped.
 */
package unnamed;

/**
 * The pool of byte arrays that ByteBufferCodec.acquireBuffer hands out and ByteStream gives back.
 * Four fixed tiers (100, 5000, 10000 and 30000 bytes) are stacks whose counts are stored encoded
 * (read as count * factor, stored as count * the inverse). The configured extra sizes live in
 * AsyncLoader.buffer, their arrays in ChatMessage.pools and their counts in poolCounts. All of it
 * is changed under lock.
 */
public class BufferPool {
    static final Object lock = new Object();

    /** Read as smallCount * 241275359. */
    static int smallCount;
    static byte[][] smallPool = new byte[1000][];
    /** Read as 1245723805 * mediumCount. */
    static int mediumCount;
    static byte[][] mediumPool = new byte[250][];
    /** Read as -1700668697 * largeCount. */
    static int largeCount;
    static byte[][] largePool = new byte[50][];
    /** Read as -741356505 * xlCount. */
    static int xlCount;
    static byte[][] xlPool = new byte[50][];
    /** Counts of the configured pools in ChatMessage.pools, one per size in AsyncLoader.buffer. */
    static int[] poolCounts;

    BufferPool() {
    }

    /**
     * Gives an array back to the pool of its exact size, if that pool has room; otherwise it is
     * left to the garbage collector.
     */
    static void recycle(byte[] data, short guard) {
        try {
            synchronized (lock) {
                if (data.length == 100 && smallCount * 241275359 < smallPool.length) {
                    // The decoded count is the next free slot, and adding the step raises it by
                    // one.
                    smallPool[smallCount * 241275359] = data;
                    smallCount += -682137057;
                } else if (data.length == 5000 && 1245723805 * mediumCount < mediumPool.length) {
                    mediumPool[mediumCount * 1245723805] = data;
                    mediumCount += -1402984011;
                } else if (data.length == 10000 && -1700668697 * largeCount < largePool.length) {
                    largePool[largeCount * -1700668697] = data;
                    largeCount += 203987159;
                } else if (data.length == 30000 && -741356505 * xlCount < xlPool.length) {
                    xlPool[xlCount * -741356505] = data;
                    xlCount += -145169513;
                } else if (ChatMessage.pools != null) {
                    for (int slot = 0; slot < AsyncLoader.buffer.length; slot++) {
                        if (data.length == AsyncLoader.buffer[slot] && poolCounts[slot] < ChatMessage.pools[slot].length) {
                            // poolCounts holds plain counts, so here the count is used and
                            // incremented directly.
                            ChatMessage.pools[slot][poolCounts[slot]++] = data;
                            return;
                        }
                    }
                }
            }
        } catch (RuntimeException e) {
            // A null data fails at data.length, and that exception is wrapped with a tag.
            throw ExceptionWrapper.wrapException(e, "bp.rc(" + ')');
        }
    }
}
