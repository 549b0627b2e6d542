/*
 * Keeps a trimmed palette image and can expand it to its full frame. drawScaled expands first and
 * then samples the full frame, so drawing leaves the stored image in its expanded form. reset,
 * resetAlt and resetB all do the same expansion.
 */
package unnamed;

/**
 * A palette-indexed image: indices (one palette index per pixel, 0 transparent) over a
 * srcSizeA x srcSizeB area placed at (offset, srcSizeC) inside a full srcSizeE x srcSizeD frame.
 */
public class Entry3 {
	int[] colors;
	byte[] indices;
	int offset;
	int srcSizeA;
	int srcSizeB;
	int srcSizeC;
	int srcSizeD;
	int srcSizeE;

	Entry3() {
	}

	/** Expands indices to the full frame, so the image then starts at (0, 0). */
	void reset() {
		// Already full-frame means nothing to do, which also makes every later call free.
		if (srcSizeA == srcSizeE && srcSizeB == srcSizeD) {
			return;
		}

		byte[] full = new byte[srcSizeE * srcSizeD];
		int index = 0;
		for (int y = 0; y < srcSizeB; y++) {
			for (int x = 0; x < srcSizeA; x++) {
				// Example: a 2x2 part at offset 1, srcSizeC 1 in a 4x4 frame puts its first index
				// at full[1 + 1*4] = full[5].
				full[x + offset + (y + srcSizeC) * srcSizeE] = indices[index++];
			}
		}

		indices = full;
		srcSizeA = srcSizeE;
		srcSizeB = srcSizeD;
		offset = 0;
		srcSizeC = 0;
	}

	void resetAlt() {
		reset();
	}

	void resetB() {
		reset();
	}

	/** The surface drawScaled draws on: row-major pixels of targetWidth x targetHeight. */
	static int[] targetPixels;
	static int targetWidth;
	static int targetHeight;

	/**
	 * Draws the full frame of image scaled to width x height with its top left at (x, y), by
	 * nearest pixel; index 0 is transparent and pixels outside the target are skipped.
	 */
	static void drawScaled(Entry3 image, int x, int y, int width, int height) {
		if (image == null || targetPixels == null || width <= 0 || height <= 0) {
			return;
		}

		image.reset();
		for (int dy = 0; dy < height; dy++) {
			int ty = y + dy;
			if (ty < 0 || ty >= targetHeight) {
				continue;
			}

			// Nearest-pixel sampling: drawing a 32x32 frame at 64x64 maps dy 10 to source row 5,
			// and the column below maps dx the same way.
			int sy = dy * image.srcSizeD / height;
			for (int dx = 0; dx < width; dx++) {
				int tx = x + dx;
				if (tx < 0 || tx >= targetWidth) {
					continue;
				}

				int index = image.indices[dx * image.srcSizeE / width + sy * image.srcSizeE] & 255;
				if (index != 0) {
					targetPixels[tx + ty * targetWidth] = image.colors[index];
				}
			}
		}
	}
}
