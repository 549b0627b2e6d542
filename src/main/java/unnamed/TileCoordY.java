/*
 * Shifts out the 2 rotation bits and keeps 11 bits, dropping chunkX and plane.
 */
package unnamed;

/** The y part of a packed map chunk reference (see TileCoordX). */
public class TileCoordY {
	static int extract(int packed, byte guard) {
		return packed >> 2 & 2047;
	}
}
