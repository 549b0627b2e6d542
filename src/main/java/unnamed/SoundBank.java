/*
 * A static 64-entry cache; clearBanks empties it and ignores its guard argument.
 */
package unnamed;

/**
 * Holds a cache that shutdown empties.
 */
public class SoundBank {
	static LruCache cache = new LruCache(64);

	/** Empties the cache. */
	static void clearBanks(int guard) {
		cache.clear();
	}

	SoundBank() {
	}
}
