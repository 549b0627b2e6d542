/*
 * Both methods only compare the array's element type with the expected one; a null expected type
 * accepts any array.
 */
package unnamed;

/** Checks of a script array before its backing array is used. */
public class ArrayDecoder {
	ArrayDecoder() {
	}

	/**
	 * Fails when type is given and the array holds another type. writable tells that the caller
	 * changes the array in place.
	 */
	static void prepare(ArrayValue value, ValueType2 type, boolean writable, byte guard) {
		if (type != null && value.type != type) {
			// A mismatch throws a plain RuntimeException with no message.
			throw new RuntimeException();
		}
	}

	static void decodeArray(ArrayValue value, ValueType2 type, boolean writable, byte guard) {
		prepare(value, type, writable, guard);
	}
}
