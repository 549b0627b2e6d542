/*
 * Wraps a fixed chat-kind number; getScaledValue hands that number back unchanged and ignores its
 * guard argument.
 */
package unnamed;

/**
 * The kind of a public chat message (the byte after the effects in flag 256), looked up through
 * SequenceTypes.getTypes.
 */
public class Sequence implements Coded {

	final int id;

	Sequence(int id) {
		this.id = id;
	}

	@Override
	public int getScaledValue(int guard) {
		return this.id;
	}
}
