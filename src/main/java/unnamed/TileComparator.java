/*
 * Orders ChatPlayerData entries by the names from NameEntry.currentNameOf when both are in the
 * client's current world, and hands any other pair to the inherited compareFallback. compare,
 * compareItemsChecked, compareObjects and the static wrappers call compareRanks with a negative
 * mode byte. compareTiles and compareTilesAlt apply the same rule without the mode checks. Two
 * unrelated static helpers sit alongside: a pooled vector builder that divides a vector by its
 * length, and a test of one bit in the client flags.
 */
package unnamed;

/**
 * Orders entries that are both in the current world by their progress, otherwise by the base ordering.
 */
public class TileComparator extends Sorter {

	/**
	 * Returns a pooled vector holding the given vector scaled to unit length.
	 */
	public static final Vec3 copyVector(Vec3 source, int guard) {
		// Takes a Vec3 from the shared pool, or allocates one when the pool count is zero. It then
		// writes the source components divided by the value source.length returns, and a zero
		// length gives infinite or NaN components.
		try {
			Vec3 pooled;
			synchronized (Vec3.pool) {
				if (0 == Vec3.poolCount * 234126465) {
					if (guard >= -443663634) {
						throw new IllegalStateException();
					}

					pooled = new Vec3();
				} else {
					// The count is stepped down first, and the entry at the new count is zeroed
					// and reused. All of this happens inside the lock, so two threads cannot take
					// the same entry.
					Vec3.pool[(Vec3.poolCount -= 1568129921) * 234126465].zeroAll(734044691);
					pooled = Vec3.pool[Vec3.poolCount * 234126465];
				}
			}

			Vec3 result = pooled;
			float scale = 1.0F / source.length((byte)-101);
			result.x = source.x * scale;
			result.y = scale * source.y;
			result.z = scale * source.z;
			return result;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ex.ag(" + ')');
		}
	}

	/**
	 * Tests bit 1 (value 2) of the scaled client flags; with a guard of 7 or less a set bit throws
	 * instead of returning true.
	 */
	static boolean isFlagSet(byte guard) {
		try {
			boolean set;
			if ((client.flags * 959732103 & 2) != 0) {
				if (guard <= 7) {
					throw new IllegalStateException();
				}

				set = true;
			} else {
				set = false;
			}

			return set;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ex.dc(" + ')');
		}
	}

	/**
	 * Same rule as compareRanks without the mode checks; compareTilesAlt below is identical apart
	 * from the fallback argument.
	 */
	int compareTiles(ChatPlayerData first, ChatPlayerData second) {
		if (client.currentWorld * -875989163 == first.world * 1107825689 && -875989163 * client.currentWorld == second.world * 1107825689) {
			return this.descending ? NameEntry.currentNameOf(first, -1939318074).compareTo(NameEntry.currentNameOf(second, -1939318074), 361249080) : NameEntry.currentNameOf(second, -1939318074).compareTo(NameEntry.currentNameOf(first, -1939318074), -988864735);
		} else {
			return this.compareFallback(first, second, 265671274);
		}
	}

	int compareTilesAlt(ChatPlayerData first, ChatPlayerData second) {
		if (client.currentWorld * -875989163 == first.world * 1107825689 && -875989163 * client.currentWorld == second.world * 1107825689) {
			return this.descending ? NameEntry.currentNameOf(first, -1939318074).compareTo(NameEntry.currentNameOf(second, -1939318074), 1237448800) : NameEntry.currentNameOf(second, -1939318074).compareTo(NameEntry.currentNameOf(first, -1939318074), -2020711341);
		} else {
			return this.compareFallback(first, second, 2046809840);
		}
	}

	/**
	 * Set once in the constructor; chooses whose name is compared against whose in compareRanks.
	 */
	final boolean descending;
	static final int SHIFT = 4;
	public static Archive index;
	public static final int MODE = 62;
	static final int MAX_ENTRIES = 1002;

	public TileComparator(boolean descending) {
		this.descending = descending;
	}

	/**
	 * Names are compared only when both scaled worlds equal the scaled current world, and a
	 * mismatch on either side falls to compareFallback. A mode of 4 or more throws once the first
	 * world matches, so callers pass negative values.
	 */
	int compareRanks(ChatPlayerData a, ChatPlayerData b, byte mode) {
		try {
			if (client.currentWorld * -875989163 == a.world * 1107825689) {
				if (mode >= 4) {
					throw new IllegalStateException();
				}

				if (-875989163 * client.currentWorld == b.world * 1107825689) {
					if (mode >= 4) {
						throw new IllegalStateException();
					}

					int result;
					// When descending is true a's name is compared to b's, otherwise b's to a's,
					// which reverses the sign of the result.
					if (this.descending) {
						if (mode >= 4) {
							throw new IllegalStateException();
						}

						result = NameEntry.currentNameOf(a, -1939318074).compareTo(NameEntry.currentNameOf(b, -1939318074), -619175009);
					} else {
						result = NameEntry.currentNameOf(b, -1939318074).compareTo(NameEntry.currentNameOf(a, -1939318074), 565107741);
					}

					return result;
				}
			}

			return this.compareFallback(a, b, 1759894981);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ex.ak(" + ')');
		}
	}

	/**
	 * Static wrapper without exception wrapping; both objects must be ChatPlayerData or the cast
	 * throws.
	 */
	public static int compareWithBounds(TileComparator comparator, Object first, Object second) {
		if (comparator == null) {
			comparator.compare(first, first);
		}
		return comparator.compareRanks((ChatPlayerData) first, (ChatPlayerData) second, (byte) -27);
	}

	/**
	 * Behaves like compareWithBounds, differing only in the negative mode passed.
	 */
	public static int compareStatic(TileComparator comparator, Object first, Object second) {
		if (comparator == null) {
			comparator.compareItemsChecked(first, first);
		}
		return comparator.compareRanks((ChatPlayerData) first, (ChatPlayerData) second, (byte) -65);
	}

	@Override
	public int compare(Object first, Object second) {
		try {
			return this.compareRanks((ChatPlayerData) first, (ChatPlayerData) second, (byte) -76);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ex.compare(" + ')');
		}
	}

	public int compareItemsChecked(Object first, Object second) {
		return this.compareRanks((ChatPlayerData) first, (ChatPlayerData) second, (byte) -117);
	}

	public int compareObjects(Object first, Object second) {
		return this.compareRanks((ChatPlayerData) first, (ChatPlayerData) second, (byte) -117);
	}

}
