/*
 * A change record: read takes a long key and a signed rank byte, and apply writes that rank under
 * the key through Sprites.writeEntry, with null as the second argument.
 */
package unnamed;

/** Delta kind 14: the rank (value) of the entry with this key (long, then a signed byte). */
public class GroupEntry extends SettingCodec {
    long key;
    byte rank;

    GroupEntry(EntryGroup outer) {
        super(outer);
    }

    @Override
    void read(ByteStream buf) {
        key = ByteStream.readLongStatic(buf, -1955802427);
        rank = ByteStream.readByteStatic(buf, -1961259440);
    }

    @Override
    void apply(Sprites sprites) {
        sprites.writeEntry(key, null, rank, (byte) 0);
    }
}
