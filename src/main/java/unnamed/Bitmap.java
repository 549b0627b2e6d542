/*
 * Holds an int list and a pixel array, both empty until set. fail always throws, and ensureLoaded
 * does nothing.
 */
package unnamed;

/**
 * An int list snapshot: count values (count read ×-1439754433). PixelGrid.getPixel also reads it
 * as an image through pixels.
 */
public class Bitmap {
	int count;
	int[] values = new int[0];
	int[] pixels = new int[0];

	/** Called on a null bitmap only, so it never returns normally. */
	void fail() {
		throw new IllegalStateException();
	}

	/** Pixels are held from creation; nothing to load. */
	void ensureLoaded(int index) {
	}
}
