/*
 * Keeps a shared 64-entry LruCache in a static field.
 */
package unnamed;

/**
 * Holds a decoded-object cache, cleared at shutdown.
 */
public class UnderlayStore {
	static LruCache cache = new LruCache(64);

	UnderlayStore() {
	}
}
