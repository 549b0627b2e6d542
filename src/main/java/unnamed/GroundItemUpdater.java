/*
 * refresh queues one (plane, x, y) triple per call. Duplicates are kept, so the same tile may be
 * queued twice.
 */
package unnamed;

/** Tiles whose ground items changed, redrawn on the next scene update. */
public class GroundItemUpdater {
    static final java.util.ArrayDeque<int[]> dirty = new java.util.ArrayDeque<>();

    static void refresh(int plane, int x, int y, int guard) {
        dirty.add(new int[] {plane, x, y});
    }
}
