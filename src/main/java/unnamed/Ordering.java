/*
 * prepare sorts values[0..count) ascending in place; entries from count on are untouched, and a
 * count above the length throws.
 */
package unnamed;

/**
 * A sort over the first count entries of an int array.
 */
public class Ordering {
    void prepare(int[] values, int count) {
        java.util.Arrays.sort(values, 0, count);
    }
}
