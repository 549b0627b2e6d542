/*
 * Breadth-first route search on a grid centred on the start tile. search records each reached
 * tile's step count and back-step in the holder, and the tile where it arrived in the holder's end
 * fields. The three size wrappers only pass their footprint size in. A nonzero direction marks a
 * tile as reached, so the direction grid must start at zero. The queue of world coordinates lives
 * in the holder's x and y buffers.
 */
package unnamed;

/**
 * Breadth-first route search over a CollisionMap for a footprint of size by size tiles. Results go
 * into the ArrayHolder: steps from the start (distances), the step back toward the start of each
 * reached tile (directions: 0x2 x+1, 0x8 x-1, 0x1 y+1, 0x4 y-1, combined for diagonals; 99 at the
 * start) and the tile where the target was reached (end x and y). The grid is centred on the start.
 */
public class RouteFinder {

	/** Steps in search order: west, east, south, north, then the diagonals. */
	static final int[] STEP_X = {-1, 1, 0, 0, -1, 1, -1, 1};
	static final int[] STEP_Y = {0, 0, -1, 1, -1, -1, 1, 1};

	boolean searchSize1(int startX, int startY, RouteTarget target, CollisionMap collision, ArrayHolder holder, int guard) {
		return search(startX, startY, 1, target, collision, holder);
	}

	boolean searchSize2(int startX, int startY, RouteTarget target, CollisionMap collision, ArrayHolder holder, int guard) {
		return search(startX, startY, 2, target, collision, holder);
	}

	boolean searchSizeN(int startX, int startY, int size, RouteTarget target, CollisionMap collision, ArrayHolder holder, int guard) {
		return search(startX, startY, size, target, collision, holder);
	}

	/** True when the target was reached; the holder must have been reset before. */
	boolean search(int startX, int startY, int size, RouteTarget target, CollisionMap collision, ArrayHolder holder) {
		int width = holder.getWidth(0);
		int height = holder.getHeight(0);
		int[][] distances = holder.getDistances(0);
		int[][] directions = holder.getDirections(0);
		int[] queueX = holder.getBufferX(0);
		int[] queueY = ArrayHolder.getBufferY(holder, 0);
		// World-to-grid offset: with a grid 104 wide and a start x of 3200, shiftX is 3148, so the
		// start sits at local x 52.
		int shiftX = startX - (width >> 1);
		int shiftY = startY - (height >> 1);
		int head = 0;
		int tail = 0;
		directions[startX - shiftX][startY - shiftY] = 99;
		distances[startX - shiftX][startY - shiftY] = 0;
		queueX[tail] = startX;
		queueY[tail++] = startY;
		while (head != tail) {
			int x = queueX[head];
			int y = queueY[head];
			// Wrapping by mask gives the right index only when the buffer length is a power of
			// two.
			head = head + 1 & queueX.length - 1;
			// The target is tested when a tile leaves the queue, not when it enters. So the first
			// hit is the reached tile with the fewest steps, where a diagonal step counts as one.
			if (target.hasArrived(x, y, size, collision)) {
				holder.endX = x;
				holder.endY = y;
				return true;
			}
			int distance = distances[x - shiftX][y - shiftY] + 1;
			for (int step = 0; step < STEP_X.length; step++) {
				int dx = STEP_X[step];
				int dy = STEP_Y[step];
				int nextX = x + dx - shiftX;
				int nextY = y + dy - shiftY;
				if (nextX < 0 || nextY < 0 || nextX > width - size || nextY > height - size
						|| directions[nextX][nextY] != 0 || !collision.canStep(x, y, dx, dy, size)) {
					continue;
				}
				// Records the opposite of the step taken: a step west (dx -1, dy 0) stores 0x2,
				// and a step south-west (dx -1, dy -1) stores 0x3.
				directions[nextX][nextY] = (dx < 0 ? 0x2 : dx > 0 ? 0x8 : 0) | (dy < 0 ? 0x1 : dy > 0 ? 0x4 : 0);
				distances[nextX][nextY] = distance;
				queueX[tail] = x + dx;
				queueY[tail] = y + dy;
				tail = tail + 1 & queueX.length - 1;
			}
		}
		holder.endX = startX;
		holder.endY = startY;
		return false;
	}
}
