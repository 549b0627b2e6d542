/*
 * Pairs a mutable value with a fixed id; only the value can change.
 */
package unnamed;

/**
 * One override held by IntKeyedStore: the id and its current value.
 */
public class CacheEntry {
    public final int id;
    public Object value;

    public CacheEntry(int id, Object value) {
        this.id = id;
        this.value = value;
    }
}
