/*
 * Wraps one immutable long value so it can be stored as a hash-table node.
 */
package unnamed;

/** A hash-table node holding one long, for example a long param (EntryList.readEntries, type 2). */
public class LongValueNode extends SceneEntity {
	public final long value;

	public LongValueNode(long value) {
		this.value = value;
	}
}
