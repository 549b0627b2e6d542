/*
 * A single static LruCache, made when the class loads.
 */
package unnamed;

/**
 * Holds a decoded-object cache, cleared at shutdown.
 */
public class LocationStore {
	static LruCache cache = new LruCache(64);

	LocationStore() {
	}
}
