/*
 * One delta that is read from a stream and then applied to Sprites. read must run before apply,
 * since apply passes on the key and name that read stored.
 */
package unnamed;

/** Delta kind 12: a new name for the entry with this key (long, then a C string). */
public class LabelEntry extends SettingCodec {
    long key;
    String name;

    LabelEntry(EntryGroup outer) {
        super(outer);
    }

    @Override
    void read(ByteStream buf) {
        // The long comes before the string; reading them in the other order would misalign the
        // stream.
        key = ByteStream.readLongStatic(buf, -1955802427);
        name = ByteStream.readStringStaticB(buf, -1962007566);
    }

    @Override
    void apply(Sprites sprites) {
        sprites.renameEntry(key, name);
    }
}
