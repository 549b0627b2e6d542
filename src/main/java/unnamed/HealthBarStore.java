/*
 * Keeps one static 64-entry LruCache that every caller shares.
 */
package unnamed;

/**
 * Holds a decoded-object cache, cleared at shutdown.
 */
public class HealthBarStore {
	static LruCache cache = new LruCache(64);

	HealthBarStore() {
	}
}
