/*
 * locate reads file id of group key from PanelUpdater.index, and gives null while that index is
 * null.
 */
package unnamed;

/** A secondary source of script data: file id of group key in the script archive. */
public class Locator {

	/** The bytes, or null when the archive is not set or lacks the file. */
	static byte[] locate(int key, int id, int guard) {
		return PanelUpdater.index == null ? null : PanelUpdater.index.getFile(key, id, 0);
	}
}
