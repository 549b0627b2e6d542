/*
 * Pairs a byte block with a state word: load passes the host to ScriptHandle.bindHost, which fills
 * content, and refresh zeroes the state. The static methods serve other code: one answers a range
 * of script opcodes with 2, the other drops a name from an ignore list.
 */
package unnamed;

/**
 * A block of data an editor reads from a stream, with a state word (stored times odd constants by
 * its writers). The statics are the script opcodes 5700 to 5799.
 */
public class EditorHost {

	/** The data read in. */
	public final Content content = new Content();

	public int state;

	/** The bytes of the block. */
	public static final class Content {
		public byte[] data = new byte[0];

		/** Replaces the data with the next length bytes of the stream. */
		public void read(ByteStream stream, int length, int guard) {
			// The old array is replaced rather than filled, so an array read earlier is left
			// unchanged by a later read.
			this.data = new byte[length];
			stream.readBytes(this.data, 0, length);
		}
	}

	/** Reads the content from the stream and marks the block loaded, as ScriptHandle.bindHost does. */
	public void load(ByteStream stream, int length) {
		ScriptHandle.bindHost(this, stream, length);
	}

	/** Clears the state word. */
	public void refresh() {
		this.state = 0;
	}

	/**
	 * Script opcodes 5700 to 5799. None of them is known to this client: 2 hands the opcode on as
	 * not handled.
	 */
	public static int executeRange5700(int opcode, ClientScript script, boolean flag, byte guard) {
		return 2;
	}

	/**
	 * Ignore-list op 4 (TileDecoder.readTiles): takes name off social's ignore list. notifyServer
	 * is false there, as the change came from the server; nothing is sent from here.
	 */
	static void applyName(SocialState social, String name, boolean notifyServer, int guard) {
		EntryCollection.removeByKey(social.ignoreList, new Key(name));
	}
}
