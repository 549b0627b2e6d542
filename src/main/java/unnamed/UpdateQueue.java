/*
 * Defers Runnables until flush, which runs them in arrival order and keeps the client's multiplied
 * count in step.
 */
package unnamed;

import java.util.ArrayDeque;

/**
 * Updates waiting to be applied; client.queuedUpdates (stored times the inverse of -2031252805)
 * counts them.
 */
public class UpdateQueue {
	static final ArrayDeque<Runnable> updates = new ArrayDeque<>();

	UpdateQueue() {
	}

	static void add(Runnable update) {
		updates.add(update);
		client.queuedUpdates = (client.queuedUpdates * -2031252805 + 1) * 723004019;
	}

	/** Applies every queued update, oldest first. */
	static void flush(short guard) {
		Runnable update;
		while ((update = updates.poll()) != null) {
			// The count drops before each run, and updates added during a flush are run by the
			// same loop.
			client.queuedUpdates = (client.queuedUpdates * -2031252805 - 1) * 723004019;
			update.run();
		}
	}
}
