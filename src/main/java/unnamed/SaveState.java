/*
 * A single static slot for an output stream; null means nothing is pending.
 */
package unnamed;

/**
 * Holds the pending saved-state output.
 */
public class SaveState {
	/** Saved state still to be written out at shutdown, or null. */
	static java.io.OutputStream pendingData;

	SaveState() {
	}
}
