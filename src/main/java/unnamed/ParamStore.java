package unnamed;

/**
 * Holds a cache that shutdown empties.
 */
public class ParamStore {
	static LruCache cache = new LruCache(64);

	/** Empties the cache. */
	static void reset(byte guard) {
		cache.clear();
	}

	ParamStore() {
	}
}
