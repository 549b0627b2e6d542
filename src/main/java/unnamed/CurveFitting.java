/*
 * Converts Bezier control values into power-basis coefficients stored on the interpolator.
 */
package unnamed;

/** Fits the y polynomial of a weighted keyframe segment. */
public class CurveFitting {
    /**
     * Expands the cubic Bezier y(t) with control values y0, y1, y2, y3 into
     * yCoeff0 + yCoeff1 t + yCoeff2 t^2 + yCoeff3 t^3.
     */
    static void setYCoefficients(float y0, float y1, float y2, float y3, Interpolator interpolator, int guard) {
        interpolator.yCoeff0 = y0;
        interpolator.yCoeff1 = 3.0F * (y1 - y0);
        interpolator.yCoeff2 = 3.0F * (y2 - 2.0F * y1 + y0);
        // Example: controls 0, 0, 1, 1 give coefficients 0, 0, 3, -2, so y(0.5) = 0.75 - 0.25 =
        // 0.5.
        interpolator.yCoeff3 = y3 - 3.0F * y2 + 3.0F * y1 - y0;
    }
}
