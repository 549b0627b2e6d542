/*
 * Holds the composed 64 by 64 tile layers of one square. drawChunk copies a block of tiles from a
 * loaded square or chunk into them, so a square can be filled one block at a time.
 */
package unnamed;

import java.util.LinkedList;

/**
 * Puts together the tiles of one world map square (RenderSource.loadChunks): either from a whole
 * square (singleChunk) or from the chunks that make it up. The composed tiles keep the square
 * layout: floor ids on plane 0, and per plane (up to 4) overlay id, shape, rotation and
 * decorations.
 */
public class MapComposer {
    /** Work waiting for the next compose; dropped when a compose starts. */
    final LinkedList pending = new LinkedList();
    /** The whole square, or null when the square is made of chunks. */
    RegionBase singleChunk;
    final LinkedList<MapChunk> chunks = new LinkedList<>();

    final short[][][] floorIds = new short[1][64][64];
    final short[][][] overlayIds = new short[4][64][64];
    final byte[][][] shapes = new byte[4][64][64];
    final byte[][][] rotations = new byte[4][64][64];
    final HexUtils[][][][] decorations = new HexUtils[4][64][64][];

    MapComposer() {
    }

    /** Copies the size by size tiles at (x, y) of a loaded square or chunk into the composed tiles. */
    void drawChunk(int x, int y, int size, int guard, RegionBase region, int guard2) {
        // Both loops also stop at 64, so a block running past the square's edge is clipped: x 60
        // with size 8 copies only columns 60-63.
        for (int tx = x; tx < x + size && tx < 64; ++tx) {
            for (int ty = y; ty < y + size && ty < 64; ++ty) {
                floorIds[0][tx][ty] = region.heights[0][tx][ty];
                // Copies at most four planes, and no more than the source has. Planes beyond the
                // source keep whatever they held before.
                for (int plane = 0; plane < region.overlayIds.length && plane < 4; ++plane) {
                    overlayIds[plane][tx][ty] = region.overlayIds[plane][tx][ty];
                    shapes[plane][tx][ty] = region.tileFlags[plane][tx][ty];
                    rotations[plane][tx][ty] = region.tileTypes[plane][tx][ty];
                    // Only the reference is copied, so each tile's decoration array is shared with
                    // the source region.
                    decorations[plane][tx][ty] = region.objects[plane][tx][ty];
                }
            }
        }
    }
}
