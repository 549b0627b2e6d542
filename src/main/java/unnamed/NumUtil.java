/*
 * Lookup table with 32 entries, read at byte minus 0x80, e.g. byte 0x85 reads entry 5. A caller
 * must range-check the byte first, and a 0 entry means no character.
 */
package unnamed;

/**
 * Character helpers. charTable maps bytes 0x80..0x9F to their Windows-1252 characters (0 where the
 * code page leaves the byte unassigned).
 */
public class NumUtil {

	public static final char[] charTable = {
		'\u20ac', 0, '\u201a', '\u0192', '\u201e', '\u2026', '\u2020', '\u2021',
		'\u02c6', '\u2030', '\u0160', '\u2039', '\u0152', 0, '\u017d', 0,
		0, '\u2018', '\u2019', '\u201c', '\u201d', '\u2022', '\u2013', '\u2014',
		'\u02dc', '\u2122', '\u0161', '\u203a', '\u0153', 0, '\u017e', '\u0178'
	};

	NumUtil() {
	}
}
