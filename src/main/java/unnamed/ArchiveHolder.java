/*
 * Static slot holding one Archive; it stays null until something assigns it.
 */
package unnamed;

/** Holds the config archive that param definitions (group 11) are read from; set at start-up. */
public class ArchiveHolder {
	static Archive archive;
}
