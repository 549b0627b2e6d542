/*
 * One static slot for the disk store of one archive.
 */
package unnamed;

/**
 * Holds the disk store of one archive.
 */
public class PanelHolder {
	/** This archive's disk store, flushed at shutdown (IndexedPriorityQueue.shutdown). */
	static FileSource panel;

	PanelHolder() {
	}
}
