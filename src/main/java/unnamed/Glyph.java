/*
 * A plain mutable record of one character and its encoded position fields.
 */
package unnamed;

/**
 * One character of a laid-out text buffer and where it sits: x and y are the pixel position of its
 * left edge and line, read ×1772748085 and ×1209571599.
 */
public class Glyph {

	public char ch;
	public int x;
	public int y;
}
