/*
 * Only the static 64-entry cache matters; instances carry no state.
 */
package unnamed;

/**
 * Holds a decoded-object cache, cleared at shutdown.
 */
public class SequenceStore {
	static LruCache cache = new LruCache(64);

	SequenceStore() {
	}
}
