/*
 * Decodes key-value int deltas into Sprites.intSettings, and offers static helpers for the size of
 * a C string and for the step of an angle.
 */
package unnamed;

/**
 * Delta kind 2: an int setting, key then value. Also the length helpers for strings written as
 * C strings (one byte per char plus the terminator), and the index of a 128-step angle.
 */
public class IndexMath extends SettingCodec {
    static Archive modelArchive;
    int key;
    int value;

    IndexMath(EntryGroup outer) {
        super(outer);
    }

    @Override
    void read(ByteStream buf) {
        // The key is read before the value; swapping the two reads would store settings under
        // their values.
        key = buf.readInt((byte) -1);
        value = buf.readInt((byte) -1);
    }

    @Override
    void apply(Sprites sprites) {
        sprites.intSettings.put(key, value);
    }

    /** Bytes a C string takes in a packet: its chars and the terminator. */
    static int encodedLength(String text, byte guard) {
        return text.length() + 1;
    }

    static int stringLength(String text, byte guard) {
        return text.length() + 1;
    }

    /** The slot of an angle 0..2047 in steps of 128. */
    static int toIndex(int angle, int guard) {
        // Shifting right by 7 divides by 128 and rounds down. Angle 300 gives 2, and 2047 gives
        // 15, the last step; a negative angle gives a negative index.
        return angle >> 7;
    }
}
