/*
 * sort is an in-place quicksort that moves each index along with its name, so indices still point
 * at each name's original position. locate shifts a view-local point so the view's centre lands on
 * its carrying entity and returns it as a pooled vector. Both rethrow runtime errors wrapped with
 * a short tag.
 */
package unnamed;

/**
 * Sorting of names with a parallel index array, and the mapping of a point inside a world
 * entity's view onto the top level world.
 */
public class ArraySorter {
    /**
     * Sorts names[lo..hi] (inclusive) ascending, moving indices in step. Null names sort last.
     */
    static void sort(String[] names, int[] indices, int lo, int hi, byte guard) {
        try {
            if (lo < hi) {
                // The unsigned shift keeps the midpoint right even when lo + hi overflows int.
                int mid = (lo + hi) >>> 1;
                String pivot = names[mid];
                // The pivot is parked at hi so the partition loop never moves it.
                swap(names, indices, mid, hi);
                int store = lo;
                for (int i = lo; i < hi; i++) {
                    // Strictly smaller names go left, and names equal to the pivot stay right.
                    if (compare(names[i], pivot) < 0) {
                        swap(names, indices, i, store++);
                    }
                }
                // For ["c","a","b"], pivot "a" is parked at index 2, nothing is smaller, so store
                // stays 0 and the swap gives ["a","b","c"]; then ranges (0,-1) and (1,2) are
                // sorted.
                swap(names, indices, store, hi);
                sort(names, indices, lo, store - 1, guard);
                sort(names, indices, store + 1, hi, guard);
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "as.st(" + ')');
        }
    }

    static int compare(String a, String b) {
        if (a == null) {
            // A null name compares greater than any string, which puts nulls at the end.
            return b == null ? 0 : 1;
        }
        return b == null ? -1 : a.compareTo(b);
    }

    static void swap(String[] names, int[] indices, int i, int j) {
        String name = names[i];
        names[i] = names[j];
        names[j] = name;
        int index = indices[i];
        indices[i] = indices[j];
        indices[j] = index;
    }

    /**
     * The top level position (x, 0, z) of local point (x, y) of view: the view is centred on the
     * world entity that carries it (looked up by the view id). A view with no entity keeps the
     * point as it is. The caller recycles the vector.
     */
    static Vec3 locate(Context view, int x, int y, int guard) {
        try {
            PlayerState2 entity = (PlayerState2) WorldHolder.topLevelWorldView.entities.get(view.id * 1674941469);
            if (entity != null) {
                // Subtracting width * 64 (half the width at 128 units per tile) makes the view's
                // centre map to the entity's local x; a view 10 wide moves local 640 onto it.
                x += entity.getLocalX(-938110694) - view.width * -1334495393 * 64;
                y += entity.getLocalY(189745805) - view.height * 930798681 * 64;
            }
            return AnimLoadThreadFactory.obtainVector3((float) x, 0.0f, (float) y, (byte) 23);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "as.lc(" + ')');
        }
    }
}
