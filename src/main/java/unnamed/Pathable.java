/*
 * Exposes Plane levels and holds findPath, which runs a route search and turns its result into
 * waypoints. findPath resets the shared ArrayHolder, picks a search by footprint size and, if the
 * target was not reached and allowTimeout is set, takes the nearest reached tile within ten tiles
 * of the target rectangle. It then walks the direction map back from that end tile, saving a
 * waypoint at each change of direction. It copies the waypoints in start-to-end order into path
 * (x) and dest (y) and returns their count, 0 when the start is already the end, or -1 when
 * nothing usable is found.
 */
package unnamed;

public interface Pathable {
   public Plane getFirst();
   
   public Plane getPlane(int plane);
  
   Plane getMin();
   
   Plane getMax();
   
static int findPath(RouteFinder area, int startX, int startY, int shape, RouteTarget end, CollisionMap canGenerate, boolean allowTimeout,
			int[] path, int[] dest, ArrayHolder holder) {
		if (null == area) {
			area.search(startX, startX, startX, end, canGenerate, holder);
		}
		// The holder is reset before its buffers are read because the search writes its distances
		// and directions into them.
		holder.reset(-1851767817);
		int mapWidth = holder.getWidth(-828756874);
		int mapHeight = holder.getHeight(-1176675900);
		int[][] heatMap = holder.getDistances(163877723);
		int[][] directionMap = holder.getDirections(409800399);
		int[] nodeX = holder.getBufferX(-1905751608);
		int[] nodeY = ArrayHolder.getBufferY(holder, -1374822839);
		boolean success = false;
		// Footprints of size 1 and 2 have their own searches; any other size goes to searchSizeN
		// along with the size.
		if (1 == shape) {
			success = area.searchSize1(startX, startY, end, canGenerate, holder, -987772120);
		} else if (shape == 2) {
			success = area.searchSize2(startX, startY, end, canGenerate, holder, 20234057);
		} else {
			success = area.searchSizeN(startX, startY, shape, end, canGenerate, holder, -1363540962);
		}
		// The maps are centred on the start, so these shifts turn absolute coordinates into map
		// indices: with width 104 and startX 3200, shiftX is 3148 and the start sits at index 52.
		int shiftX = startX - (mapWidth >> 1);
		int shiftY = startY - (mapHeight >> 1);
		int endX = holder.getEndX((byte) 4);
		int endY = ArrayHolder.getEndY(holder, (byte) 14);
		if (!success) {
			if (!allowTimeout)
				return -1;
			// no route to the target: settle for the reached tile closest to it
			int minimumDistance = 2147483647;
			int minimumHeat = -1292704095;
			int radius = 10;
			int startXInRegion = end.x * -765256185;
			int startYInRegion = end.y * 2056596013;
			int width = end.width * 193297079;
			int height = end.height * -1584904731;
			for (int xRegion = startXInRegion - radius; xRegion <= radius + startXInRegion; xRegion++) {
				for (int yRegion = startYInRegion - radius; yRegion <= radius + startYInRegion; yRegion++) {
					int x = xRegion - shiftX;
					int y = yRegion - shiftY;
					// Only tiles inside the map whose heat is below the fixed limit are
					// candidates.
					if (x >= 0 && y >= 0 && x < mapWidth && y < mapHeight && heatMap[x][y] < 541057771) {
						int deltaX = 0;
						// deltaX is how far the tile lies outside the target's x range and is 0
						// inside it: a target at x 10 with width 2 covers 10..11, so xRegion 14
						// gives 3.
						if (xRegion < startXInRegion) {
							deltaX = startXInRegion - xRegion;
						} else if (xRegion > width + startXInRegion - 1) {
							deltaX = xRegion - (width + startXInRegion - 1);
						}
						int deltaY = 0;
						if (yRegion < startYInRegion) {
							deltaY = startYInRegion - yRegion;
						} else if (yRegion > height + startYInRegion - 1) {
							deltaY = yRegion - (height + startYInRegion - 1);
						}
						int distance = deltaX * deltaX + deltaY * deltaY;
						// Squared distance decides; on a tie, the tile with lower heat wins.
						if (distance < minimumDistance
								|| distance == minimumDistance && heatMap[x][y] < minimumHeat) {
							minimumDistance = distance;
							minimumHeat = heatMap[x][y];
							endX = xRegion;
							endY = yRegion;
						}
					}
				}
			}
			// The distance is still at its start value, so no candidate tile was found in the
			// square.
			if (minimumDistance == 2147483647)
				return -1;
		}
		// One waypoint is written, but 0 is returned.
		if (startX == endX && startY == endY) {
			path[0] = endX;
			dest[0] = endY;
			return 0;
		}
		// walk back from the end along the direction map, recording each turn
		int nodeCount = 0;
		nodeX[nodeCount] = endX;
		nodeY[nodeCount++] = endY;
		int direction = directionMap[endX - shiftX][endY - shiftY];
		int lastDirection = direction;

		while (true) {
			if (startX == endX && endY == startY) {
				int length = 0;

				// Waypoints were gathered end first, so reading them backwards gives start-to-end
				// order. Copying stops once path is full, so at most path.length entries are
				// written.
				while (nodeCount-- > 0) {
					path[length] = nodeX[nodeCount];
					dest[length++] = nodeY[nodeCount];
					if (length >= path.length)
						break;
				}
				return length;
			}
			// A waypoint is saved only where the direction changes, so straight runs add no
			// entries; the start tile itself is never saved.
			if (lastDirection != direction) {
				lastDirection = direction;
				nodeX[nodeCount] = endX;
				nodeY[nodeCount++] = endY;
			}
			// Bit 0x2 moves x up and 0x8 moves x down; 0x1 and 0x4 do the same for y. Both axes
			// can change in one step.
			if (0 != (direction & 0x2)) {
				endX++;
			} else if (0 != (direction & 0x8)) {
				endX--;
			}
			if (0 != (direction & 0x1)) {
				endY++;
			} else if (0 != (direction & 0x4)) {
				endY--;
			}
			direction = directionMap[endX - shiftX][endY - shiftY];
		}
	}
}
