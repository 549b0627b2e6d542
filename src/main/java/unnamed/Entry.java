/*
 * Plain holder for one indexed image, filled field by field by Finder.findEntries.
 */
package unnamed;

/**
 * An indexed image: a palette and one palette index per pixel (0 is transparent).
 */
public class Entry {
	public int width;
	public int height;
	public int offsetX;
	public int offsetY;
	public int[] palette;
	public byte[] pixels;

	public Entry() {
	}
}
