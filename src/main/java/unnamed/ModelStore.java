/*
 * Static holder of one 64-entry LruCache; the empty constructor holds no state.
 */
package unnamed;

/**
 * Holds a decoded-object cache, cleared at shutdown.
 */
public class ModelStore {
	static LruCache cache = new LruCache(64);

	ModelStore() {
	}
}
