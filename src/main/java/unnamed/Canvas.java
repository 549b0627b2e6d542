/*
 * Combines two roles: static item-image caching with a draw queue, and per-instance look state
 * with a hash. getItem leaves creation to RenderHelper, and reset and validate evict entries.
 * refresh must be called after any change to mode or values to keep lookHash current.
 */
package unnamed;

/**
 * Cache of item images (CanvasItem by id) with its pending-draw queue; the whole cache is dropped
 * when the client resets its caches.
 */
public class Canvas {
    static final LruCache canvasCache = new LruCache(64);
    /** Items waiting for their image to be drawn. */
    static final NodeDeque canvasBuffer = new NodeDeque();
    /** Number of images drawn since the last reset. */
    static int canvasState;

    /** The cached item, created (and queued for drawing) on first use. */
    public CanvasItem getItem(int id) {
        return RenderHelper.getItem(id, (byte) 0);
    }

    /** Drops one item so that it is drawn again. */
    public void reset(int id) {
        canvasCache.remove(id);
    }

    /** Drops every cached image. */
    public void validate() {
        canvasCache.clear();
        // Clearing also restarts the count of drawn images.
        canvasState = 0;
    }

    /**
     * As a look being edited (RenderSource.updateMask): its mode (read ×1953147203), one value per
     * slot (0 empty, 1-2047 a part, from 2048 on an item; the parts sit where SlotMapper puts
     * them), the part values it returns to in its own mode, whether it is locked, and the hash of
     * the whole look that refresh keeps up to date.
     */
    int mode;
    int[] values = new int[SlotMapper.PARTS + 1];
    int[] defaults = new int[SlotMapper.PARTS + 1];
    boolean locked;
    int lookHash;

    static boolean isLocked(Canvas canvas, int guard) {
        return canvas.locked;
    }

    /** Recomputes the look's hash from its mode and values after a change. */
    static void refresh(Canvas canvas, short guard) {
        int hash = canvas.mode * 1953147203;
        for (int value : canvas.values) {
            // Starts from the decoded mode and folds in each slot with factor 31; for a two-slot
            // array with mode 1 and values {2,3}, this gives (1*31+2)*31+3 = 1026.
            hash = hash * 31 + value;
        }
        canvas.lookHash = hash;
    }
}
