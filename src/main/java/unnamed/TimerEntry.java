/*
 * Reads one long setting from a delta and stores it under its int key in the target's
 * longSettings.
 */
package unnamed;

/** Delta kind 9: a long setting, key int then value long. */
public class TimerEntry extends SettingCodec {
    int key;
    long value;

    TimerEntry(EntryGroup outer) {
        super(outer);
    }

    @Override
    void read(ByteStream buf) {
        key = buf.readInt((byte) -1);
        value = ByteStream.readLongStatic(buf, -1955802427);
    }

    @Override
    void apply(Sprites sprites) {
        sprites.longSettings.put(key, value);
    }
}
