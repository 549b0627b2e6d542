/*
 * Colour arithmetic on packed 0xRRGGBB ints: each method unpacks the three 8-bit channels, changes
 * each on its own and packs them again, so any bits above the low 24 are dropped.
 */
package unnamed;

/** RGB colour helpers. */
public class ColorUtil {
	ColorUtil() {
	}

	/**
	 * Applies brightness as a gamma to each channel: c' = (c / 256) ^ brightness * 256, so 1.0
	 * keeps the colour and values below 1 brighten it.
	 */
	static int adjustColor(int rgb, double brightness) {
		// Dividing by 256 keeps every channel below 1, so a positive exponent never pushes it past
		// 255: channel 128 with brightness 0.5 gives sqrt(0.5) × 256 = 181.
		double red = (rgb >> 16 & 255) / 256.0D;
		double green = (rgb >> 8 & 255) / 256.0D;
		double blue = (rgb & 255) / 256.0D;
		red = Math.pow(red, brightness);
		green = Math.pow(green, brightness);
		blue = Math.pow(blue, brightness);
		int r = (int) (red * 256.0D);
		int g = (int) (green * 256.0D);
		int b = (int) (blue * 256.0D);
		return (r << 16) + (g << 8) + b;
	}

	/** Multiplies each channel by scale, clamped to 0..255. */
	static int scaleColor(int rgb, double scale) {
		// Example: channel 200 at scale 1.5 gives 300, which is clamped to 255.
		int r = Math.min(255, Math.max(0, (int) ((rgb >> 16 & 255) * scale)));
		int g = Math.min(255, Math.max(0, (int) ((rgb >> 8 & 255) * scale)));
		int b = Math.min(255, Math.max(0, (int) ((rgb & 255) * scale)));
		return (r << 16) + (g << 8) + b;
	}

	/** The text tag that draws what follows in colour rgb: "<col=" + hex + ">". */
	static String colorTag(int rgb, int guard) {
		return "<col=" + Integer.toHexString(rgb) + ">";
	}
}
