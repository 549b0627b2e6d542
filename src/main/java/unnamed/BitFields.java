/*
 * Static helpers that unpack fields from a packed int and read typed value tables from a
 * ByteStream. The low field is the bits kept by MASK_4, minus one. The middle field is the value
 * shifted right by 4 and masked through MASK_8. The high field is everything from bit 12 up. The
 * same-bodied decode variants all return identical results, and the three readObjectArray variants
 * differ only in their guard arguments.
 */
package unnamed;

public class BitFields {
	static final int MAX_LAYERS_BITS = 8;
	static final int MASK_4 = (int)(Math.pow(2.0, 4.0) - 1.0) * 305084893;
	static final int MASK_8 = (int)(Math.pow(2.0, 8.0) - 1.0) * 1401222209;

	/**
	 * Shifts past the low field first, then masks, so bits 0 to 3 never reach the result.
	 */
	public static int decodeMidA(int packed) {
		return packed >>> 4 & MASK_8 * 1589713857;
	}

	/**
	 * Throwing on construction keeps the class static-only.
	 */
	BitFields() throws Throwable {
		throw new Error();
	}

	/**
	 * The unsigned shift fills with zeros, so the result is never negative even when bit 31 is
	 * set; for example, 0x3A57 gives 3.
	 */
	public static int decodeHighA(int packed) {
		return packed >>> 12;
	}

	public static int decodeMidB(int packed) {
		return packed >>> 4 & MASK_8 * 1589713857;
	}

	public static int decodeHighB(int packed) {
		return packed >>> 12;
	}

	/**
	 * Subtracting 1 means an all-zero low field decodes to -1.
	 */
	public static int decodeLowA(int packed) {
		return (packed & MASK_4 * 809952885) - 1;
	}

	public static int decodeLowB(int packed) {
		return (packed & MASK_4 * 809952885) - 1;
	}

	public static int decodeLowC(int packed) {
		return (packed & MASK_4 * 809952885) - 1;
	}

	public static int decodeLowD(int packed) {
		return (packed & MASK_4 * 809952885) - 1;
	}

	/**
	 * Reads a row count as a big smart, then rows × typeIds.length values in row-major order, each
	 * decoded by the definition for its column's type id. With 3 type ids, row 1, column 2 lands
	 * at index 5; a count of 0 gives an empty array.
	 */
	static Object[] readObjectArrayA(ByteStream stream, int[] typeIds) {
		int rows = ByteStream.readBigSmartStatic(stream, (byte)4);
		Object[] values = new Object[typeIds.length * rows];

		for (int row = 0; row < rows; ++row) {
			for (int column = 0; column < typeIds.length; ++column) {
				values[column + typeIds.length * row] = TextureStore.getTextureDefinition(typeIds[column], -2121045167).read(stream, (byte)72);
			}
		}

		return values;
	}

	static Object[] readObjectArrayB(ByteStream stream, int[] typeIds) {
		int rows = ByteStream.readBigSmartStatic(stream, (byte)104);
		Object[] values = new Object[typeIds.length * rows];

		for (int row = 0; row < rows; ++row) {
			for (int column = 0; column < typeIds.length; ++column) {
				values[column + typeIds.length * row] = TextureStore.getTextureDefinition(typeIds[column], -1902999616).read(stream, (byte)95);
			}
		}

		return values;
	}

	static Object[] readObjectArrayC(ByteStream stream, int[] typeIds) {
		int rows = ByteStream.readBigSmartStatic(stream, (byte)-23);
		Object[] values = new Object[typeIds.length * rows];

		for (int row = 0; row < rows; ++row) {
			for (int column = 0; column < typeIds.length; ++column) {
				values[column + typeIds.length * row] = TextureStore.getTextureDefinition(typeIds[column], -1877067631).read(stream, (byte)36);
			}
		}

		return values;
	}

	public static int decodeLowE(int packed) {
		return (packed & MASK_4 * 809952885) - 1;
	}
}
