/*
 * down holds key state that lasts across frames. keys and chars are parallel per-frame event
 * lists, counted by count and read at indexes 0 to count-1. A code outside 0 to 111 is still
 * recorded as an event but is never marked down, so isPressed and its other names report false for
 * it.
 */
package unnamed;

/**
 * The keyboard as the interface scripts see it in one frame: which keys (codes 0..111) are down,
 * and the key events of the frame, each a key code with the character it typed (0 for none).
 * The program's key listener fills it through press (a key and the character it types) and
 * release, and clear starts a frame.
 */
public class ListState {
	final boolean[] down = new boolean[112];

	/**
	 * Room for at most 128 events in a frame; presses beyond that are dropped until clear runs.
	 */
	final int[] keys = new int[128];

	final int[] chars = new int[128];

	int count;

	void press(int code, int c) {
		// The range test keeps down in bounds; code 200, for example, skips this step but still
		// reaches add.
		if (code >= 0 && code < 112) {
			this.down[code] = true;
		}
		this.add(code, c);
	}

	/**
	 * Records no event, so a frame's event list only ever holds presses.
	 */
	void release(int code) {
		if (code >= 0 && code < 112) {
			this.down[code] = false;
		}
	}

	void add(int code, int c) {
		// When the arrays are full the event is dropped silently, so count never goes past 128.
		if (this.count < this.keys.length) {
			this.keys[this.count] = code;
			this.chars[this.count] = c;
			this.count++;
		}
	}

	/** Starts a new frame: the events are dropped, the keys stay down. */
	void clear() {
		this.count = 0;
	}

	/** True while the key is down. */
	public boolean isPressedByte(int code, byte guard) {
		return code >= 0 && code < 112 && this.down[code];
	}

	/** The number of key events this frame. */
	public int getCount(int guard) {
		return this.count;
	}

	/** The key code of event i. */
	public int getEntry(int i, byte guard) {
		// There is no check against count. An index at or past count returns an old value left
		// from an earlier frame, and an index of 128 or more throws.
		return this.keys[i];
	}

	/** The character of event i. */
	public int getSlot(int i, int guard) {
		return this.chars[i];
	}

	// Other names the engine calls these by.

	public boolean isPressed(int code, byte guard) {
		return isPressedByte(code, guard);
	}

	public boolean getFlagOf(int code, byte guard) {
		return isPressedByte(code, guard);
	}

	public int count(int guard) {
		return getCount(guard);
	}

	public int getItem(int i, byte guard) {
		return getEntry(i, guard);
	}

	public int keyAt(int i, byte guard) {
		return getEntry(i, guard);
	}

	public int getExtra(int i, int guard) {
		return getSlot(i, guard);
	}

	public int charAt(int i, int guard) {
		return getSlot(i, guard);
	}
}
