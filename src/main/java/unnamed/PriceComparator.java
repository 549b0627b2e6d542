/*
 * Sorts NodeEntry records by ascending price, and hosts a 2D orientation test used for hit checks
 * on screen.
 */
package unnamed;

import java.util.Comparator;

/** Orders EntryList records by price, lowest first. */
public class PriceComparator implements Comparator {
    @Override
    public int compare(Object a, Object b) {
        return Integer.compare(((NodeEntry) a).price, ((NodeEntry) b).price);
    }

    /**
     * True when the turn from (x0, y0) through (x1, y1) to (x2, y2) is not counter-clockwise on
     * screen (y grows downwards): Checks.isInRegion needs both triangles of a quad to pass.
     */
    static boolean testTriangle(int x0, int y0, int x1, int y1, int x2, int y2, int guard) {
        // Cross product of the edges (x1-x0, y1-y0) and (x2-x0, y2-y0); collinear points give 0
        // and pass. E.g. (0,0), (1,0), (0,1) gives 1.
        return (x1 - x0) * (y2 - y0) - (y1 - y0) * (x2 - x0) >= 0;
    }
}
