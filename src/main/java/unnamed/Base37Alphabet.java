/*
 * Holds the digit-to-character table that Base37Decoder indexes, plus the title screen's glyph
 * array.
 */
package unnamed;

/** The title screen's letter glyphs (the 37 name characters: a-z, 0-9 and space). */
public class Base37Alphabet {
    static Entry[] glyphs;

    /** Base-37 name digits: 0 is '_', 1..26 are 'a'..'z', 27..36 are '0'..'9'. */
    static final char[] characters = "_abcdefghijklmnopqrstuvwxyz0123456789".toCharArray();
}
