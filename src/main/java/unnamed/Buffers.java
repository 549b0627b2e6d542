/*
 * Holds the last search's ids and a filter for chat text.
 */
package unnamed;

/**
 * Result of the last item-name search: the ids found, Constants.foundCount of them. Script
 * opcode 4211 hands them out one at a time.
 */
public final class Buffers {

	public static int[] foundIds;

	Buffers() {
	}

	/** Chat text as shown: control characters dropped. */
	static String filter(String text, int guard) {
		StringBuilder out = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			// Drops characters below space, such as tab and newline, so "a\tb" becomes "ab".
			if (c >= ' ') {
				out.append(c);
			}
		}
		return out.toString();
	}
}
