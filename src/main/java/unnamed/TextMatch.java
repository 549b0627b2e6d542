/*
 * Pairs the end index of an insert with a flag saying it was trimmed; both are fixed at
 * construction.
 */
package unnamed;

/**
 * Result of inserting text into a buffer: the index just past the inserted characters, and whether
 * the buffer's limits cut the insert short.
 */
public class TextMatch {

	final int position;
	final boolean trimmed;

	TextMatch(int position, boolean trimmed) {
		this.position = position;
		this.trimmed = trimmed;
	}

	/**
	 * guard is ignored; the stored index is returned as it is.
	 */
	public int position(byte guard) {
		return this.position;
	}

	public boolean isTrimmed() {
		return this.trimmed;
	}
}
