/*
 * Compares the raw size fields of two NodeEntry objects; any other argument type fails with a
 * ClassCastException.
 */
package unnamed;

import java.util.Comparator;

/** Orders EntryList records by quantity, lowest first. */
public class SizeComparator implements Comparator {
    @Override
    public int compare(Object a, Object b) {
        return Integer.compare(((NodeEntry) a).size, ((NodeEntry) b).size);
    }
}
