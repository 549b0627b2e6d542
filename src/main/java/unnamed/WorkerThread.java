/*
 * One daemon thread, started lazily by wake, loops forever taking requests from
 * RequestQueue.queue. The queue and current are both guarded by the queue's monitor. notifyAll on
 * that monitor wakes the worker and also tells awaitIdle waiters that current changed. A request
 * whose type, read through its multiplier, is 0 writes key and data. Any other type reads index
 * and passes the bytes to owner.onResult, with the flag true only for type 2.
 */
package unnamed;

/**
 * The disk worker: takes LoadRequests from RequestQueue one at a time, writes or reads the group
 * through its FileSource, and hands read results to the owning Cache2.
 */
public class WorkerThread implements Runnable {
	static Thread thread;

	/** The request being handled, or null; read and written under the queue's lock. */
	static LoadRequest current;

	WorkerThread() {
	}

	/** Starts the worker on first use and wakes it. */
	static void wake(int guard) {
		synchronized (RequestQueue.queue) {
			if (thread == null) {
				thread = new Thread(new WorkerThread(), "Disk worker");
				thread.setDaemon(true);
				thread.start();
			}

			RequestQueue.queue.notifyAll();
		}
	}

	/** Waits, at most millis, until no disk job is queued or under way. */
	static void awaitIdle(long millis) {
		long end = System.currentTimeMillis() + millis;
		synchronized (RequestQueue.queue) {
			while ((current != null || !RequestQueue.queue.isEmpty()) && System.currentTimeMillis() < end) {
				try {
					RequestQueue.queue.wait(Math.max(1L, end - System.currentTimeMillis()));
				} catch (InterruptedException e) {
					return;
				}
			}
		}
	}

	@Override
	public void run() {
		while (true) {
			LoadRequest request;
			synchronized (RequestQueue.queue) {
				// Clearing current and notifying before the next poll lets awaitIdle see the
				// finished job, since idle means current is null and the queue is empty.
				current = null;
				RequestQueue.queue.notifyAll();
				while ((request = RequestQueue.queue.poll()) == null) {
					try {
						RequestQueue.queue.wait();
					} catch (InterruptedException e) {
						return;
					}
				}

				current = request;
			}

			try {
				int type = request.type * -751563713;
				if (type == 0) {
					request.source.write(request.key, request.data);
				} else {
					byte[] data = request.source.read(request.index);
					request.owner.onResult(request.source, request.index, data, type == 2, 0);
				}
			} catch (Exception | AssertionError e) {
				// A failed job is reported; the worker goes on with the next.
				e.printStackTrace();
			}
		}
	}
}
