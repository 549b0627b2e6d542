/*
 * Static holder of three separate 64-entry LRU caches.
 */
package unnamed;

/**
 * Holds the overlay caches.
 */
public class OverlayStore {
	static LruCache definitionCache = new LruCache(64);
	static LruCache spriteCache = new LruCache(64);
	static LruCache modelCache = new LruCache(64);

	OverlayStore() {
	}
}
