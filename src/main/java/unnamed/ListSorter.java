/*
 * Packs the two columns and their orders into arrays for ModelFactory.sort. A descending flag
 * becomes 0 and an ascending one becomes 1, so (3, true, 5, false) passes {3, 5} and {0, 1}.
 */
package unnamed;

/**
 * Sorts the world list (IntHashMap.pool) by two columns of CacheEntry2.compareBy, the first
 * deciding and the second breaking ties.
 */
public class ListSorter {

    /** Sorts pool entries lo..hi (inclusive); a true flag orders that column descending. */
    static void sort(int lo, int hi, int column, boolean descending, int column2, boolean descending2, int guard) {
        ModelFactory.sort(IntHashMap.pool, lo, hi, new int[] {column, column2}, new int[] {descending ? 0 : 1, descending2 ? 0 : 1}, guard);
    }
}
