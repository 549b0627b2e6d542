/*
 * Adapts a KeySource to the KeyMapper interface by wrapping it in an IntKeyedStore, and answers
 * index lookups through that store's findIndex.
 */
package unnamed;

public class WrappedSource implements KeyMapper {
    public final ObjectList store;

    static int counter;
    
    /**
     * Builds the IntKeyedStore around source and passes it to the package-private constructor.
     */
    public WrappedSource(KeySource source) {
        this(new IntKeyedStore(source));
    }
    
    WrappedSource(IntKeyedStore store) {
        super();
        this.store = store;
    }
    
    static final int LIMIT = 34;
    
    /**
     * Same lookup as mapIndex, but runtime exceptions are rethrown with a tag.
     */
    public int mapKey(int desiredKey, int unused) {
        try {
            return this.store.findIndex(desiredKey, (byte) 59);
        } catch (RuntimeException exc) {
            throw ExceptionWrapper.wrapException(exc, "tv.ak(" + ')');
        }
    }
    
    public int mapIndex(int index) {
        return this.store.findIndex(index, (byte) 11);
    }
    
    public static int countOf(Actor player) {
        if (player == null) {
            player.update();
        }
        // The count returned is the entries size multiplied by a fixed constant, not the raw field
        // value.
        return player.entries.size * 1129140675;
    }
}
