/*
 * Declaration order matters: ordinal and compareTo rise from LOWEST to HIGHEST.
 */
package unnamed;

/** Priority levels, lowest first. */
public enum Priority {
	LOWEST, LOW, HIGH, HIGHEST
}
