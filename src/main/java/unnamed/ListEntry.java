/*
 * A delta that reads one long key and then has Sprites drop the entry under that key; read must
 * run before apply.
 */
package unnamed;

/** Delta kind 7: removes the entry with this key (a long). */
public class ListEntry extends SettingCodec {
    long key;

    ListEntry(EntryGroup outer) {
        super(outer);
    }

    @Override
    void read(ByteStream buf) {
        key = ByteStream.readLongStatic(buf, -1955802427);
    }

    @Override
    void apply(Sprites sprites) {
        sprites.removeEntry(key);
    }

    /** An archive published by Destination.installCallbacks. */
    static Archive archive;
}
