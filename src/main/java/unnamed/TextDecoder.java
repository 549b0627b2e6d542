/*
 * Carries a font's measurements for layout and passes incoming chat text through unchanged.
 */
package unnamed;

/**
 * The metrics of a font as text layout needs them: the line height and the advance width of each
 * character (indexed by char). baseLineHeight is the font's own height before any spacing. It is a
 * ListNode so that a cached font (CachedEntry) can be one.
 */
public class TextDecoder extends ListNode {

	public int lineHeight;
	public int baseLineHeight;
	/**
	 * The array has 256 slots, so only chars below 256 have a width; a higher index throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public int[] charWidths = new int[256];

	/** The chat text as shown; it arrives already readable, so it is returned as it is. */
	static String decode(String text) {
		return text;
	}
}
