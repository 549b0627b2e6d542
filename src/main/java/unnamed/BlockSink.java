package unnamed;

/**
 * Queues disk reads whose result the owning Cache2 keeps.
 */
public class BlockSink {
	BlockSink() {
	}

	/** Reads group from source on the disk worker, then calls owner.onResult with whole set. */
	static void requestBlock(int group, FileSource source, Cache2 owner, int guard) {
		LoadRequest request = new LoadRequest();
		request.type = -2048669826;
		request.index = group;
		request.source = source;
		request.owner = owner;
		synchronized (RequestQueue.queue) {
			RequestQueue.queue.add(request);
		}

		WorkerThread.wake(1394530129);
	}

	/** Script ops 1700-1799: none is handled here, so 2 (not handled) is returned. */
	static int executeRange1700(int opcode, ClientScript script, boolean flag, int guard) {
		return 2;
	}

	/** The archive group holding object definition id (all of them sit in config group 13, as ObjectDefinitionLoader reads them). */
	static int groupOf(int id, int guard) {
		return 13;
	}
}
