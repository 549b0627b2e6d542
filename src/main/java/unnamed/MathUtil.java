/*
 * epsilon is computed once at class load and equals 2^-23, about 1.19e-7.
 */
package unnamed;

/** Numeric constants. */
public class MathUtil {
	/** The gap between 1 and the next float. */
	static final float epsilon = Math.ulp(1.0F);

	MathUtil() {
	}
}
