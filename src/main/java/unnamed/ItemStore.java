package unnamed;

/**
 * Holds the item caches.
 */
public class ItemStore {
	static LruCache definitionCache = new LruCache(64);
	static LruCache modelCache = new LruCache(64);

	ItemStore() {
	}
}
