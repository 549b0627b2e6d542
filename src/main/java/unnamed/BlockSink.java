/*
 * Enqueues group reads for the disk worker without duplicates. requestBlock builds a LoadRequest
 * and, while holding the queue lock, checks it against the queue and the request in progress. It
 * adds the request only if it is new, then wakes the worker.
 */
package unnamed;

/**
 * Queues disk reads whose result the owning Cache2 keeps.
 */
public class BlockSink {
	BlockSink() {
	}

	/**
	 * Reads group from source on the disk worker, then calls owner.onResult with whole set. A read
	 * of the same group for the same owner still queued or under way is not asked again (the
	 * owner takes one whole result per group).
	 */
	static void requestBlock(int group, FileSource source, Cache2 owner, int guard) {
		LoadRequest request = new LoadRequest();
		request.type = -2048669826;
		request.index = group;
		request.source = source;
		request.owner = owner;
		synchronized (RequestQueue.queue) {
			for (LoadRequest other : RequestQueue.queue) {
				if (same(other, request)) {
					return;
				}
			}

			// A request the worker is already handling also counts as pending.
			if (WorkerThread.current != null && same(WorkerThread.current, request)) {
				return;
			}

			RequestQueue.queue.add(request);
		}

		// The worker is woken after the lock is released. A duplicate returns early and wakes
		// nothing.
		WorkerThread.wake(1394530129);
	}

	static boolean same(LoadRequest a, LoadRequest b) {
		// source and owner compare by identity, not by equality.
		return a.type == b.type && a.index == b.index && a.source == b.source && a.owner == b.owner;
	}

	/** Script ops 1700-1799: none is handled here, so 2 (not handled) is returned. */
	static int executeRange1700(int opcode, ClientScript script, boolean flag, int guard) {
		return 2;
	}

	/** The archive group holding object definition id (all of them sit in config group 13, as ObjectDefinitionLoader reads them). */
	static int groupOf(int id, int guard) {
		// The id is not used.
		return 13;
	}
}
