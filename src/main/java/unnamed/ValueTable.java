/*
 * Wraps an int array, empty by default, and always reports the INT encoding.
 */
package unnamed;

/**
 * A table of int values read by index; as a ValueType it stands for the 4-byte int encoding.
 */
public class ValueTable implements ValueType {
	public int[] values;

	public ValueTable() {
		this.values = new int[0];
	}

	public ValueTable(int[] values) {
		this.values = values;
	}

	@Override
	public Kind baseType(int guard) {
		return Kind.INT;
	}
}
