/*
 * Reads int params from a node table and searches item definitions by name, leaving the results in
 * shared statics that other code reads.
 */
package unnamed;

/** Lookups in params tables and the item-name search of script op 4210. */
public class Caches {

	/** The int param under key, or defaultValue when the table or the key is absent. */
	static int lookupInt(NodeHashTable params, int key, int defaultValue, byte guard) {
		if (params == null) {
			return defaultValue;
		}
		SceneEntity node = params.findNode(key);
		// The found node is cast to ValueNode, so a node of another type throws
		// ClassCastException.
		return node == null ? defaultValue : ((ValueNode) node).value;
	}

	/**
	 * Puts the ids of every item definition whose name contains query (ignoring case) into
	 * Buffers.foundIds and their number into Constants.foundCount, and rewinds the read-out
	 * counter. With tradeableOnly set, items that cannot be traded are skipped.
	 */
	static void findByName(String query, boolean tradeableOnly, int guard) {
		String lower = query.toLowerCase();
		// Group 10 of the config archive holds the item definitions, one file per id; a missing
		// archive gives no matches.
		int count = StringUtil.definitionArchive == null ? 0 : StringUtil.definitionArchive.getFileCount(10, 0);
		int[] found = new int[count];
		int matches = 0;
		for (int id = 0; id < count; id++) {
			ClientHolder item = ResourceLoader.loadClientHolder(id, -1752383175);
			if (tradeableOnly && !item.tradeable) {
				continue;
			}
			if (item.name != null && item.name.toLowerCase().contains(lower)) {
				found[matches++] = id;
			}
		}
		// Trims the array to the match count, so 3 hits among 500 items keep 3 ids.
		Buffers.foundIds = java.util.Arrays.copyOf(found, matches);
		Constants.foundCount = matches * -1104029899;
		WrappedSource.counter = 0;
	}

	/** The file holding object definition id within its group: the id itself. */
	static int fileOf(int id, int guard) {
		return id;
	}
}
