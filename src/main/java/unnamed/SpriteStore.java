/*
 * One process-wide LruCache lives in a static field; the class has no instance state.
 */
package unnamed;

/**
 * Holds a decoded-object cache, cleared at shutdown.
 */
public class SpriteStore {
	static LruCache cache = new LruCache(64);

	SpriteStore() {
	}
}
