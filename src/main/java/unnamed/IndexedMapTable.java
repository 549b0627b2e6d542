/*
 * Pairs a list of bucket maps, one list per instance, with one static array of frame palette
 * indices that the whole program shares.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of maps (one map per index). Also holds the palette indices of the frames of the last
 * decoded sprite file (cachedBytes, one array per frame), dropped by ResourceCleaner.clearCaches.
 */
public class IndexedMapTable {
	public static byte[][] cachedBytes;

	public final List buckets = new ArrayList();
}
