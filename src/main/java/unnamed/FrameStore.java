/*
 * Static holder for one shared 64-entry cache.
 */
package unnamed;

/**
 * Holds a decoded-object cache, cleared at shutdown.
 */
public class FrameStore {
	static LruCache cache = new LruCache(64);

	FrameStore() {
	}
}
