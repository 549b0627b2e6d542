/*
 * A single public int array field, null until it is assigned.
 */
package unnamed;

/**
 * An int array (EntryList's text buffer reads it).
 */
public class IntArrayHolder {

	public int[] values;
}
