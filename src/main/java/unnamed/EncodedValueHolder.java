/*
 * A single public int with no logic; readers decode it themselves.
 */
package unnamed;

/**
 * An int stored times an odd constant, read ×1442461 (EntryList's text buffer reads it).
 */
public class EncodedValueHolder {

	public int encodedValue;
}
