/*
 * Reads long values from a params table, falling back to a default.
 */
package unnamed;

/** Long lookups in params tables. */
public class ParamLookup {

	/** The long param under key, or defaultValue when the table or the key is absent. */
	static long lookupLong(NodeHashTable params, int key, long defaultValue) {
		if (params == null) {
			return defaultValue;
		}
		SceneEntity node = params.findNode(key);
		// A node under key must be a LongValueNode, or the cast throws.
		return node == null ? defaultValue : ((LongValueNode) node).value;
	}
}
