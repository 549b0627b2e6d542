/*
 * Fetches a sprite file and decodes it into shared state.
 */
package unnamed;

/**
 * Loads one packed sprite file into the shared decode arrays (see ByteDecoder).
 */
public class Bounds2 {
	/** Decodes file `file` of group `group`; false when the archive does not hold it yet. */
	public static boolean isReady(Archive archive, int group, int file, byte guard) {
		byte[] data = archive.getFile(group, file, -1);
		if (data == null) {
			// Nothing is decoded in this case, so the shared arrays keep their previous contents.
			return false;
		}
		ByteDecoder.decode(data, 1471828694);
		return true;
	}

	/** What the selected spell may target (bit 2: npcs); read ×-1996164195. */
	static int targetFlags;
}
