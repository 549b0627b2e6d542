/*
 * The static display field holds the one holder; reset nulls its pixel array and leaves the holder
 * itself in place.
 */
package unnamed;

/** Holds the current display surface, which shutdown resets. */
public class DisplayHolder {
	static DisplayHolder display;
	/** The surface's pixels, or null when none is allocated. */
	int[] pixels;

	DisplayHolder() {
	}

	/** Drops the surface's pixels. */
	void reset(int guard) {
		pixels = null;
	}
}
