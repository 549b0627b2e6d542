/*
 * Static holder for a shared 64-entry cache and an optional output stream that is waiting for a
 * final write.
 */
package unnamed;

/**
 * Holds the floor definition cache and its pending output.
 */
public class FloorStore {
	static LruCache cache = new LruCache(64);
	/** Output still to be written out at shutdown, or null. */
	static java.io.OutputStream pendingData;

	FloorStore() {
	}
}
