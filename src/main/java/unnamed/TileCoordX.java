/*
 * Pulls chunk x out of a packed reference: shifting right 13 drops chunkY and rotation, and
 * masking with 2047 drops the plane.
 */
package unnamed;

/**
 * The x part of a packed map chunk reference (MapRegion2's bit block): 26 bits holding
 * plane << 24 | chunkX << 13 | chunkY << 2 | rotation, each chunk 8 by 8 tiles, so an 11-bit chunk
 * covers the 14-bit world coordinates.
 */
public class TileCoordX {
	static int extract(int packed, int guard) {
		return packed >> 13 & 2047;
	}
}
