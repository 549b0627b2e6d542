/*
 * Keeps a 64-entry LruCache that reset clears.
 */
package unnamed;

/**
 * Holds a cache that shutdown empties.
 */
public class VarbitStore {
	static LruCache cache = new LruCache(64);

	/** Empties the cache. */
	static void reset(int guard) {
		cache.clear();
	}

	VarbitStore() {
	}
}
