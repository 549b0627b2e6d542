/*
 * Reads a single int from the stream and copies it into Sprites.iconId on apply, so each apply
 * overwrites the id stored before.
 */
package unnamed;

/** Delta kind 1: the icon (emblem) id of the settings, an int. */
public class ImageEntry extends SettingCodec {
    /** The archive handed to Vec3.lookupArchive. */
    static Archive archive;
    int iconId;

    ImageEntry(EntryGroup outer) {
        super(outer);
    }

    @Override
    void read(ByteStream buf) {
        iconId = buf.readInt((byte) -1);
    }

    @Override
    void apply(Sprites sprites) {
        sprites.iconId = iconId;
    }
}
