/*
 * Stores one immutable int so it can sit in SceneEntity-based tables.
 */
package unnamed;

/** A hash-table node holding one int, for example a switch-table jump target. */
public class ValueNode extends SceneEntity {
	public final int value;

	public ValueNode(int value) {
		this.value = value;
	}
}
