/*
 * Reads a settings name from a delta and later copies it onto a Sprites object.
 */
package unnamed;

/** Delta kind 3: the name of the settings, a C string. */
public class TextEntry extends SettingCodec {
    String text;

    TextEntry(EntryGroup outer) {
        super(outer);
    }

    @Override
    void read(ByteStream buf) {
        text = ByteStream.readStringStaticB(buf, -1962007566);
    }

    @Override
    void apply(Sprites sprites) {
        // Call only after read; before it, text is null and the name becomes null.
        sprites.name = text;
    }
}
