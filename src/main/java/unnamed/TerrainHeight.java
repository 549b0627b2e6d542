/*
 * Interpolates the ground height under a local point bilinearly from the four corners of its tile,
 * taken from the view's height planes.
 */
package unnamed;

/**
 * Ground height under a point of a world view, interpolated between the four tile corners.
 */
public class TerrainHeight {
    /**
     * x and y are local units (128 per tile) inside view; level picks the height plane. plane is
     * the caller's plane, used instead of level when level is out of range. Points outside the
     * view give 0.
     */
    static int sampleHeight(Context view, int x, int y, int level, int plane, byte guard) {
        try {
            int tileX = x >> 7;
            int tileY = y >> 7;
            int[][][] heights = view.tileHeights;
            if (level < 0 || level >= heights.length) {
                // An out-of-range level falls back to plane, which must itself be a valid index.
                level = plane;
            }
            // The - 1 keeps tileX + 1 and tileY + 1 inside the array, so the last row and column
            // of the grid also give 0.
            if (tileX < 0 || tileY < 0 || tileX >= heights[level].length - 1 || tileY >= heights[level][0].length - 1) {
                return 0;
            }
            int fracX = x & 127;
            int fracY = y & 127;
            int[][] h = heights[level];
            // Blends along x on the south and north edges, then along y. For example, corners 0
            // and 128 at fracX 64 give 64.
            int south = h[tileX][tileY] * (128 - fracX) + h[tileX + 1][tileY] * fracX >> 7;
            int north = h[tileX][tileY + 1] * (128 - fracX) + h[tileX + 1][tileY + 1] * fracX >> 7;
            return south * (128 - fracY) + north * fracY >> 7;
        } catch (RuntimeException e) {
            // Any runtime failure, such as a null view, is rethrown wrapped with this method's
            // tag.
            throw ExceptionWrapper.wrapException(e, "th.sh(" + ')');
        }
    }
}
