/*
 * A single static slot for one archive's disk store.
 */
package unnamed;

/**
 * Holds the disk store of one archive.
 */
public class ConfigIndex {
	/** This archive's disk store, flushed at shutdown (IndexedPriorityQueue.shutdown). */
	static FileSource archive;

	ConfigIndex() {
	}
}
