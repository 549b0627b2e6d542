/*
 * Abstract contract for scene state that can be read from a ByteStream by four read variants and
 * pushed onto a Sprites object by four apply variants. Subclasses such as ModeStateCodec implement
 * every variant.
 */
package unnamed;

public abstract class StateCodec extends SceneEntity {

    abstract void applyToView(Sprites sprites);

    abstract void readWithVersion(ByteStream buf, int version);

    abstract void readStateLegacy(ByteStream buf);

    abstract void readStateAlt(ByteStream buf);

    static final int TYPE_ID = 2;

    abstract void applyToCopy(Sprites sprites);

    public static SceneEntity nextState(EntryNode node){
        if(node == null)
            return node.current();
        // Prepares the node through IntegerCodec before advancing it, and the entry it returns is
        // cast to SceneEntity.
        IntegerCodec.initState(node);
        return (SceneEntity)node.next();
    }

    abstract void readState(ByteStream buf);

    abstract void applyToChecked(Sprites sprites, int version);

    abstract void applyToTarget(Sprites sprites);

    StateCodec() {

    }
}
