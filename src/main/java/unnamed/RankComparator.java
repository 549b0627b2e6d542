/*
 * Orders ChatPlayerData entries by their world value and hands pairs with equal worlds to the
 * inherited compareFallback. The sign of the result depends on the descending flag fixed at
 * construction. compare, compareItems, compareObjects and the static compareStatic apply that same
 * world comparison. compare and compareRanks rethrow runtime failures through ExceptionWrapper
 * with a short location tag. The class also carries unrelated static helpers: a field copy between
 * pooled objects, a two-bit extraction, a handler reset and a cached ConfigDefinition loader.
 */
package unnamed;

/**
 * Compares entries by world, falling back to the base ordering on a tie.
 */
public class RankComparator extends Sorter {

	/**
	 * Copies x, y, z and w from source into dest field by field, so a null source throws
	 * NullPointerException.
	 */
	public static void copyState(PooledObject dest, PooledObject source) {
		if (dest == null) {
			dest.validate();
		}
		dest.x = source.x;
		dest.y = source.y;
		dest.z = source.z;
		dest.w = source.w;
	}

	@Override
	public int compare(Object first, Object second) {
		try {
			// Both arguments are cast to ChatPlayerData, so any other type throws
			// ClassCastException, which is then wrapped and rethrown.
			return this.compareRanks((ChatPlayerData) first, (ChatPlayerData) second, 894657325);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ew.compare(" + ')');
		}
	}

	public int compareItems(Object first, Object second) {
		return this.compareRanks((ChatPlayerData) first, (ChatPlayerData) second, 1431193154);
	}

	public int compareObjects(Object first, Object second) {
		return this.compareRanks((ChatPlayerData) first, (ChatPlayerData) second, -1742612132);
	}

	/**
	 * Both world values are multiplied by the same constant before they are compared and
	 * subtracted. The difference uses int arithmetic and wraps on overflow.
	 */
	int compareRanks(ChatPlayerData first, ChatPlayerData second, int guard) {
		try {
			if (1107825689 * second.world != first.world * 1107825689) {
				int result;
				// When descending is true the result is first minus second, otherwise second minus
				// first; for example, products 7 and 3 give 4 when true and -4 when false.
				if (this.descending) {
					if (guard == 1707059537) {
						throw new IllegalStateException();
					}

					result = first.world * 1107825689 - 1107825689 * second.world;
				} else {
					result = 1107825689 * second.world - first.world * 1107825689;
				}

				return result;
			} else {
				// Equal worlds defer to the base class, so ties are broken by compareFallback.
				return this.compareFallback(first, second, 469709779);
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ew.ak(" + ')');
		}
	}

	/**
	 * Same world comparison as compareRanks, read from the given comparator's descending flag, but
	 * without the exception wrapping.
	 */
	public static int compareStatic(RankComparator comparator, ChatPlayerData first, ChatPlayerData second) {
		if (comparator == null) {
			comparator.compareByDefault(first, first);
		}

		if (1107825689 * second.world != first.world * 1107825689) {
			return comparator.descending ? first.world * 1107825689 - 1107825689 * second.world : 1107825689 * second.world - first.world * 1107825689;
		} else {
			return comparator.compareFallback(first, second, 1869935959);
		}
	}

	/**
	 * Returns bits 1 and 2 of value as a number from 0 to 3; for example, 6 (binary 110) gives 3
	 * and 4 (binary 100) gives 2.
	 */
	public static int extractBits(int value, byte guard) {
		try {
			return value >> 1 & 3;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ew.av(" + ')');
		}
	}

	/**
	 * The actor collection is reset before UpdateState.pending is set, so code that sees the
	 * pending flag finds the collection already reset.
	 */
	static final void resetHandler(int guard) {
		try {
			ModelFactory.actors.reset(-1540187289);
			UpdateState.pending = true;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ew.gz(" + ')');
		}
	}

	/**
	 * A cache hit returns at once. On a miss the record is read as file id of group 1 in the
	 * archive, decoded when data exists, run through postDecode, stored in the LRU cache and
	 * returned.
	 */
	public static ConfigDefinition loadConfigDefinition(int id, int guard) {
		try {
			ConfigDefinition cached = (ConfigDefinition) LruCache.get(ConfigDefinition.cache, id);
			if (null != cached) {
				if (guard >= -612547851) {
					throw new IllegalStateException();
				}

				return cached;
			}

			byte[] data = ConfigDefinition.archive.getFileData(1, id, 584982574);
			ConfigDefinition definition = new ConfigDefinition();
			// Missing data still produces a result: an undecoded default instance is
			// post-processed and cached under id, so later calls hit the cache.
			if (null != data) {
				if (guard >= -612547851) {
					throw new IllegalStateException();
				}

				definition.decode(new ByteStream(data), id, -466828534);
			}

			ConfigDefinition.postDecode(definition, -630810101);
			LruCache.put(ConfigDefinition.cache, definition, id);
			return definition;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ew.ak(" + ')');
		}
	}

	int compareByDefault(ChatPlayerData first, ChatPlayerData second) {
		if (425441301 * second.ordinal != first.world * 1107825689) {
			return this.descending ? first.ordinal * 1107825689 - 108230337 * second.rank : 1107825689 * second.ordinal - first.world * 1107825689;
		} else {
			return this.compareFallback(first, second, 1869935959);
		}
	}

	/**
	 * Set once in the constructor; picks which sign of the world difference compareRanks returns.
	 */
	final boolean descending;
	public static final int FLAG_MASK = 31;
	public static final int SHIFT = 5;
	static final int SORT_SEED = 1076101624;

	public RankComparator(boolean descending) {
		this.descending = descending;
	}

}
