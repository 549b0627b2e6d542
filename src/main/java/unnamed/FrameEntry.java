/*
 * One decoded change record. read takes an int time from the stream and apply copies it into
 * Sprites.lastChange, so read must run before apply.
 */
package unnamed;

/** Delta kind 15: the time of the last change (an int). Also the script ops 3200..3299. */
public class FrameEntry extends SettingCodec {
    int time;

    FrameEntry(EntryGroup outer) {
        super(outer);
    }

    @Override
    void read(ByteStream buf) {
        time = buf.readInt((byte) -1);
    }

    @Override
    void apply(Sprites sprites) {
        sprites.lastChange = time;
    }

    /** Script ops 3200..3299; none is handled here, so 2 (unknown op) comes back. */
    static int executeRange3200(int handler, ClientScript script, boolean opt, byte guard) {
        return 2;
    }
}
