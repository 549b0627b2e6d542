/*
 * Owns one static LruCache, built with 64, which refreshSceneState empties.
 */
package unnamed;

/**
 * Holds a cache that shutdown empties.
 */
public class SceneManager {
	static LruCache cache = new LruCache(64);

	/** Empties the cache. */
	static void refreshSceneState(int guard) {
		cache.clear();
	}

	SceneManager() {
	}
}
