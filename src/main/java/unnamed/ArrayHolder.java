/*
 * Lazily made int grids: a 104 by 104 grid, and route-search grids with their queues that reset
 * builds on first call and wipes on every call. The getters hand out the live arrays, so a search
 * writes straight into them and the end tile fields, and the next reset clears it all.
 */
package unnamed;

/** Holds a 2D int grid, made on first use. */
public class ArrayHolder {
    int[][] grid;
    int width = 104;
    int height = 104;

    void init() {
        if (grid == null) {
            // Indexed [x][y], sized from width and height as they are at the first init.
            grid = new int[width][height];
        }
    }

    /** Route search grids (RouteFinder, Pathable.findPath): 128 by 128 tiles centred on the start. */
    int searchWidth = 128;
    int searchHeight = 128;
    int[][] distances;
    int[][] directions;
    /** Search queue / route nodes; the length is a power of two. */
    int[] bufferX;
    int[] bufferY;
    /** Tile where the last search reached its target. */
    int endX;
    int endY;

    /** Clears the route grids: every tile unreached (distance Integer.MAX_VALUE, no direction). */
    void reset(int guard) {
        // Made once, sized from searchWidth and searchHeight at that first call, so those must not
        // change afterwards.
        if (distances == null) {
            distances = new int[searchWidth][searchHeight];
            directions = new int[searchWidth][searchHeight];
            // 4096 entries; being a power of two lets a queue index wrap with a mask.
            bufferX = new int[4096];
            bufferY = new int[4096];
        }
        for (int x = 0; x < searchWidth; x++) {
            // Integer.MAX_VALUE marks a tile as not reached, so any real distance is smaller.
            java.util.Arrays.fill(distances[x], Integer.MAX_VALUE);
            java.util.Arrays.fill(directions[x], 0);
        }
    }

    int getWidth(int guard) {
        return searchWidth;
    }

    int getHeight(int guard) {
        return searchHeight;
    }

    int[][] getDistances(int guard) {
        return distances;
    }

    int[][] getDirections(int guard) {
        return directions;
    }

    int[] getBufferX(int guard) {
        return bufferX;
    }

    static int[] getBufferY(ArrayHolder holder, int guard) {
        return holder.bufferY;
    }

    int getEndX(byte guard) {
        return endX;
    }

    static int getEndY(ArrayHolder holder, byte guard) {
        return holder.endY;
    }
}
