/*
 * Compares NodeEntry ids with Integer.compare, which cannot overflow the way subtracting two
 * extreme ids can.
 */
package unnamed;

import java.util.Comparator;

/** Orders EntryList records by item id, lowest first. */
public class IdComparator implements Comparator {
    @Override
    public int compare(Object a, Object b) {
        return Integer.compare(((NodeEntry) a).id, ((NodeEntry) b).id);
    }
}
