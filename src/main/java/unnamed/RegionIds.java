/*
 * Packs a square x and y into one id; e.g. (50, 51) gives 50 | 51 << 8 = 13106.
 */
package unnamed;

/** Map square ids: square x in the low 8 bits, square y above them (as MapRegion keys its squares). */
public class RegionIds {
	static int pack(int squareX, int squareY, int guard) {
		return squareX | squareY << 8;
	}
}
