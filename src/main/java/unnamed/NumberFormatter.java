/*
 * A settings delta record: read fills the four fields from 10 bytes, and apply merges value into a
 * bit range of the stored int, leaving bits outside the range untouched. format is an unrelated
 * static number formatter.
 */
package unnamed;

/**
 * Delta kind 11: a bit range of an int setting: key int, low bit, high bit (inclusive), then the
 * value put in that range.
 */
public class NumberFormatter extends SettingCodec {
    int key;
    int low;
    int high;
    int value;

    NumberFormatter(EntryGroup outer) {
        super(outer);
    }

    @Override
    void read(ByteStream buf) {
        key = buf.readInt((byte) -1);
        low = buf.readUByteRawAlt((byte) 1);
        high = buf.readUByteRawAlt((byte) 1);
        value = buf.readInt((byte) -1);
    }

    @Override
    void apply(Sprites sprites) {
        int old = sprites.intSettings.getOrDefault(key, 0);
        // The mask covers bits low..high. E.g. with low 4 and high 7, (1 << 8) - 1 = 0xFF, shifted
        // right and then left by 4, gives 0xF0. high 31 or more uses -1, because Java shifts by
        // the distance mod 32 and 1 << 32 would give 1.
        int mask = high >= 31 ? -1 >>> low << low : ((1 << high + 1) - 1) >>> low << low;
        // value is shifted into place and masked, so its bits beyond the range width are dropped;
        // a key with no entry starts from 0.
        sprites.intSettings.put(key, old & ~mask | value << low & mask);
    }

    /**
     * value with commas between thousands; with shortForm, 100000 and up as thousands ("K") and
     * 10000000 and up as millions ("M").
     */
    static String format(int value, boolean shortForm, byte guard) {
        // The absolute value is taken on a long so that Integer.MIN_VALUE doesn't stay negative.
        // Division truncates toward zero: 12345678 gives "12M", 250000 gives "250K", and 99999
        // gives "99,999". Locale.ROOT keeps the comma grouping fixed.
        if (shortForm && Math.abs((long) value) >= 10000000L) {
            return String.format(java.util.Locale.ROOT, "%,dM", value / 1000000);
        }
        if (shortForm && Math.abs((long) value) >= 100000L) {
            return String.format(java.util.Locale.ROOT, "%,dK", value / 1000);
        }
        return String.format(java.util.Locale.ROOT, "%,d", value);
    }
}
