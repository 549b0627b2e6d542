/*
 * Reads one string setting from a delta, then stores it in the sprites' string settings under its
 * key. read must run before apply.
 */
package unnamed;

/** Delta kind 10: a string setting, key int then a C string. */
public class BarEntry extends SettingCodec {
    int key;
    String value;

    BarEntry(EntryGroup outer) {
        super(outer);
    }

    @Override
    void read(ByteStream buf) {
        key = buf.readInt((byte) -1);
        value = ByteStream.readStringStaticB(buf, -1962007566);
    }

    @Override
    void apply(Sprites sprites) {
        sprites.stringSettings.put(key, value);
    }
}
