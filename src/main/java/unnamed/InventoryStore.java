/*
 * Keeps one static LruCache of 64 entries; the constructor does nothing.
 */
package unnamed;

/**
 * Holds a decoded-object cache, cleared at shutdown.
 */
public class InventoryStore {
	static LruCache cache = new LruCache(64);

	InventoryStore() {
	}
}
