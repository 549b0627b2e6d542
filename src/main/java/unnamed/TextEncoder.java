/*
 * Puts outgoing chat text on a ByteStream in the same terminated form other packets use.
 */
package unnamed;

/**
 * Writes the text of outgoing chat messages.
 */
public class TextEncoder {

    /** Writes text as a 0-terminated string, the way the other outgoing packets send text. */
    static void writeString(ByteStream buffer, String text, int guard) {
        buffer.writeCString(text, 2069175604);
    }
}
