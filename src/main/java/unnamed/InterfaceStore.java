/*
 * Three shared static least-recently-used caches, each keeping at most 64 entries.
 */
package unnamed;

/**
 * Holds the interface caches.
 */
public class InterfaceStore {
	static LruCache componentCache = new LruCache(64);
	static LruCache spriteCache = new LruCache(64);
	static LruCache fontCache = new LruCache(64);

	InterfaceStore() {
	}
}
