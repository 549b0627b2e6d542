package unnamed;

/**
 * Jobs queued to run later.
 */
public class WorkQueue {
	static final java.util.ArrayDeque<Runnable> pending = new java.util.ArrayDeque<>();

	/** Runs every queued job, oldest first. */
	static void flushPending(int guard) {
		Runnable job;
		while (true) {
			synchronized (pending) {
				job = pending.poll();
			}
			if (job == null) {
				return;
			}
			job.run();
		}
	}

	WorkQueue() {
	}
}
