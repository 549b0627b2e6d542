/*
 * Static holder only; the field stays null until start-up assigns it.
 */
package unnamed;

/** Holds the config archive that graphic definitions (group 13) are read from; set at start-up. */
public class StatKeys {
	static Archive configArchive;
}
