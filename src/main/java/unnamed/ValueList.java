/*
 * Wraps a single public int array with no checks.
 */
package unnamed;

/** A list of int values. */
public class ValueList {
	public int[] values;
}
