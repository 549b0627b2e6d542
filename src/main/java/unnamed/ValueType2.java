/*
 * Lists the three base types a value can take.
 */
package unnamed;

/** The base type of a script value or array: int, long or string. */
public enum ValueType2 {
	INTEGER,
	LONG,
	STRING
}
