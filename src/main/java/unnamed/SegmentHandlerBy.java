/*
 * normalize clamps the two control fractions of a segment in place.
 */
package unnamed;

/** Keeps the x control fractions of a weighted keyframe segment usable. */
public class SegmentHandlerBy {
    /**
     * Brings both control fractions into 0..1 so that x(t) stays inside the segment: when they
     * reach past each other's end, both are scaled down by the same factor.
     */
    static void normalize(float[] fractions, int guard) {
        // Example: 0.8 and 0.3 give first 0.8 and second 0.7, a total of 1.5. Scaled down, they
        // become 0.533 and 0.467, so fractions[1] ends as 0.533.
        float first = Math.max(fractions[0], 0.0F);
        float second = Math.max(1.0F - fractions[1], 0.0F);
        float total = first + second;
        if (total > 1.0F) {
            first /= total;
            second /= total;
        }
        fractions[0] = Math.min(first, 1.0F);
        fractions[1] = 1.0F - Math.min(second, 1.0F);
    }
}
