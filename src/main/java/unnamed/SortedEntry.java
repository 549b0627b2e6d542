/*
 * Orders entries by their int key: every comparison method casts the other entry to SortedEntry
 * and funnels into the same scaled subtraction, so they all agree on the order. A negative result
 * puts this entry first, a positive one puts it second, and zero means equal. Failures from the
 * cast or the field read are passed to ExceptionWrapper.wrapException with a short tag string, and
 * the result is thrown.
 */
package unnamed;

import net.runelite.api.Ignore;

public class SortedEntry extends NameEntry implements Ignore {

	int key;
	static byte[][][] tiles;
	public static int[] sortKeys;

	SortedEntry() {
	}
	
	@Override
	public int compareTo(Object o) {
		try {
			return compareKeys(this, (SortedEntry) o, 1919587189);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, new StringBuilder()
					.append("rt.compareTo(").append(')').toString());
		}
	}
	
	@Override
	public int compareNames(NameEntry other, int extra) {
		try {
			return compareKeys(this, (SortedEntry) other, 2002986895);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, new StringBuilder()
					.append("rt.ad(").append(')').toString());
		}
	}
	
	/**
	 * The index argument is ignored; the result is the shared Constants.debugEnabled flag.
	 */
	static final boolean isDebugEnabled(int index) {
		try {
			return Constants.debugEnabled;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, new StringBuilder()
					.append("rt.af(").append(')').toString());
		}
	}
	
	@Override
	public int compareNameTo(Object o) {
		return compareKeys(this, (SortedEntry) o, 1719020349);
	}
	
	@Override
	public int compareCurrentNameTo(NameEntry other) {
		return compareKeys(this, (SortedEntry) other, 1940070009);
	}
	
	@Override
	public int compareCurrent(NameEntry other) {
		return compareKeys(this, (SortedEntry) other, 1742339981);
	}

	int diffKey(SortedEntry other) {
		return 1970136427 * key - 1970136427 * other.key;
	}

	/**
	 * When first is not null, the last argument is ignored and the result is the difference of
	 * both keys scaled by 1970136427. This is the same value that diffKey and diffKeyWith compute.
	 */
	public static int compareKeys(SortedEntry first, SortedEntry second, int extra) {
		if (first == null) {
			return first.diffKeyWith(first, extra);
		} else {
			try {
				return 1970136427 * first.key - 1970136427 * second.key;
			} catch (RuntimeException e) {
				throw ExceptionWrapper.wrapException(e, new StringBuilder()
						.append("rt.ak(").append(')').toString());
			}
		}
	}

	int diffKeyWith(SortedEntry other, int extra) {
		try {
			return 1970136427 * key - 1970136427 * other.key;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, new StringBuilder()
					.append("rt.ak(").append(')').toString());
		}
	}

	/** Scene grid of bytes by [plane][x][y], made new at map load (TileRenderer.initTileArrays). */
	static byte[][][] tileBytes;
}
