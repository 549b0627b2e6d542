package unnamed;

import java.nio.charset.Charset;

/**
 * Decoder of the single-byte (Windows-1252) text the buffers carry as C strings.
 */
public class Utf8Codec {
    static final Charset CHARSET = Charset.forName("windows-1252");

    public static String decode(byte[] bytes, int start, int length, int guard) {
        return new String(bytes, start, length, CHARSET);
    }

    /** As a world map element definition (UrlConstants.lookup): where its label box sits. */
    ColorState horizontalAlignment = ColorState.BETA;
    VerticalAlignment verticalAlignment = VerticalAlignment.TOP;
}
