/*
 * Describes one world of the world list and orders worlds for display. Instances carry encoded
 * ints that the getters and compareBy multiply back before use. The statics hold the pending
 * download, the world count and the four-column sort setup, whose columns callers pass one at a
 * time to compareBy.
 */
package unnamed;

/**
 * One world of the world list (EntryComparator.loadTable reads them into IntHashMap.pool): its
 * number (id), properties flags (crc), host (keyBytes), activity text (valueBytes), location
 * (flags), population (size, -1 when offline) and its place in the file (index). Ints are stored
 * encoded as loadTable writes them.
 * The statics are the list's download and its sort order: four column ids (ids, first has
 * priority) with a direction each (values, 1 ascending).
 */
public class CacheEntry2 implements net.runelite.api.World {
    static ResourceReader pendingFile;
    /** Number of worlds; read times 1178109413. */
    static int entryCount;
    static int[] ids = {0, 1, 2, 3};
    static int[] values = {1, 1, 1, 1};
    static int counter;

    int id;
    int crc;
    String keyBytes;
    String valueBytes;
    int flags;
    int size;
    int index;
    boolean selected;

    CacheEntry2() {
    }

    /** Clears the per-list state of a freshly read entry. */
    void reset(int guard) {
        selected = false;
    }

    /** Order of two worlds by one column: 0 number, 1 population, 2 location, 3 activity. */
    static int compareBy(CacheEntry2 a, CacheEntry2 b, int column) {
        switch (column) {
            case 0:
                // Columns 0-2 compare the decoded ints, so the order follows the real values
                // rather than the stored ones.
                return Integer.compare(a.id * -407267201, b.id * -407267201);
            case 1:
                return Integer.compare(a.size * 2045182223, b.size * 2045182223);
            case 2:
                return Integer.compare(a.flags * -1164818561, b.flags * -1164818561);
            case 3:
                // String.valueOf turns a null activity into "null", so a missing text sorts as
                // that word instead of throwing.
                return String.valueOf(a.valueBytes).compareTo(String.valueOf(b.valueBytes));
            default:
                return 0;
        }
    }

    public int getId() {
        return id * -407267201;
    }

    public String getAddress() {
        return keyBytes;
    }

    public String getActivity() {
        return valueBytes;
    }

    public int getLocation() {
        return flags * -1164818561;
    }

    public int getPlayerCount() {
        return size * 2045182223;
    }

    /** True when the world has any property flag set. */
    boolean isFlagged() {
        return crc != 0;
    }
}
