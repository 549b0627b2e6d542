/*
 * Decodes Windows-1252 byte ranges into strings, and doubles as a world map element definition
 * whose fields decode fills from a stream.
 */
package unnamed;

import java.nio.charset.Charset;

/**
 * Decoder of the single-byte (Windows-1252) text the buffers carry as C strings.
 */
public class Utf8Codec {
    static final Charset CHARSET = Charset.forName("windows-1252");

    public static String decode(byte[] bytes, int start, int length, int guard) {
        // The charset maps each byte to one char, so the string has length chars.
        return new String(bytes, start, length, CHARSET);
    }

    /** As a world map element definition (UrlConstants.lookup): where its label box sits. */
    ColorState horizontalAlignment = ColorState.BETA;
    VerticalAlignment verticalAlignment = VerticalAlignment.TOP;
    /** Its icon's size in pixels and colour (0xRRGGBB), and its label ("" for none). */
    int spriteWidth;
    int spriteHeight;
    int colour;
    String label = "";

    /**
     * Reads an element definition: the label box's horizontal alignment (0 centred on the icon, 1
     * right of it, 2 left of it) and vertical alignment (VerticalAlignment's values), bytes; the
     * icon's width and height, bytes; its colour, an int; the label, a string. This layout is this
     * project's own choice, not fixed by other code.
     */
    void decode(ByteStream stream) {
        // The byte indexes a fixed three-entry array, so a value above 2 throws
        // ArrayIndexOutOfBoundsException and stops the decode part-way.
        horizontalAlignment = new ColorState[] {ColorState.BETA, ColorState.GAMMA, ColorState.ALPHA}[stream.readUByteRawAlt((byte) 0)];
        verticalAlignment = new VerticalAlignment[] {VerticalAlignment.TOP, VerticalAlignment.MIDDLE, VerticalAlignment.BOTTOM}[stream.readUByteRawAlt((byte) 0)];
        spriteWidth = stream.readUByteRawAlt((byte) 0);
        spriteHeight = stream.readUByteRawAlt((byte) 0);
        colour = stream.readInt((byte) 0);
        label = ByteStream.readStringStaticB(stream, 0);
    }
}
