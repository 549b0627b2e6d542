/*
 * One static LruCache built with 64 is shared by all users; instances carry no state.
 */
package unnamed;

/**
 * Holds a decoded-object cache, cleared at shutdown.
 */
public class AreaStore {
	static LruCache cache = new LruCache(64);

	AreaStore() {
	}
}
