package unnamed;

/**
 * Holds a decoded-object cache, cleared at shutdown.
 */
public class DbRowStore {
	static LruCache cache = new LruCache(64);

	DbRowStore() {
	}
}
