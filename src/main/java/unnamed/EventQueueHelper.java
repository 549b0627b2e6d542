/*
 * A bounded FIFO guarded by its own lock, so enqueue and poll may run on different threads.
 */
package unnamed;

import java.util.ArrayDeque;

/**
 * Queue of encoded journal lines waiting to be taken by the client; the oldest are dropped beyond
 * LIMIT.
 */
public class EventQueueHelper {
	static final int LIMIT = 1024;

	static final ArrayDeque<String> pending = new ArrayDeque<>();

	public static void enqueue(String line, int guard) {
		synchronized (pending) {
			// At 1024 lines, adding one drops the oldest first, so the size never passes LIMIT.
			if (pending.size() >= LIMIT) {
				pending.pollFirst();
			}
			pending.addLast(line);
		}
	}

	/** The oldest queued line, or null. */
	public static String poll() {
		synchronized (pending) {
			return pending.pollFirst();
		}
	}
}
