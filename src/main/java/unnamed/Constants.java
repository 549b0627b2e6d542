/*
 * Holds shared statics: a letter-or-digit test, the item-search count, a debug flag taken from a
 * system property, the handler for script opcodes 3300 to 3399, and a cursor over the loaded world
 * list.
 */
package unnamed;

/**
 * Small shared statics: the letter-or-digit test used by name and text-field filters, the count of
 * the last item-name search, and the script opcodes 3300 to 3399.
 */
public final class Constants {

	/** Matches of the last item-name search (their ids are in Buffers.foundIds); read ×-1121909987. */
	public static int foundCount;

	/** The shared debug setting, on with -Dclient.debug=true. */
	public static boolean debugEnabled = Boolean.getBoolean("client.debug");

	Constants() {
	}

	/** An ASCII letter or digit. */
	public static boolean isSpecial(char c, int guard) {
		// ASCII only: accented letters and other Unicode letters or digits give false.
		return c >= '0' && c <= '9' || c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z';
	}

	/**
	 * Script opcodes 3300 to 3399. None of them is known to this client: 2 hands the opcode on as
	 * not handled.
	 */
	public static int executeRange3300(int opcode, ClientScript script, boolean flag, int guard) {
		return 2;
	}

	/**
	 * The next world of the loaded world list (IntHashMap.pool) at CacheEntry2.counter, which it
	 * moves on; null past the end or before the list is loaded. With the counter at 0 it is the
	 * first world of the sorted list.
	 */
	static CacheEntry2 defaultEntry(byte guard) {
		// The counter is checked against the length first, so running past the end returns null
		// rather than throwing, and the counter stays where it is.
		if (IntHashMap.pool == null || CacheEntry2.counter >= IntHashMap.pool.length) {
			return null;
		}
		return IntHashMap.pool[CacheEntry2.counter++];
	}

	/** A shared base value, stored times the inverse of 1743370615 (read by Interpolator2.readBase). */
	public static int base;
}
