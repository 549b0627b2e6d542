/*
 * Pairs a coefficient array with its degree; valueAt evaluates through PolynomialUtil, which reads
 * indexes 0 to degree, so the array needs degree + 1 entries.
 */
package unnamed;

/** A polynomial: coefficients[i] is the factor of x^i, for i up to degree. */
public class Polynomial {
	final float[] coefficients;
	final int degree;

	Polynomial(float[] coefficients, int degree) {
		this.coefficients = coefficients;
		this.degree = degree;
	}

	float valueAt(float x) {
		return PolynomialUtil.evaluate(coefficients, degree, x, 16776960);
	}
}
