/*
 * select writes the scaled value directly; index must lie within values and target must be set, or
 * the call throws.
 */
package unnamed;

/** A setting with a fixed list of values; choosing index i sets the target to values[i]. */
public class OptionGroup {

	/** The setting the group writes; currentValue is stored ×228932457 (read ×-661977895). */
	public static final class Target {
		public int currentValue;
	}

	public Target target;
	public int[] values;

	void select(int index) {
		target.currentValue = values[index] * 228932457;
	}
}
