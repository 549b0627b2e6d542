/*
 * Holds one static store handle and has no behaviour of its own.
 */
package unnamed;

/**
 * Holds the disk store of one archive.
 */
public class BinaryIndex {
	/** This archive's disk store, flushed at shutdown (IndexedPriorityQueue.shutdown). */
	static FileSource archive;

	BinaryIndex() {
	}
}
