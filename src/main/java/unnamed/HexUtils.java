/*
 * Stores one decoration's definition, kind and rotation, each multiplied by a constant, and
 * exposes the shared ModelType table.
 */
package unnamed;

/**
 * A decoration drawn on one world map tile: the object definition, its kind (wall, wall decoration,
 * ground object and so on) and rotation.
 */
public class HexUtils {
	/** read ×-1805943069 */
	public int definitionId;
	/** read ×1087707119 */
	public int kind;
	/** 0-3; read ×934427455 */
	public int rotation;

	public HexUtils(int definitionId, int kind, int rotation) {
		// Each argument is multiplied by a constant before it is stored, and the field comments
		// give the constant it is read with. Any later write must use the same constant.
		this.definitionId = definitionId * 861910731;
		this.kind = kind * 827651855;
		this.rotation = rotation * -1547488065;
	}

	/** The players' movement kinds (PlayerManager looks them up by id). */
	static ModelType[] getTypes(int guard) {
		// Returns the shared static array itself, so every caller sees a change made to it.
		return ModelType.TYPES;
	}
}
