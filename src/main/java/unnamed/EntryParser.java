/*
 * Reads the bytes through ImageIO and copies every pixel as a packed ARGB int, via getRGB, into a
 * new EntryArray.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import javax.imageio.ImageIO;

/** Decodes image file bytes (any format ImageIO reads) into an EntryArray. */
public class EntryParser {

	/** The image, or null when the bytes are not a readable image. */
	static EntryArray parse(byte[] data, byte guard) {
		try {
			BufferedImage image = ImageIO.read(new ByteArrayInputStream(data));
			// ImageIO.read returns null when no installed reader recognizes the format, so unknown
			// bytes and I/O errors both give null.
			if (image == null) {
				return null;
			}
			int width = image.getWidth();
			int height = image.getHeight();
			int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
			return new EntryArray(width, height, pixels);
		} catch (IOException e) {
			return null;
		}
	}
}
