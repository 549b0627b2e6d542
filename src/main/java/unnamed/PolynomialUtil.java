/*
 * Evaluates a polynomial with Horner's rule.
 */
package unnamed;

/** Polynomial evaluation. */
public class PolynomialUtil {
	PolynomialUtil() {
	}

	/** coefficients[0] + coefficients[1] x + ... + coefficients[degree] x^degree (Horner). */
	static float evaluate(float[] coefficients, int degree, float x, int guard) {
		// Starts at the top coefficient and folds in one term per step; e.g. 1 + 2x + 3x^2 at x =
		// 2 goes 3, then 3·2+2 = 8, then 8·2+1 = 17.
		float value = coefficients[degree];
		for (int i = degree - 1; i >= 0; i--) {
			value = value * x + coefficients[i];
		}

		return value;
	}
}
