/*
 * Runs each download as a task on one daemon worker thread, so requests finish in the order queued
 * and never keep the JVM alive. The caller gets a ResourceReader at once and polls it. openRequest
 * does the same as openUrl.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads URLs one at a time on its own daemon thread. Also holds the config archive that
 * typed lookup tables (group 8) are read from; set at start-up.
 */
public class FileStore {

	static Archive store;

	final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
		Thread thread = new Thread(r, "url-fetch");
		thread.setDaemon(true);
		return thread;
	});

	/** Queues a download of url and returns its pending reader at once. */
	static ResourceReader openUrl(FileStore fs, URL url, byte guard) {
		ResourceReader reader = new ResourceReader(url);
		fs.worker.execute(() -> {
			try (InputStream in = url.openStream()) {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] chunk = new byte[8192];
				for (int n; (n = in.read(chunk)) != -1;) {
					out.write(chunk, 0, n);
				}
				// data is set before done, and done is set even on failure, when data is null.
				reader.data = out.toByteArray();
			} catch (IOException e) {
				reader.data = null;
			}
			reader.done = true;
		});
		return reader;
	}

	static ResourceReader openRequest(FileStore fs, URL url, byte guard) {
		return openUrl(fs, url, guard);
	}
}
