package unnamed;

/**
 * Keyboard state for key codes 0..111: keys down now, keys pressed during the current frame and
 * keys released during it. The key listener fills it (fi keeps the same three arrays); script ops
 * 3500 to 3502 read it.
 */
public class IntUtil {

	final boolean[] down = new boolean[112];
	final boolean[] pressed = new boolean[112];
	final boolean[] released = new boolean[112];

	/** True while the key is down. */
	static boolean isPressedStatic(IntUtil keys, int code, byte guard) {
		return code >= 0 && code < 112 && keys.down[code];
	}

	/** True when the key went down during this frame. */
	static boolean isPressedChecked(IntUtil keys, int code, byte guard) {
		return code >= 0 && code < 112 && keys.pressed[code];
	}

	/** True when the key came up during this frame. */
	static boolean isHeldChecked(IntUtil keys, int code, int guard) {
		return code >= 0 && code < 112 && keys.released[code];
	}
}
