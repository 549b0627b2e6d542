/*
 * A column with 2 rows and 3 types yields 6 values in row order, so the value of row r and type t
 * sits at r * types.length + t.
 */
package unnamed;

/**
 * Reads the values of one table column: an unsigned smart row count, then per row one value per
 * type id in types (string, long or int by the type's base type, see ValueTypes).
 */
public class ArgumentDecoder {

	static Object[] readArguments(ByteStream buffer, int[] types, int guard) {
		int rows = buffer.readBigSmartC();
		Object[] values = new Object[rows * types.length];
		int next = 0;
		for (int row = 0; row < rows; row++) {
			for (int type : types) {
				// Every type whose base type is neither string nor long is read as a 4-byte int.
				ValueType2 base = ValueTypes.getTextureDefinition(type, 0);
				if (base == ValueType2.STRING) {
					values[next++] = ByteStream.readStringStaticB(buffer, 1907002398);
				} else if (base == ValueType2.LONG) {
					values[next++] = ByteStream.readLongStatic(buffer, -591437018);
				} else {
					values[next++] = buffer.readInt((byte) -87);
				}
			}
		}
		return values;
	}
}
