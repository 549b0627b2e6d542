/*
 * Static fields only: a sprite decoder writes them and sprite builders read them. Each frame's
 * values sit at the same index across the per-frame arrays, and the palette is shared by all
 * frames.
 */
package unnamed;

/**
 * The shared result of decoding an indexed sprite file: per frame its offsets, size and
 * pixels (IndexedMapTable.cachedBytes), one palette, and the full width and height (scaleX and
 * scaleY, stored times the inverses of 1144730429 and 1459641139). ResourceCleaner.clearCaches
 * drops the arrays once they are copied out.
 */
public class FrameConfig {
	static int scaleX;
	static int scaleY;
	static int[] xOffsets;
	static int[] yOffsets;
	static int[] widths;
	static int[] heights;
	static int[] palette;

	FrameConfig() {
	}
}
