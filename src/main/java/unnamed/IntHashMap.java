/*
 * Maps int keys to their positions in an int array through an open-addressing table with linear
 * probing. The constructor sizes and fills the table. Every lookup method then walks the same
 * probe sequence, starting at key & mask and stepping one slot at a time, and returns -1 when it
 * reaches an empty slot.
 */
package unnamed;

import java.security.cert.Certificate;

import javax.net.ssl.SSLPeerUnverifiedException;

public class IntHashMap {

	/**
	 * Holds interleaved pairs: table[2s] is the key of slot s and table[2s+1] its value, with -1
	 * in the value cell marking an empty slot.
	 */
	int[] table;
	static CacheEntry2[] pool;
	static long counter;

	public int getChecked(int key, int i) {
		try {
			int mask = (table.length >> 1) - 1;

			int slot;
			for (slot = key & mask; table[1 + (slot + slot)] != -1; slot = slot + 1 & mask) {
				if (table[slot + slot] == key) {
					if (i > 511990575) {
						return table[(slot + slot) + 1];
					} else {
						throw new IllegalStateException();
					}
				}
			}

			return -1;
		} catch (RuntimeException re) {
			throw ExceptionWrapper.wrapException(re, "yd.ak(" + ')');
		}
	}

	public int get(int key) {
		int mask = (table.length >> 1) - 1;

		int slot;
		for (slot = key & mask; table[1 + (slot + slot)] != -1; slot = slot + 1 & mask) {
			if (table[slot + slot] == key) {
				return table[(slot + slot) + 1];
			}
		}

		return -1;
	}

	public static int getFrom(IntHashMap map, int key) {
		int mask = (map.table.length >> 1) - 1;

		int slot;
		for (slot = key & mask; map.table[1 + (slot + slot)] != -1; slot = slot + 1 & mask) {
			if (map.table[slot + slot] == key) {
				return map.table[(slot + slot) + 1];
			}
		}

		return -1;
	}

	public IntHashMap(int[] keys) {
		int size;
		// Picks the smallest power of two above 1.5 times the key count, so 4 keys give size 8 and
		// a 16-int table; the spare empty slots let every probe loop stop.
		for (size = 1; size <= (keys.length >> 1) + keys.length; size <<= 1) {
			;
		}

		table = new int[size + size];

		for (int i = 0; i < size + size; ++i) {
			table[i] = -1;
		}

		for (int i = 0; i < keys.length; ++i) {
			int slot;
			for (slot = keys[i] & size - 1; table[1 + (slot + slot)] != -1; slot = slot + 1 & size - 1) {
				;
			}

			table[slot + slot] = keys[i];
			table[slot + slot + 1] = i;
		}

	}

	public static Certificate[] peerCertificates(TlsSession session) throws SSLPeerUnverifiedException {
		return session.owner.certificates;
	}

	public int find(int i) {
		int mask = (table.length >> 1) - 1;

		int slot;
		for (slot = i & mask; table[1 + (slot + slot)] != -1; slot = slot + 1 & mask) {
			if (table[slot + slot] == i) {
				return table[(slot + slot) + 1];
			}
		}

		return -1;
	}
}
