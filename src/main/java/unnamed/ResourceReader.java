/*
 * A downloading worker and a polling reader share this through two volatile fields; since data is
 * written before done, a reader that sees done true also sees the final data.
 */
package unnamed;

/**
 * One pending download started by FileStore.openUrl. The worker sets data (null on failure) and
 * then done.
 */
public class ResourceReader {

	final java.net.URL url;
	volatile byte[] data;
	volatile boolean done;

	ResourceReader(java.net.URL url) {
		this.url = url;
	}

	boolean isDone(byte guard) {
		return done;
	}

	boolean isComplete(byte guard) {
		return done;
	}

	/** The downloaded bytes, or null while pending or after a failure. */
	static byte[] getData(ResourceReader reader, byte guard) {
		return reader.data;
	}

	static byte[] readResource(ResourceReader reader, byte guard) {
		return reader.data;
	}
}
