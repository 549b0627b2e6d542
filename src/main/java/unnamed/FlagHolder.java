/*
 * A plain holder of one public on/off mark that other code sets and reads directly.
 */
package unnamed;

/**
 * Anything carrying one on/off mark.
 */
public class FlagHolder {
	public boolean flagged;
}
