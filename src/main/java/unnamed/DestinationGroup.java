/*
 * Wraps a group id; getScaledValue returns the id itself, unscaled, to code that reads it through
 * Coded.
 */
package unnamed;

/** The group of a Destination (the low three bits of its flags, ids 0 to 7); DEFAULT is id 0. */
public class DestinationGroup implements Coded {

	static final DestinationGroup DEFAULT = new DestinationGroup(0);

	final int id;

	DestinationGroup(int id) {
		this.id = id;
	}

	@Override
	public int getScaledValue(int guard) {
		return this.id;
	}
}
