package unnamed;

/**
 * The disk worker: takes LoadRequests from RequestQueue one at a time, writes or reads the group
 * through its FileSource, and hands read results to the owning Cache2.
 */
public class WorkerThread implements Runnable {
	static Thread thread;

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

	@Override
	public void run() {
		while (true) {
			LoadRequest request;
			synchronized (RequestQueue.queue) {
				while ((request = RequestQueue.queue.poll()) == null) {
					try {
						RequestQueue.queue.wait();
					} catch (InterruptedException e) {
						return;
					}
				}
			}

			try {
				int type = request.type * -751563713;
				if (type == 0) {
					request.source.write(request.key, request.data);
				} else {
					byte[] data = request.source.read(request.index);
					request.owner.onResult(request.source, request.index, data, type == 2, 0);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
