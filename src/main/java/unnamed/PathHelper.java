/*
 * Interpolates ground heights from a world view's per-plane corner height grid.
 */
package unnamed;

/**
 * Heights along the ground of a world view.
 */
public class PathHelper {

    /**
     * The ground height at fine position (x, y) (128 units a tile) on plane, blended from the four
     * corners of its tile, plus extra. Outside the view it is 0.
     */
    static int tileHeight(Context view, int x, int y, int plane, int extra, byte guard) {
        int tileX = x >> 7;
        int tileY = y >> 7;
        int[][] heights = view.tileHeights[plane];
        // Both corner columns and rows must exist, so positions in the last column or row of the
        // grid also give 0.
        if (tileX < 0 || tileY < 0 || tileX + 1 >= heights.length || tileY + 1 >= heights[0].length) {
            return 0;
        }
        int fx = x & 0x7f;
        int fy = y & 0x7f;
        // Blends along x, then along y: at x = 192 the tile is 1 and fx is 64, so corners of 0 and
        // 100 give (0 * 64 + 100 * 64) >> 7 = 50.
        int south = (heights[tileX][tileY] * (128 - fx) + heights[tileX + 1][tileY] * fx) >> 7;
        int north = (heights[tileX][tileY + 1] * (128 - fx) + heights[tileX + 1][tileY + 1] * fx) >> 7;
        return ((south * (128 - fy) + north * fy) >> 7) + extra;
    }
}
