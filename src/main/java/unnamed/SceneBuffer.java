/*
 * Turns a rectangle in sixteen steps of 22.5 degrees. setFootprint stores the centre offset and
 * half extents scaled, and the offset and corner methods read them back through their factors and
 * rotate them with cosine and sine. A corner's position is the turned centre offset plus the
 * turned, signed half extents.
 */
package unnamed;

/**
 * Footprint of a rotated rectangle: an offset of its centre (scaleA, scaleB) and its half
 * extents (scaleC, scaleD). Read ×451875459, ×-230169305, ×-63795729 and ×287960327.
 */
public class SceneBuffer {
	int scaleA;
	int scaleB;
	int scaleC;
	int scaleD;

	/** The footprint's size (plain): the larger half extent. Read by PriorityEntry. */
	int size;

	/** Sets the offset and half extents (plain values; stored times their factors' inverses). */
	void setFootprint(int offsetX, int offsetY, int halfWidth, int halfHeight) {
		scaleA = offsetX * -84718549;
		scaleB = offsetY * -2096416105;
		scaleC = halfWidth * -855621361;
		scaleD = halfHeight * -1184370505;
		// size keeps the plain larger half extent, so it is read without any factor.
		size = Math.max(halfWidth, halfHeight);
	}

	/** x of the centre offset turned to orientation sector (0..15, 128 angle units each). */
	static int originXOffset(SceneBuffer buffer, int sector, int guard) {
		return buffer.turnX(scaleOf(buffer.scaleA, 451875459), scaleOf(buffer.scaleB, -230169305), sector);
	}

	/** y of the centre offset turned to orientation sector. */
	int originYOffset(int sector, byte guard) {
		return turnY(scaleOf(scaleA, 451875459), scaleOf(scaleB, -230169305), sector);
	}

	/** x of corner 0..3 (centre offset included) turned to orientation sector. */
	int cornerXOffset(int sector, int corner, int guard) {
		// For corner 2 at sector 0, this is the offset's x plus the half width, because sector 0
		// turns nothing.
		return originXOffset(this, sector, guard) + turnX(cornerSignX(corner) * scaleOf(scaleC, -63795729),
				cornerSignY(corner) * scaleOf(scaleD, 287960327), sector);
	}

	/** y of corner 0..3 (centre offset included) turned to orientation sector. */
	int cornerYOffset(int sector, int corner, int guard) {
		return originYOffset(sector, (byte) 0) + turnY(cornerSignX(corner) * scaleOf(scaleC, -63795729),
				cornerSignY(corner) * scaleOf(scaleD, 287960327), sector);
	}

	/**
	 * Every getter reads a stored field through this method with that field's factor.
	 */
	private static int scaleOf(int stored, int factor) {
		return stored * factor;
	}

	/** Corners go round: (-w, +h), (+w, +h), (+w, -h), (-w, -h). */
	private static int cornerSignX(int corner) {
		return corner == 0 || corner == 3 ? -1 : 1;
	}

	private static int cornerSignY(int corner) {
		return corner < 2 ? 1 : -1;
	}

	private int turnX(int x, int y, int sector) {
		// A full turn is 2048 units and each sector is 128 of them. Sector 4 gives pi/2, so
		// turnX(10, 0) is 0 and turnY(10, 0) is 10.
		double angle = sector * 128 * Math.PI / 1024.0;
		// The cast truncates toward zero, so 7.07 becomes 7 and -7.07 becomes -7.
		return (int) (Math.cos(angle) * x - Math.sin(angle) * y);
	}

	private int turnY(int x, int y, int sector) {
		double angle = sector * 128 * Math.PI / 1024.0;
		return (int) (Math.sin(angle) * x + Math.cos(angle) * y);
	}
}
