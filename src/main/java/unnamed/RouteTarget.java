/*
 * Keeps a target rectangle in scaled fields; hasArrived reads them back and tests whether a square
 * footprint overlaps the rectangle.
 */
package unnamed;

/**
 * Where a route should end: a rectangle of tiles (x, y, width, height in world tiles). x read
 * ×-765256185, y ×2056596013, width ×193297079, height ×-1584904731.
 */
public class RouteTarget {

	int x;
	int y;
	int width;
	int height;

	RouteTarget(int x, int y, int width, int height) {
		this.x = x * 96202679;
		this.y = y * 460502437;
		this.width = width * 1424130823;
		this.height = height * -338333715;
	}

	/** True when a size by size footprint at (x, y) overlaps the target rectangle. */
	boolean hasArrived(int x, int y, int size, CollisionMap collision) {
		// Example: a target at x 10 with width 2 covers x 10 and 11. A size-1 footprint at x 9
		// fails x + size > 10; one at x 11 passes.
		int targetX = this.x * -765256185;
		int targetY = this.y * 2056596013;
		return x < targetX + this.width * 193297079 && x + size > targetX
				&& y < targetY + this.height * -1584904731 && y + size > targetY;
	}
}
