/*
 * Unpacks a base-37 long into a name by repeated division.
 */
package unnamed;

/** Turns a base-37 packed name back into text (the inverse of the packing in FriendsChatList). */
public class Base37Decoder {
    /**
     * The name packed in value, one Base37Alphabet character per digit, most significant first.
     * Null when value is not a packed name: zero or below, 37^12 or more, or ending in digit 0.
     */
    static String decode(long value) {
        if (value <= 0L || value >= 6582952005840035281L || value % 37L == 0L) {
            return null;
        }
        StringBuilder builder = new StringBuilder(12);
        // Digits come out least significant first, so the text is reversed. For example, 39 gives
        // 'b' then 'a', hence "ab". A 0 digit inside the name still becomes '_'.
        while (value != 0L) {
            long previous = value;
            value /= 37L;
            builder.append(Base37Alphabet.characters[(int) (previous - value * 37L)]);
        }
        return builder.reverse().toString();
    }
}
