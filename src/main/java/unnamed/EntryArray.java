/*
 * Stores an ARGB image that may be trimmed; normalize copies each stored row into a zero-filled
 * full frame.
 */
package unnamed;

/** A decoded image: width × height ARGB pixels, row by row. */
public class EntryArray extends ListNode {
	public int width;
	public int height;
	public int[] pixels;

	EntryArray(int width, int height, int[] pixels) {
		this.width = width;
		this.height = height;
		this.pixels = pixels;
	}

	/** Placement of a trimmed image inside its full maxWidth × maxHeight frame (RestResponse.rotateRaster). */
	public int offsetX;
	public int offsetY;
	public int maxWidth;
	public int maxHeight;

	/** Expands a trimmed image to its full frame: pixels outside the stored part become 0. */
	public void normalize() {
		if (width == maxWidth && height == maxHeight) {
			return;
		}
		int[] full = new int[maxWidth * maxHeight];
		for (int y = 0; y < height; y++) {
			// Row y lands at row y + offsetY, column offsetX; e.g. a 10-wide image with offsets
			// (2, 3) in a 16-wide frame puts row 0 at index 3*16 + 2 = 50.
			System.arraycopy(pixels, y * width, full, (y + offsetY) * maxWidth + offsetX, width);
		}
		pixels = full;
		width = maxWidth;
		height = maxHeight;
		offsetX = 0;
		offsetY = 0;
	}

	/** Reached only through the `if (sprite == null) sprite.validate()` guard, which throws first. */
	void validate() {
		throw new NullPointerException();
	}
}
