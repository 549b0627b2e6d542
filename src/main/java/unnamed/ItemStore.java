/*
 * Keeps one static LruCache of 64 entries; the constructor does nothing.
 */
package unnamed;

/**
 * Holds the item model cache.
 */
public class ItemStore {
	static LruCache modelCache = new LruCache(64);

	ItemStore() {
	}
}
