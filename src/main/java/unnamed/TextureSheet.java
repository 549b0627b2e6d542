/*
 * Decodes one value of a given type id: baseType asks ValueTypes for the id's base type, and read
 * picks the matching ByteStream reader.
 */
package unnamed;

/**
 * One value type id of TextureSheetStore.sheets: its base type comes from ValueTypes, and read
 * decodes one value of it (a string, a long, or else an int).
 */
public class TextureSheet {
	final int id;

	TextureSheet(int id) {
		this.id = id;
	}

	ValueType2 baseType() {
		return ValueTypes.getTextureDefinition(id, 0);
	}

	Object read(ByteStream stream, byte guard) {
		ValueType2 base = baseType();
		if (base == ValueType2.STRING) {
			// Sheet 36 reads a string here and sheet 37 a long; ValueTypes sends unlisted ids,
			// such as 5, to readInt below. guard is unused.
			return ByteStream.readStringStaticB(stream, 1907002398);
		} else if (base == ValueType2.LONG) {
			return ByteStream.readLongStatic(stream, -591437018);
		} else {
			return stream.readInt((byte) -87);
		}
	}
}
