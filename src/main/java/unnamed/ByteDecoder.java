package unnamed;

/** Keeps the last file handed over by EntryComparator.decodeFile, wrapped for reading. */
public class ByteDecoder {
    static ByteStream decoded;

    static void decode(byte[] data, int guard) {
        decoded = new ByteStream(data);
    }

	/** The text of menu row index as the hover text shows it: the action, then the target if any. */
	static String optionText(Menu menu, int index, int guard) {
		String target = menu.targets[index];
		return target == null || target.isEmpty() ? menu.actions[index] : menu.actions[index] + " " + target;
	}
}
