/*
 * Three fixed kinds whose ids 0 to 2 are what getScaledValue returns.
 */
package unnamed;

/** What a Destination's index counts in: NONE, SMALL (targets below 65536) or LARGE (the rest, less 65536). */
public class DestinationKind implements Coded {

	static final DestinationKind NONE = new DestinationKind(0);
	static final DestinationKind SMALL = new DestinationKind(1);
	/**
	 * For LARGE, a target of 65540 is stored as index 4.
	 */
	static final DestinationKind LARGE = new DestinationKind(2);

	final int id;

	DestinationKind(int id) {
		this.id = id;
	}

	@Override
	public int getScaledValue(int guard) {
		return this.id;
	}
}
