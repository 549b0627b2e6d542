package unnamed;

/**
 * Holds the disk store of one archive.
 */
public class InterfaceIndex {
	/** This archive's disk store, flushed at shutdown (IndexedPriorityQueue.shutdown). */
	static FileSource archive;

	InterfaceIndex() {
	}
}
