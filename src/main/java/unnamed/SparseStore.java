/*
 * Declares the single lookup an id-keyed fallback source must provide; each implementation decides
 * what guard does.
 */
package unnamed;

/**
 * Read-only store of values by int id; IntKeyedStore falls back to it for ids it has no override
 * for.
 */
public interface SparseStore {
    Object getValue(int id, int guard);
}
