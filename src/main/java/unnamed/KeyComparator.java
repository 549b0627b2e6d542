/*
 * Sorts NodeEntry records ascending by their long key; any other object type throws
 * ClassCastException.
 */
package unnamed;

import java.util.Comparator;

/** Orders EntryList records by key (for example a time stamp), lowest first. */
public class KeyComparator implements Comparator {
    @Override
    public int compare(Object a, Object b) {
        return Long.compare(((NodeEntry) a).key, ((NodeEntry) b).key);
    }
}
