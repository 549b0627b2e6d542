/*
 * Builds all 256 chat kinds once at class load, so each id maps to one shared Sequence object.
 */
package unnamed;

/** The table of public chat kinds (Sequence), ids 0 to 255. */
public class SequenceTypes {

	static final Sequence[] TYPES = new Sequence[256];

	static {
		for (int id = 0; id < TYPES.length; id++) {
			TYPES[id] = new Sequence(id);
		}
	}

	/**
	 * Hands out the shared array itself, so a caller's write changes the table for everyone.
	 */
	static Sequence[] getTypes(byte guard) {
		return TYPES;
	}
}
