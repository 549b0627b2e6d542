/*
 * Maps a value type id to its base type through a 256-slot table seeded with the string and long
 * ids.
 */
package unnamed;

/**
 * Base type of a value type id, as param definitions use it. ParamDefinition's decoder stores id
 * 36 for the string type char 's' and 0 for any other char; ids set by opcode 8 index the same
 * table. Id 37 is the long type, a choice of this project (no other code fixes it). Ids not
 * listed in baseTypes are ints. TextureStore.getTextureDefinition reads the same
 * kind of table (TextureSheetStore.sheets).
 */
public class ValueTypes {

	static final int STRING_TYPE = 36;

	static final int LONG_TYPE = 37;

	/** Base type by id; null entries are ints. Start-up may add ids. */
	static ValueType2[] baseTypes = new ValueType2[256];

	static {
		baseTypes[STRING_TYPE] = ValueType2.STRING;
		baseTypes[LONG_TYPE] = ValueType2.LONG;
	}

	static ValueType2 getTextureDefinition(int typeId, int guard) {
		// Negative, out-of-range and unset ids all fall back to INTEGER: 36 gives STRING, 37 LONG,
		// and 12 or 300 INTEGER.
		if (typeId >= 0 && typeId < baseTypes.length && baseTypes[typeId] != null) {
			return baseTypes[typeId];
		}
		return ValueType2.INTEGER;
	}
}
