/*
 * Shares one static LRU cache that holds at most 64 entries.
 */
package unnamed;

/**
 * Holds a decoded-object cache, cleared at shutdown.
 */
public class MapElementStore {
	static LruCache cache = new LruCache(64);

	MapElementStore() {
	}
}
