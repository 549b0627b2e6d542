/*
 * One method, evictAll, that implementations use to empty themselves.
 */
package unnamed;

/** A store that can drop everything it holds (GameShell.store, emptied at shutdown). */
public interface EvictableStore {
	void evictAll(byte guard);
}
