/*
 * One static 64-entry cache; reset empties it and ignores its guard argument.
 */
package unnamed;

/**
 * Holds a cache that shutdown empties.
 */
public class SkeletonStore {
	static LruCache cache = new LruCache(64);

	/** Empties the cache. */
	static void reset(byte guard) {
		cache.clear();
	}

	SkeletonStore() {
	}
}
