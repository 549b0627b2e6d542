/*
 * Four fixed modes, each pairing the id sent in the flags with a type code; getModes lists them in
 * id order, so a mode's id is also its index in that array.
 */
package unnamed;

/**
 * How a Destination names its target; typeCode (read ×124918021) says which fields it uses:
 * 0 none, 1 kind with index and subIndex, 2 a value, 3 an origin with extents.
 */
public class DestinationMode implements Coded {

	static final DestinationMode DEFAULT_MODE = new DestinationMode(0, 0);
	static final DestinationMode EXPLICIT = new DestinationMode(1, 1);
	static final DestinationMode VALUE = new DestinationMode(2, 2);
	static final DestinationMode AREA = new DestinationMode(3, 3);

	/** Id the packet sends (bits 3 to 5 of the flags). */
	final int id;
	int typeCode;

	DestinationMode(int id, int typeCode) {
		this.id = id;
		// Stored times 512740301 so that a read times 124918021 gives back the plain code.
		this.typeCode = typeCode * 512740301;
	}

	@Override
	public int getScaledValue(int guard) {
		return this.id;
	}

	static DestinationMode[] getModes(int guard) {
		return new DestinationMode[] {DEFAULT_MODE, EXPLICIT, VALUE, AREA};
	}
}
