/*
 * Bisection over a float interval, using Polynomial.valueAt.
 */
package unnamed;

/** Refines a root bracketed by a sign change. */
public class RootFinder {
	RootFinder() {
	}

	/**
	 * The x in [low, high] where polynomial equals target, by bisection; the polynomial minus
	 * target must change sign between low and high.
	 */
	static float findRoot(Polynomial polynomial, float low, float high, float target, byte guard) {
		float lowValue = polynomial.valueAt(low) - target;
		for (int i = 0; i < 64; i++) {
			float middle = (low + high) * 0.5F;
			// Stops once the midpoint can no longer fall strictly between the ends, the limit of
			// float precision, so 64 rounds is only an upper bound.
			if (middle <= low || middle >= high) {
				break;
			}

			float value = polynomial.valueAt(middle) - target;
			if (value == 0.0F) {
				return middle;
			}

			// Keeps the half whose ends still differ in sign: a midpoint with low's sign becomes
			// the new low.
			if (value < 0.0F == lowValue < 0.0F) {
				low = middle;
				lowValue = value;
			} else {
				high = middle;
			}
		}

		return (low + high) * 0.5F;
	}
}
