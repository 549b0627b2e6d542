/*
 * A static holder for the item-definition archive plus one helper that builds an icon tag.
 */
package unnamed;

/** Holds the config archive that item definitions (group 10) are read from; set at start-up. */
public class StringUtil {
	static Archive definitionArchive;

	/** The text tag that shows icon key before a name: "<img=" + key + ">" (6 characters plus the digits). */
	static String encodeKey(int key, byte guard) {
		// For example, key 12 gives "<img=12>".
		return "<img=" + key + ">";
	}
}
