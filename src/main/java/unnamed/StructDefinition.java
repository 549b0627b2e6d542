/*
 * Loads struct definitions by id from archive group 34 and caches them in a 64-entry LRU cache.
 * Decoding reads opcodes until a 0 byte, and opcode 249 fills the params hash table. The int, long
 * and string getters look values up in that table and return the caller's default when a key is
 * absent. The static loader archive must be set before any load. The file also holds a sine lookup
 * and OS-dependent key-table setup, neither of which touches struct state.
 */
package unnamed;

import net.runelite.api.IterableHashTable;
import net.runelite.api.StructComposition;

public class StructDefinition extends ListNode implements StructComposition, ParamsHolder {
	/**
	 * Starts at -1, and getId returns this value unless some other code assigns it.
	 */
	public int id = -1;

	public static Archive loader;

	static final int DEFAULT_MARK = 9;

	/**
	 * Stays null until opcode 249 is read; the current table is passed back into readEntries on
	 * each 249 opcode.
	 */
	NodeHashTable params;

	/**
	 * Shared by getStruct, loadStruct and loadStructAlt, all keyed by struct id.
	 */
	public static LruCache cache = new LruCache(64);

	static final String SEPARATOR = ",";

	static final int TYPE_MARK = 73;

	void init(int arg0) {
		try {
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "pw.ag(" + ')');
		}
	}

	/**
	 * On a cache hit the same object comes back. On a miss the id's file is decoded into a new
	 * definition, which is cached even when the file is absent. For example, getStruct(5) called
	 * twice returns one instance unless the cache evicts it in between.
	 */
	public static StructDefinition getStruct(int arg0) {
		StructDefinition def = (StructDefinition) LruCache.get(cache, arg0);
		if (null != def)
			return def;
		byte[] data = loader.loadFile(34, arg0, 584982574);
		def = new StructDefinition();
		// With no file data, decoding is skipped and the struct keeps null params.
		if (data != null)
			decodeStatic(def, new ByteStream(data), 1272609368);
		def.init(-1257754311);
		// Stored only after decode and init, so cached entries are always fully built.
		LruCache.put(cache, def, arg0);
		return def;
	}

	/**
	 * Only opcode 249 is acted on; arg2 is never read.
	 */
	void readOpcode(ByteStream arg0, int arg1, byte arg2) {
		try {
			if (249 == arg1)
				params = EntryList.readEntries(arg0, params, (byte) 102);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "pw.av(" + ')');
		}
	}

	public int getIntParam(int arg0, int arg1, int arg2) {
		try {
			return Caches.lookupInt(params, arg0, arg1, (byte) -25);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "pw.ae(" + ')');
		}
	}

	public long getLongParam(int arg0, long arg1) {
		try {
			return ParamLookup.lookupLong(params, arg0, arg1);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "pw.ah(" + ')');
		}
	}

	public static String getStringParam(StructDefinition arg0, int arg1, String arg2, int arg3) {
		if (arg0 == null)
			return arg0.getStringParamCustom(arg1, arg2, arg1);
		try {
			return IconEntry.lookupString(arg0.params, arg1, arg2, -2115410796);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "pw.aw(" + ')');
		}
	}

	void readParam(ByteStream arg0, int arg1) {
		if (249 == arg1)
			params = EntryList.readEntries(arg0, params, (byte) 120);
	}

	/**
	 * Masking with 2047 wraps any angle into the table, so 2050 reads index 2 and -1 reads index
	 * 2047; dividing by 65536 turns the table's fixed-point value into a double.
	 */
	public static double getSin(int arg0, int arg1) {
		try {
			return LookupTable.sinTable[arg0 & 2047] / 65536.0D;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "pw.az(" + ')');
		}
	}

	public long getLongParamDefault(int arg0, long arg1) {
		return ParamLookup.lookupLong(params, arg0, arg1);
	}

	public static StructDefinition loadStruct(int arg0) {
		StructDefinition def = (StructDefinition) LruCache.get(cache, arg0);
		if (null != def)
			return def;
		byte[] data = loader.loadFile(34, arg0, 584982574);
		def = new StructDefinition();
		if (data != null)
			decodeStatic(def, new ByteStream(data), 1272609368);
		def.init(-1230288362);
		LruCache.put(cache, def, arg0);
		return def;
	}

	/**
	 * When arg2 is 1755524474, reads param entries straight from the stream with no opcode byte
	 * before them; any other arg2 leaves the struct unchanged.
	 */
	public static void decodeInto(StructDefinition arg0, ByteStream arg1, int arg2) {
		if (arg0 == null)
			arg0.readLoop(arg1);
		if (1755524474 == arg2)
			arg0.params = EntryList.readEntries(arg1, arg0.params, (byte) 124);
	}

	void postDecode() {
	}

	void readLoop(ByteStream arg0) {
		while (true) {
			int opcode = arg0.readUByteRawAlt((byte) -3);
			if (opcode == 0)
				break;
			readOpcode(arg0, opcode, (byte) 66);
		}
	}

	public int getIntParamAlt(int arg0, int arg1) {
		return Caches.lookupInt(params, arg0, arg1, (byte) -3);
	}

	void readParamAlt(ByteStream arg0, int arg1) {
		if (249 == arg1)
			params = EntryList.readEntries(arg0, params, (byte) 119);
	}

	public int getIntParamDefault(int arg0, int elementType) {
		return Caches.lookupInt(params, arg0, elementType, (byte) -94);
	}

	public static StructDefinition loadStructAlt(int arg0) {
		StructDefinition def = (StructDefinition) LruCache.get(cache, arg0);
		if (null != def)
			return def;
		byte[] data = loader.loadFile(34, arg0, 584982574);
		def = new StructDefinition();
		if (data != null)
			decodeStatic(def, new ByteStream(data), 1272609368);
		def.init(-1045865846);
		LruCache.put(cache, def, arg0);
		return def;
	}

	public long getLongParamAlt(int arg0, long arg1) {
		return ParamLookup.lookupLong(params, arg0, arg1);
	}

	public static String getStringParamDefault(StructDefinition arg0, int arg1, String arg2) {
		return IconEntry.lookupString(arg0.params, arg1, arg2, -2115410796);
	}

	StructDefinition() {
	}

	/**
	 * Any failure, including the guard check, is rethrown through ExceptionWrapper tagged
	 * "pw.az(".
	 */
	public static void decodeStatic(StructDefinition arg0, ByteStream arg1, int arg2) {
		if (arg0 == null)
			arg0.readLoopEx(arg1, arg2);
		try {
			while (true) {
				int opcode = arg1.readUByteRawAlt((byte) -79);
				if (opcode == 0)
					break;
				arg0.readOpcode(arg1, opcode, (byte) 66);
			}
			// The guard is checked only after the whole opcode stream has been consumed; any value
			// other than 1272609368 throws IllegalStateException.
			if (arg2 == 1272609368)
				return;
			throw new IllegalStateException();
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "pw.az(" + ')');
		}
	}

	public long getLongParamTwo(int arg0, long arg1) {
		return ParamLookup.lookupLong(params, arg0, arg1);
	}

	public long getLongParamThree(int arg0, long arg1) {
		return ParamLookup.lookupLong(params, arg0, arg1);
	}

	public String getStringParamAlt(int arg0, String arg1) {
		return IconEntry.lookupString(params, arg0, arg1, -2115410796);
	}

	/**
	 * Both branches write the same twelve values into keyTable but at different indices, chosen by
	 * the OS name. The non-matching branch writes index 520, so the table needs at least 521
	 * slots.
	 */
	static void initTables(byte arg0) {
		try {
			// Lower-casing the OS name makes the "microsoft" match case-insensitive.
			if (SystemInfo.osName.toLowerCase().indexOf("microsoft") != -1) {
				ByteTables.keyTable[186] = 57;
				ByteTables.keyTable[187] = 27;
				ByteTables.keyTable[188] = 71;
				ByteTables.keyTable[189] = 26;
				ByteTables.keyTable[190] = 72;
				ByteTables.keyTable[191] = 73;
				ByteTables.keyTable[192] = 58;
				ByteTables.keyTable[219] = 42;
				ByteTables.keyTable[220] = 74;
				ByteTables.keyTable[221] = 43;
				ByteTables.keyTable[222] = 59;
				ByteTables.keyTable[223] = 28;
			} else {
				ByteTables.keyTable[44] = 71;
				ByteTables.keyTable[45] = 26;
				ByteTables.keyTable[46] = 72;
				ByteTables.keyTable[47] = 73;
				ByteTables.keyTable[59] = 57;
				ByteTables.keyTable[61] = 27;
				ByteTables.keyTable[91] = 42;
				ByteTables.keyTable[92] = 74;
				ByteTables.keyTable[93] = 43;
				ByteTables.keyTable[192] = 28;
				ByteTables.keyTable[222] = 58;
				ByteTables.keyTable[520] = 59;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "pw.ak(" + ')');
		}
	}

	@Override
	public IterableHashTable getParams() {
		// Returns the live table, which is null if no 249 opcode was decoded.
		return params;
	}

	@Override
	public void setParams(NodeHashTable arg0) {
		this.params = arg0;
	}

	public String getStringParamCustom(int arg0, String arg1, int arg2) {
		try {
			return IconEntry.lookupString(params, arg0, arg1, -2115410796);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "pw.aw(" + ')');
		}
	}

	@Override
	public int getId() {
		return id;
	}

	/**
	 * Same loop as decodeStatic, but each opcode is read with readShortOffsetB, and the guard must
	 * equal 1272609368.
	 */
	void readLoopEx(ByteStream arg0, int arg1) {
		try {
			while (true) {
				int shortOpcode = arg0.readShortOffsetB((byte) -79);
				if (shortOpcode == 0)
					break;
				readOpcode(arg0, shortOpcode, (byte) 66);
			}
			if (arg1 != 1272609368)
				throw new IllegalStateException();
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "pw.az(" + ')');
		}
	}

	/** Instance form of decodeStatic (ObjectDefinition.loadStructDefinition calls it so). */
	void decode(ByteStream stream, int guard) {
		// The guard argument is ignored; the accepted constant is always passed, so the guard
		// check in decodeStatic never fails from this path.
		decodeStatic(this, stream, 1272609368);
	}

	/**
	 * Static form of postDecode, whose body does nothing for structs.
	 */
	static void postDecode(StructDefinition definition, byte guard) {
		definition.postDecode();
	}
}
