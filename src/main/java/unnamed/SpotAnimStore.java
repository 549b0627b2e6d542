package unnamed;

/**
 * Holds the spot animation caches.
 */
public class SpotAnimStore {
	static LruCache definitionCache = new LruCache(64);
	static LruCache modelCache = new LruCache(64);

	SpotAnimStore() {
	}
}
