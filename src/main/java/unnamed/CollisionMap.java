/*
 * Tracks the walkable tiles of an area and answers whether a square footprint fits, or can take
 * one step. Flags are set and cleared bit by bit, so several blockers on one tile stay independent
 * of each other. isBlocked treats any set bit, or any tile outside the grid, as blocked, and fits
 * and canStep are built on it.
 */
package unnamed;

/**
 * Which tiles of an area can be walked: flags by [x][y] from the world tile (baseX, baseY); any
 * set flag blocks the tile. Tiles outside the area are blocked.
 */
public class CollisionMap {

	final int baseX;
	final int baseY;
	final int[][] flags;

	CollisionMap(int baseX, int baseY, int width, int height) {
		this.baseX = baseX;
		this.baseY = baseY;
		this.flags = new int[width][height];
	}

	void setFlag(int x, int y, int flag) {
		// setFlag and clearFlag do no bounds check, so a tile outside the area throws
		// ArrayIndexOutOfBoundsException, unlike isBlocked.
		flags[x - baseX][y - baseY] |= flag;
	}

	void clearFlag(int x, int y, int flag) {
		flags[x - baseX][y - baseY] &= ~flag;
	}

	boolean isBlocked(int x, int y) {
		int localX = x - baseX;
		int localY = y - baseY;
		return localX < 0 || localY < 0 || localX >= flags.length || localY >= flags[0].length || flags[localX][localY] != 0;
	}

	/** True when a size by size footprint at (x, y) lies on free tiles only. */
	boolean fits(int x, int y, int size) {
		// (x, y) is the footprint's lowest corner: size 2 at (3, 4) checks (3,4), (3,5), (4,4) and
		// (4,5). A size of 0 or less always fits.
		for (int dx = 0; dx < size; dx++) {
			for (int dy = 0; dy < size; dy++) {
				if (isBlocked(x + dx, y + dy)) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * True when a size by size footprint at (x, y) can step by (dx, dy), each -1, 0 or 1. A diagonal
	 * step also needs both straight steps it cuts past.
	 */
	boolean canStep(int x, int y, int dx, int dy, int size) {
		if (!fits(x + dx, y + dy, size)) {
			return false;
		}
		// A size 1 mover stepping (1, 1) from (5, 5) needs (6, 6), (6, 5) and (5, 6) to be free.
		return dx == 0 || dy == 0 || fits(x + dx, y, size) && fits(x, y + dy, size);
	}
}
