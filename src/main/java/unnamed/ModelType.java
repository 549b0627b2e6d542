/*
 * Immutable kind tokens: TYPES[i] has id i for ids 0..2, EMPTY carries -1, and getScaledValue
 * returns the id unscaled.
 */
package unnamed;

/**
 * A player's movement kind, looked up by the id the player-info packet sends (HexUtils.getTypes).
 * EMPTY stands for "no kind" (the id 127).
 */
public class ModelType implements Coded {

	static final ModelType EMPTY = new ModelType(-1);

	/** The kinds the packet can name, by id. */
	static final ModelType[] TYPES = {new ModelType(0), new ModelType(1), new ModelType(2)};

	final int id;

	ModelType(int id) {
		this.id = id;
	}

	@Override
	public int getScaledValue(int guard) {
		return this.id;
	}
}
