/*
 * Holds one decoded lookup table: decode reads opcode records into the type chars, the defaults
 * and a pair list, and the getters find a key by a linear scan of keys. They fall back to the
 * matching default when the key is absent or the table holds another value kind. Each pair-list
 * opcode fills keys and just one value array, so the getters for the other kinds return their
 * defaults.
 */
package unnamed;

/**
 * A typed lookup table (archive group 8): a key type and a value type given as type chars ('s' for
 * string values, 'Ï' for longs, anything else for ints), defaults, and key/value pairs. Script ops
 * 3400, 3408 and 3411 read it (Status.runScriptOp).
 * Layout read by decode: opcode bytes until 0; 1 key type char, 2 value type char, 3 default string,
 * 4 default int, 5 string pairs, 6 int pairs, 7 default long, 8 long pairs. A pair list is a u16
 * count, then per pair an int key and the value.
 */
public class Definition extends ListNode {

	/** Decoded definitions by id (TypeRegistry.loadEntry). */
	static LruCache typeKey = new LruCache(64);

	char keyType;
	char valueType;
	/**
	 * Returned by getStringValue for a missing key until opcode 3 sets another default.
	 */
	String defaultString = "null";
	int defaultInt;
	long defaultLong;
	/**
	 * Pair count; indexOf scans only this many keys.
	 */
	int size;
	int[] keys;
	String[] stringValues;
	int[] intValues;
	long[] longValues;

	Definition() {
	}

	/**
	 * Reads records until the 0 opcode; guard is not used.
	 */
	void decode(ByteStream stream, int guard) {
		while (true) {
			int opcode = stream.readUByteRawAlt((byte) 35);
			if (opcode == 0) {
				return;
			}
			decodeOpcode(stream, opcode);
		}
	}

	/**
	 * Opcodes outside 1 to 8 read nothing, so the byte after an unknown opcode is then read as the
	 * next opcode.
	 */
	void decodeOpcode(ByteStream stream, int opcode) {
		if (opcode == 1) {
			keyType = readChar(stream);
		} else if (opcode == 2) {
			valueType = readChar(stream);
		} else if (opcode == 3) {
			defaultString = ByteStream.readStringStaticB(stream, 1907002398);
		} else if (opcode == 4) {
			defaultInt = stream.readInt((byte) -87);
		} else if (opcode == 7) {
			defaultLong = ByteStream.readLongStatic(stream, -591437018);
		} else if (opcode == 5 || opcode == 6 || opcode == 8) {
			// The u16 count sizes keys and the one value array this opcode fills; e.g. count 3
			// with opcode 6 reads three int keys, each followed by its int value.
			size = stream.readShort(742299727);
			keys = new int[size];
			if (opcode == 5) {
				stringValues = new String[size];
			} else if (opcode == 6) {
				intValues = new int[size];
			} else {
				longValues = new long[size];
			}
			for (int i = 0; i < size; i++) {
				keys[i] = stream.readInt((byte) -87);
				if (opcode == 5) {
					stringValues[i] = ByteStream.readStringStaticB(stream, 1907002398);
				} else if (opcode == 6) {
					intValues[i] = stream.readInt((byte) -87);
				} else {
					longValues[i] = ByteStream.readLongStatic(stream, -591437018);
				}
			}
		}
	}

	/** One byte as a cp1252 character. */
	static char readChar(ByteStream stream) {
		int b = stream.readUByteRawAlt((byte) 35);
		// Bytes 128 to 159 go through the table, and a zero entry there has no character and
		// becomes '?'; every other byte maps to the same code point.
		if (b >= 128 && b < 160) {
			char c = NumUtil.charTable[b - 128];
			if (c != 0) {
				return c;
			}
			return '?';
		}
		return (char) b;
	}

	/** Index of key in the pair list, or -1. */
	int indexOf(int key) {
		// keys is null until a pair list is read, so a table with only defaults always answers -1.
		if (keys != null) {
			for (int i = 0; i < size; i++) {
				if (keys[i] == key) {
					return i;
				}
			}
		}
		return -1;
	}

	static boolean hasKeyType(Definition def, char type, int guard) {
		return def.keyType == type;
	}

	static boolean hasValueType(Definition def, char type, byte guard) {
		return def.valueType == type;
	}

	String getStringValue(int key, int guard) {
		int i = indexOf(key);
		// The null check covers a key found in a list of another value kind, which then gives the
		// default.
		return i >= 0 && stringValues != null ? stringValues[i] : defaultString;
	}

	long getLongValue(int key, byte guard) {
		int i = indexOf(key);
		return i >= 0 && longValues != null ? longValues[i] : defaultLong;
	}

	static int getIntValue(Definition def, int key, int guard) {
		int i = def.indexOf(key);
		return i >= 0 && def.intValues != null ? def.intValues[i] : def.defaultInt;
	}

	/** Number of pairs. */
	int getSize(int guard) {
		return size;
	}
}
