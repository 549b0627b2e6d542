/*
 * Holds two one-line helpers: one empties a queue, and one reads a message string from a buffer.
 */
package unnamed;

/**
 * Queue helpers.
 */
public class BufferUtil {
	/** Drops every node of queue. */
	static void reset(NodeDeque queue, byte guard) {
		queue.clear();
	}

	BufferUtil() {
	}

	/** The text of a public chat message: the rest of the buffer as a string. */
	static String readText(ByteStream buffer, byte guard) {
		return ByteStream.readStringStaticB(buffer, 0);
	}
}
