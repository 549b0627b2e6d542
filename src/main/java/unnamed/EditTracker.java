/*
 * A static counter that refresh raises by one; its guard argument is not used.
 */
package unnamed;

/**
 * Counts edits of loaded editor blocks, so that views built from them know to rebuild.
 */
public final class EditTracker {

	/** Edits seen so far. */
	public static int edits;

	EditTracker() {
	}

	public static void refresh(int guard) {
		edits++;
	}
}
