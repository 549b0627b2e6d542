/*
 * A shared FIFO of jobs drained by flushPending. Each job is taken under the deque's lock but run
 * outside it, so a running job can queue further jobs without deadlocking.
 */
package unnamed;

/**
 * Jobs queued to run later.
 */
public class WorkQueue {
	static final java.util.ArrayDeque<Runnable> pending = new java.util.ArrayDeque<>();

	/** Runs every queued job, oldest first, then lets the disk worker finish its queued writes (at most 5 s). */
	static void flushPending(int guard) {
		Runnable job;
		while (true) {
			synchronized (pending) {
				job = pending.poll();
			}
			if (job == null) {
				WorkerThread.awaitIdle(5000L);
				return;
			}
			job.run();
		}
	}

	WorkQueue() {
	}
}
