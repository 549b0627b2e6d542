/*
 * Decodes one icon delta, a slot and a sprite id, from a ByteStream and stores it in
 * Sprites.icons. read must run before apply, because apply writes the fields that read fills.
 */
package unnamed;

/**
 * Delta kind 8: an icon of one entry slot (slot short, sprite id int). Also the string lookup in
 * a params table.
 */
public class IconEntry extends SettingCodec {
    int slot;
    int spriteId;

    IconEntry(EntryGroup outer) {
        super(outer);
    }

    @Override
    void read(ByteStream buf) {
        // The slot is read before the sprite id; this order must match the order in the stream.
        slot = buf.readShort(1404784368);
        spriteId = buf.readInt((byte) -1);
    }

    @Override
    void apply(Sprites sprites) {
        sprites.icons.put(slot, spriteId);
    }

    /** The string param under key in params (a LongNode), or defaultValue. */
    static String lookupString(NodeHashTable params, int key, String defaultValue, int guard) {
        try {
            if (params == null) {
                return defaultValue;
            }
            SceneEntity node = params.findNode(key);
            // A node found under key must be a LongNode, or the cast throws. That exception, like
            // any RuntimeException here, is wrapped with this method's tag.
            return node == null ? defaultValue : ((LongNode) node).value;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "ie.ls(" + ')');
        }
    }
}
