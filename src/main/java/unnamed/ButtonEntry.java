/*
 * Decodes one action-rank delta from a stream and writes it into the Sprites action-rank table;
 * read must run before apply.
 */
package unnamed;

/** Delta kind 6: the lowest rank allowed to use one action (action slot 0..15, rank byte). */
public class ButtonEntry extends SettingCodec {
    int action;
    byte rank;

    ButtonEntry(EntryGroup outer) {
        super(outer);
    }

    @Override
    void read(ByteStream buf) {
        action = buf.readUByteRawAlt((byte) 1);
        rank = ByteStream.readByteStatic(buf, -1961259440);
    }

    @Override
    void apply(Sprites sprites) {
        // The action byte indexes actionRanks directly, so a value outside that array throws
        // ArrayIndexOutOfBoundsException.
        sprites.actionRanks[action] = rank;
    }
}
