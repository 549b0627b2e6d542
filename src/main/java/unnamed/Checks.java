/*
 * Holds two static tests and a set of constants: isDigit checks a char against the '0' to '9'
 * range, and isInRegion splits a four-point shape into two triangles, passes each to
 * PriceComparator.testTriangle and requires both to pass.
 */
package unnamed;

public class Checks {

	/**
	 * The constructor always throws Error, so the class is used only through its static members.
	 */
	Checks() throws Throwable {
		throw new Error();
	}

	public static boolean isDigit(char c, int guard) {
		try {
			// The lower bound is checked first, so a char below '0' returns false without reading
			// guard. Any other char throws IllegalStateException unless guard equals -1664340258.
			// Example: '5' with that guard passes both bounds and returns true, and 'a' returns
			// false at the upper bound.
			if ('0' <= c) {
				if (guard != -1664340258) {
					throw new IllegalStateException();
				}
				return '9' >= c;
			}
			return false;
		}
		catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "jw.al(" + ')');
		}
	}

	// Tests the two triangles fanned out from the first point of the quad.
	public static boolean isInRegion(int x0, int y0, int x1, int y1, int x2, int y2, int x3, int y3, int guard) {
		try {
			// The first triangle uses points 0, 1 and 2, and the second uses points 0, 2 and 3. If
			// the first fails, the second is never tested.
			if (!PriceComparator.testTriangle(x0, y0, x1, y1, x2, y2, 71585551)) {
				return false;
			}
			return PriceComparator.testTriangle(x0, y0, x2, y2, x3, y3, -1663803230);
		}
		catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "jw.ak(" + ')');
		}
	}


	static final int SLOT_COUNT = 6;
	public static final int CHANNEL_COUNT = 2;
	public static final int LEVEL_COUNT = 21;
	public static final int MODE_ONE = 1;
	public static final int CAPACITY = 1024;
	static final int BUFFER_LIMIT = 44;
	static final int MAX_INDEX = 507;
	static final String TOKEN_PATH = "game-session/v1/tokens";
	static int[][][] buffers;
	static final int MASK_BITS = 32;
}
