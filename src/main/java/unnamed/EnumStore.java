package unnamed;

/**
 * Holds a decoded-object cache, cleared at shutdown.
 */
public class EnumStore {
	static LruCache cache = new LruCache(64);

	EnumStore() {
	}
}
