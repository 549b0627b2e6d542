/*
 * Converts between a packed position int and three encoded fields: setPacked and the constructors
 * unpack and encode, packed decodes and repacks, and toTile turns fine units into tiles.
 */
package unnamed;

/**
 * A world position packed as plane << 28 | x << 14 | y (14 bits each for x and y), and its unpacked
 * form: x read ×-621797759, y read ×1479124089, plane read ×1846813669.
 */
public class CoordScaler {

	public int x;
	public int y;
	public int plane;

	public CoordScaler() {
	}

	public CoordScaler(int packed) {
		setPacked(packed, 0);
	}

	public CoordScaler(CoordScaler other) {
		this.x = other.x;
		this.y = other.y;
		this.plane = other.plane;
	}

	public CoordScaler(int plane, int x, int y) {
		this.plane = plane * 615342573;
		this.x = x * -1810751103;
		this.y = y * -1225554487;
	}

	/** Sets plane, x and y from a packed position. */
	public void setPacked(int packed, int guard) {
		this.plane = unpackPlane(packed, guard) * 615342573;
		this.x = unpackX(packed, guard) * -1810751103;
		this.y = unpackY(packed, guard) * -1225554487;
	}

	/** This position packed. */
	public int packed(int guard) {
		return pack(this.plane * 1846813669, this.x * -621797759, this.y * 1479124089, guard);
	}

	static int pack(int plane, int x, int y, int guard) {
		// x and y must stay within 0..16383 or they run into the next field; plane 1, x 3200, y
		// 3200 packs to 268435456 + 52428800 + 3200 = 320867456.
		return plane << 28 | x << 14 | y;
	}

	static int unpackPlane(int packed, int guard) {
		return packed >> 28;
	}

	static int unpackX(int packed, int guard) {
		return packed >> 14 & 16383;
	}

	static int unpackY(int packed, int guard) {
		return packed & 16383;
	}

	/** Fine units (128 per tile) to a tile coordinate. */
	static int toTile(int fine, int guard) {
		// An arithmetic shift: fine 6400 gives tile 50, and negative values round toward minus
		// infinity.
		return fine >> 7;
	}
}
