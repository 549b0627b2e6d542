/*
 * Rounds table sizes up to powers of two by doubling from 1.
 */
package unnamed;

/** Sizing helper for hash tables. */
public class Utils {

	/** The smallest power of two at or above value (1 for value 1 or less). */
	static int clamp(int value, int guard) {
		int size = 1;
		// Value 100 doubles through 1, 2, 4 and on to 64, then stops at 128.
		while (size < value) {
			size += size;
		}
		return size;
	}

	static int capacityFor(int value, int guard) {
		return clamp(value, guard);
	}
}
