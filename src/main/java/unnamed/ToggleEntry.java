/*
 * Sets or clears one bit of the target's flags from a delta.
 */
package unnamed;

/** Delta kind 5: one flag bit (0..31) set or cleared. */
public class ToggleEntry extends SettingCodec {
    int bit;
    boolean on;

    ToggleEntry(EntryGroup outer) {
        super(outer);
    }

    @Override
    void read(ByteStream buf) {
        bit = buf.readUByteRawAlt((byte) 1);
        // Only a byte of exactly 1 means on; 0, 2 or any other value clears the bit.
        on = buf.readUByteRawAlt((byte) 1) == 1;
    }

    @Override
    void apply(Sprites sprites) {
        if (on) {
            // Java shifts an int by bit & 31, so a byte of 33 acts on bit 1. Clearing bit 2 of
            // 0b101 gives 0b001.
            sprites.flags |= 1 << bit;
        } else {
            sprites.flags &= ~(1 << bit);
        }
    }
}
