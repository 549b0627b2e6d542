/*
 * A static 64-entry cache with a reset that empties it. The guard argument is unused.
 */
package unnamed;

/**
 * Holds a cache that shutdown empties.
 */
public class FontRegistry {
	static LruCache cache = new LruCache(64);

	/** Empties the cache. */
	static void reset(int guard) {
		cache.clear();
	}

	FontRegistry() {
	}
}
