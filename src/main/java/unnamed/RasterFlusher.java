/*
 * Copies an int RGB pixel array into a cached BufferedImage and paints it on GameShell's canvas.
 * flush also zeroes the depth buffer afterwards, so the next frame starts with an empty depth
 * test.
 */
package unnamed;

import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.Arrays;

/**
 * Puts a finished software frame on the window's canvas.
 */
public class RasterFlusher {
	static BufferedImage image;

	/** Draws the frame, then clears the depth buffer (if any) for the next frame. */
	public static void flush(int[] pixels, int width, int height, float[] depthBuffer) {
		flushDirect(pixels, width, height, depthBuffer);
		if (depthBuffer != null) {
			Arrays.fill(depthBuffer, 0.0F);
		}
	}

	/** Draws the frame at the canvas's top left corner; nothing happens without a window. */
	public static void flushDirect(int[] pixels, int width, int height, float[] depthBuffer) {
		if (GameShell.instance == null || width <= 0 || height <= 0) {
			return;
		}
		Canvas canvas = GameShell.instance.canvas;
		if (canvas == null) {
			return;
		}
		// The image is reused while the frame size stays the same and is replaced when the size
		// changes, so a resize costs one allocation.
		if (image == null || image.getWidth() != width || image.getHeight() != height) {
			image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		}
		image.setRGB(0, 0, width, height, pixels, 0, width);
		// Component.getGraphics returns null when the canvas can't be drawn on, and the frame is
		// then dropped.
		Graphics graphics = canvas.getGraphics();
		if (graphics != null) {
			graphics.drawImage(image, 0, 0, null);
			graphics.dispose();
		}
	}
}
