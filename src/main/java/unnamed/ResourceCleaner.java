/*
 * Two static helpers: one returns the four Priority values in a new array ordered from LOWEST to
 * HIGHEST. The other sets the cached frame offset, size and palette arrays and the cached index
 * bytes to null. The constructor always throws, so the class is never instantiated.
 */
package unnamed;

public class ResourceCleaner {
    public static final int MAX_ENTRIES = 10000;

    static final int CACHE_LIMIT = 19;

    static final int BATCH_SIZE = 6;

    static final int PAGE_LIMIT = 16;

    static final int DEFAULT_SIZE = 100;

    static DisplayMode cacheHandle;

    public static final int IDLE_STATE = 0;

    public static Priority[] getAllTypes(int dummy) {
        try {
            return new Priority[]{Priority.LOWEST, Priority.LOW, Priority.HIGH, Priority.HIGHEST};
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("jl.ak(").append(')').toString());
        }
    }

    /**
     * Readers of these fields see null until something assigns them again.
     */
    public static void clearCaches(byte dummy) {
        try {
            FrameConfig.xOffsets = null;
            FrameConfig.yOffsets = null;
            FrameConfig.widths = null;
            FrameConfig.heights = null;
            FrameConfig.palette = null;
            IndexedMapTable.cachedBytes = (byte[][]) null;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("jl.au(").append(')').toString());
        }
    }

    ResourceCleaner() throws Throwable {
        throw new Error();
    }
}
