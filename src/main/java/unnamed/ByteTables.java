/*
 * Builds and queries the table that turns AWT key codes into client key ids. fill must run before
 * codeOf, because until then every entry is 0 and codeOf returns -1 for every key.
 */
package unnamed;

import java.awt.event.KeyEvent;

/**
 * keyTable maps AWT key codes (up to 520, VK_NUMBER_SIGN) to the client's key ids; 0 means not
 * mapped. StructDefinition.initTables sets the punctuation keys, which differ by OS; fill sets the
 * others, in the rows initTables implies: F1-F12 1-12, Escape 13, the digits 16-25, the letter rows
 * from 32, 48 and 64, Tab 80, Shift 81, Ctrl 82, Space 83, Enter 84, Backspace 85, Alt 86, the arrows
 * 96-99 (left, right, up, down), Insert 100, Delete 101, Home 102, End 103, Page Up 104, Page Down 105.
 */
public class ByteTables {
	static int[] keyTable = new int[521];

	static void fill() {
		for (int key = 0; key < 12; key++) {
			keyTable[KeyEvent.VK_F1 + key] = 1 + key;
		}
		keyTable[KeyEvent.VK_ESCAPE] = 13;
		String[] rows = {"1234567890", "QWERTYUIOP", "ASDFGHJKL", "ZXCVBNM"};
		int[] starts = {16, 32, 48, 64};
		for (int row = 0; row < rows.length; row++) {
			for (int key = 0; key < rows[row].length(); key++) {
				// Digits and letters index the table by their character value, which equals the
				// AWT VK code for '0'-'9' and 'A'-'Z'; for example, 'Q' (81) gets 32.
				keyTable[rows[row].charAt(key)] = starts[row] + key;
			}
		}
		int[] others = {KeyEvent.VK_TAB, KeyEvent.VK_SHIFT, KeyEvent.VK_CONTROL, KeyEvent.VK_SPACE, KeyEvent.VK_ENTER,
				KeyEvent.VK_BACK_SPACE, KeyEvent.VK_ALT};
		for (int key = 0; key < others.length; key++) {
			keyTable[others[key]] = 80 + key;
		}
		int[] moves = {KeyEvent.VK_LEFT, KeyEvent.VK_RIGHT, KeyEvent.VK_UP, KeyEvent.VK_DOWN, KeyEvent.VK_INSERT, KeyEvent.VK_DELETE,
				KeyEvent.VK_HOME, KeyEvent.VK_END, KeyEvent.VK_PAGE_UP, KeyEvent.VK_PAGE_DOWN};
		for (int key = 0; key < moves.length; key++) {
			keyTable[moves[key]] = 96 + key;
		}
	}

	/** The client's key id of an AWT key code, or -1 for a key it has none for (or one of 112 or more). */
	static int codeOf(int awtCode) {
		int code = awtCode >= 0 && awtCode < keyTable.length ? keyTable[awtCode] : 0;
		// Both out-of-range codes and unmapped ones (0) come out as -1; for example, code 520 with
		// nothing set gives -1.
		return code > 0 && code < 112 ? code : -1;
	}
}
