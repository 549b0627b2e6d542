/*
 * An in-memory pixel array that becomes the current 2D raster when it is built: the constructor
 * publishes its pixels and width to Sprite's statics and clips to the whole buffer. drawSpan and
 * drawPixel test against Sprite's clip bounds before they write the colour. setPixel writes with
 * no check, so its callers must stay inside the buffer.
 */
package unnamed;

/**
 * The software frame buffer the program draws into: one int (0xRRGGBB) per pixel, rows of width
 * pixels. It is the 2D raster (Sprite.rasterPixels, rasterWidth, the clip bounds) while it is the
 * current one; spans and pixels are drawn in colour. Width and height are stored as AbstractRaster
 * reads them.
 */
public class FrameBuffer extends AbstractRaster {
	/** The colour drawSpan, setPixel and drawPixel draw in. */
	int colour;

	FrameBuffer(int width, int height) {
		this.width = width * -888552967;
		this.height = height * -283718603;
		// The array is sized from the plain width and height arguments, not from the multiplied
		// fields stored above.
		this.pixels = new int[width * height];
		Sprite.rasterPixels = this.pixels;
		Sprite.rasterWidth = width;
		setClip(0, 0, width, height);
	}

	/** The clip rectangle of the 2D raster: left and top inclusive, right and bottom exclusive. */
	static void setClip(int left, int top, int right, int bottom) {
		Sprite.clipLeft = left;
		Sprite.clipTop = top;
		Sprite.clipRight = right;
		Sprite.clipBottom = bottom;
	}

	/** length pixels of row y from x, inside the clip. */
	@Override
	public void drawSpan(int x, int y, int length) {
		if (y < Sprite.clipTop || y >= Sprite.clipBottom) {
			return;
		}
		// Both ends are clamped, so a span that lies partly outside the clip draws only its inside
		// part, and one that lies wholly outside ends with from >= to and draws nothing. For
		// example, x -5 with length 10 and clip 0..100 fills columns 0..4.
		int from = Math.max(x, Sprite.clipLeft);
		int to = Math.min(x + length, Sprite.clipRight);
		int row = y * getWidth();
		for (int column = from; column < to; column++) {
			this.pixels[row + column] = this.colour;
		}
	}

	@Override
	public void setPixel(int x, int y) {
		this.pixels[x + y * getWidth()] = this.colour;
	}

	/** One pixel, inside the clip. */
	@Override
	public void drawPixel(int x, int y) {
		if (x >= Sprite.clipLeft && x < Sprite.clipRight && y >= Sprite.clipTop && y < Sprite.clipBottom) {
			setPixel(x, y);
		}
	}
}
