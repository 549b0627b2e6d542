/*
 * Flushes one stream quietly: an IOException is swallowed so that shutdown can carry on.
 */
package unnamed;

/**
 * Flushes pending output.
 */
public class StreamFlusher {
	/** Flushes out, ignoring a failure (used at shutdown). */
	static void flush(java.io.OutputStream out, int guard) {
		try {
			out.flush();
		} catch (java.io.IOException e) {
		}
	}

	StreamFlusher() {
	}
}
