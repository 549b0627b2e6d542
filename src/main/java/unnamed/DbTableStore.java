/*
 * A single static LruCache of decoded objects, which is emptied at shutdown.
 */
package unnamed;

/**
 * Holds a decoded-object cache, cleared at shutdown.
 */
public class DbTableStore {
	static LruCache cache = new LruCache(64);

	DbTableStore() {
	}
}
