/*
 * Builds a total order from the name, then the id. The descending flag flips the sign of the final
 * result, so equal pairs stay equal and every other pair swaps.
 */
package unnamed;

import java.util.Comparator;

/** Orders SortEntry objects by name (nulls last), then by id; reversed when descending. */
public class SortComparator implements Comparator<Object> {
    boolean descending;

    @Override
    public int compare(Object first, Object second) {
        return compareEntries(this, (SortEntry) first, (SortEntry) second, (byte) 0);
    }

    static int compareEntries(SortComparator comparator, SortEntry first, SortEntry second, byte guard) {
        int result = ArraySorter.compare(first.name, second.name);
        if (result == 0) {
            // Ids only break name ties: two entries with equal names and ids 3 and 7 compare
            // negative, or positive when descending.
            result = Integer.compare(first.id, second.id);
        }
        return comparator.descending ? -result : result;
    }
}
