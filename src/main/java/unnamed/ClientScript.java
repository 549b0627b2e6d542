/*
 * Holds one decoded script as four parallel arrays, indexed by instruction position: opcodes plus
 * int, string and long operands. It also holds a name, six header values from the trailer, and
 * optional switch tables. The static loaders check the shared LRU CACHE first, then read raw bytes
 * from PanelUpdater.index, decode them through Scene.decodeScene and cache each non-null result.
 * The decodeScript methods share one byte layout: they read a trailer found from the end of the
 * buffer, then go back to the start for the name and the instruction stream.
 */
package unnamed;

import net.runelite.api.Script;

public class ClientScript extends ListNode implements Script {

	ClientScript() {
	}

	/**
	 * Any RuntimeException is passed to ExceptionWrapper.wrapException with a tag string, and
	 * whatever that returns is thrown; the same pattern appears in the other wrapped methods
	 * below.
	 */
	NodeHashTable[] createSwitchTables(int count, int dummy) {

		try {
			return new NodeHashTable[count];
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ba.ay(" + ')');
		}
	}

	@Override
	public int[] getIntOperands() {
		return this.intOperands;
	}

	String getStringOperand(int index, int dummy) {

		try {
			return this.stringOperands[index];
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ba.ae(" + ')');
		}
	}

	long getLongOperand(int index) {
		return this.longOperands[index];
	}

	/**
	 * The cache key is the id shifted left 16 bits, for example id 5 gives 327680, unlike
	 * loadScript and fetchScript, which use the bare id in the same CACHE. A missing group (-1),
	 * missing data, a buffer of one byte or less, or a failed decode all return null without
	 * caching, so a later call tries the lookup again.
	 */
	static ClientScript getScriptByKey(int id, int dummy) {

		ClientScript cached = (ClientScript) LruCache.get(CACHE, id << 16);
		if (cached != null) {
			return cached;
		}
		String key = String.valueOf(id);
		// The id is turned into its decimal string because the index resolves groups by name here,
		// not by number.
		int fileId = PanelUpdater.index.getGroupId(key, (byte) 1);
		if (fileId == -1) {
			return null;
		}
		byte[] data = PanelUpdater.index.readFile(fileId, (byte) 91);
		if (data != null) {
			if (data.length <= 1) {
				return null;
			}

			ClientScript script = Scene.decodeScene(data, (byte) 115);
			if (script != null) {
				LruCache.put(CACHE, script, id << 16);
				return script;
			} else {
				return null;
			}
		} else {
			return null;
		}
	}

	/**
	 * Cache first, then the raw file for the id from PanelUpdater.index; a null file returns null
	 * before anything is stored. fetchScript follows the same steps.
	 */
	static ClientScript loadScript(int id) {

		ClientScript script = (ClientScript) LruCache.get(CACHE, id);
		if (script != null) {
			return script;
		}
		byte[] data = PanelUpdater.index.getFile(id, 0, 584982574);
		if (data == null) {
			return null;
		}
		script = Scene.decodeScene(data, (byte) 104);
		LruCache.put(CACHE, script, id);
		return script;
	}

	@Override
	public int[] getInstructions() {
		return this.opcodes;
	}

	long readLongOperand(int index) {
		return this.longOperands[index];
	}

	/**
	 * Tries three byte sources in a fixed order: Sprites.load with the primary key, Locator.locate
	 * with the secondary key, then LanguageConstants.lookup. Each is turned into a script by
	 * LevelTween.loadCachedSprite, and the first non-null result wins; null comes back only when
	 * all three fail. findScriptAlt runs the same chain.
	 */
	static ClientScript findScript(int id, int primaryKey, int secondaryKey) {

		byte[] primaryData = Sprites.load(primaryKey, id, -1183366294);
		ClientScript script = LevelTween.loadCachedSprite(primaryData, id, (byte) 0);
		if (null != script) {
			return script;
		} else {
			byte[] secondaryData = Locator.locate(secondaryKey, id, 96190773);
			script = LevelTween.loadCachedSprite(secondaryData, id, (byte) 0);
			if (null != script) {
				return script;
			} else {
				byte[] fallbackData = LanguageConstants.lookup(id, (byte) -39);
				script = LevelTween.loadCachedSprite(fallbackData, id, (byte) 0);
				return script != null ? script : null;
			}
		}
	}

	static ClientScript findScriptAlt(int id, int primaryKey, int secondaryKey) {

		byte[] primaryData = Sprites.load(primaryKey, id, -1896158892);
		ClientScript script = LevelTween.loadCachedSprite(primaryData, id, (byte) 0);
		if (null != script) {
			return script;
		} else {
			byte[] secondaryData = Locator.locate(secondaryKey, id, 96190773);
			script = LevelTween.loadCachedSprite(secondaryData, id, (byte) 0);
			if (null != script) {
				return script;
			} else {
				byte[] fallbackData = LanguageConstants.lookup(id, (byte) -128);
				script = LevelTween.loadCachedSprite(fallbackData, id, (byte) 0);
				return script != null ? script : null;
			}
		}
	}

	String getStringOperandAt(int index) {
		return this.stringOperands[index];
	}

	/**
	 * decodeScriptLegacy and decodeScriptAlt parse the same layout. A trailer length sits in the
	 * last two bytes. Before the trailer come 16 bytes of instruction count and six header shorts,
	 * then a table count and the switch tables. The name and code run from offset 0 up to codeEnd.
	 */
	static ClientScript decodeScript(byte[] data) {

		ClientScript script = new ClientScript();


		ByteStream stream = new ByteStream(data);
		// Points the stream at the final two bytes so the next read gets the trailer length.
		stream.offset = (stream.buffer.length - 2) * 1429891718;

		// the trailer after the code holds the instruction count, the header values and the switch tables
		int trailerLength = stream.readShort(941069911);
		// Example: a 100-byte buffer whose trailer length is 10 gives codeEnd = 100 - 2 - 10 - 16
		// = 72, so code is read from offset 0 until offset 72 is reached.
		int codeEnd = stream.buffer.length - 2 - trailerLength - 16;

		stream.offset = codeEnd * -2092488358;
		int instructionCount = stream.readInt((byte) -44);
		script.headerA = stream.readShort(1835440034) * 963448258;
		script.headerC = stream.readShort(440383225) * 1690624443;
		script.headerB = stream.readShort(1823704537) * 1343381479;
		script.headerD = stream.readShort(357605984) * 529401235;
		script.headerE = stream.readShort(1378059923) * -738895969;
		script.switchCount = stream.readShort(2025284688) * 1303578791;
		// When this count is 0, switchTables is never assigned and stays null.
		int tableCount = stream.readUByteRawAlt((byte) -25);
		int index;
		int value;
		int capacity;
		if (tableCount > 0) {
			script.switchTables = script.createSwitchTables(tableCount, 773309226);

			for (index = 0; index < tableCount; ++index) {
				value = stream.readShort(553132186);
				// A table with zero entries still gets capacity 1, so NodeHashTable is never built
				// with capacity 0.
				capacity = value > 0 ? Utils.clamp(value, -1097744762) : 1;
				NodeHashTable table = new NodeHashTable(capacity);
				script.switchTables[index] = table;

				// Reads as many key/value int pairs as the entry count says; each second int is
				// wrapped in a ValueNode and stored under the first int as its key.
				while (value-- > 0) {
					int key = stream.readInt((byte) -100);
					int target = stream.readInt((byte) -99);
					table.put(new ValueNode(target), key);
				}
			}
		}

		// Rewinds to the start: a nullable name comes first, then the instructions.
		stream.offset = 0;
		script.name = stream.readNullableString(999230071);
		// All four arrays are sized from the trailer's instruction count. At each index only the
		// array that matches that opcode's operand kind gets a value; the others keep their
		// defaults.
		script.opcodes = new int[instructionCount];
		script.intOperands = new int[instructionCount];
		script.stringOperands = new String[instructionCount];
		script.longOperands = new long[instructionCount];

		// The loop stops on stream position, not on instructionCount. The trailer's count must
		// therefore be at least the number of instructions in the code region, or the array store
		// throws. Each opcode is stored only after its operand has been read.
		for (index = 0; stream.offset * -661977895 < codeEnd; script.opcodes[index++] = value) {
			value = stream.readShort(1975214339);
			// Opcode 3 takes a string, opcodes 21, 38, 39, 62 and 63 take a single readUByteRawAlt
			// value, and 61 takes a long. Any other opcode above 99 also uses readUByteRawAlt, and
			// the rest use readInt. For example, opcode 150 reads the short form and opcode 50
			// reads a full int.
			if (value == 3) {
				script.stringOperands[index] = ByteStream.readStringStaticB(stream, 323867160);
			} else if (value == 21 || value == 38 || value == 39 || value == 62 || value == 63) {
				script.intOperands[index] = stream.readUByteRawAlt((byte) -26);
			} else if (value == 61) {
				script.longOperands[index] = ByteStream.readLongStatic(stream, -1617345846);
			} else if (value > 99) {
				script.intOperands[index] = stream.readUByteRawAlt((byte) -4);
			} else {
				script.intOperands[index] = stream.readInt((byte) -32);
			}
		}

		return script;
	}

	public static long getLongOperandOf(ClientScript script, int index, int dummy) {

		if (script == null) {
			return script.getLongOperandRaw(index, index);
		}

		try {
			return script.longOperands[index];
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ba.ah(" + ')');
		}
	}

	/**
	 * Same layout and opcode rules as decodeScript; the only differences are the extra constant
	 * arguments passed to the stream readers.
	 */
	static ClientScript decodeScriptLegacy(byte[] data) {

		ClientScript script = new ClientScript();


		ByteStream stream = new ByteStream(data);
		stream.offset = (stream.buffer.length - 2) * 228932457;

		// the trailer after the code holds the instruction count, the header values and the switch tables
		int trailerLength = stream.readShort(751450971);
		int codeEnd = stream.buffer.length - 2 - trailerLength - 16;

		stream.offset = codeEnd * 228932457;
		int instructionCount = stream.readInt((byte) -33);
		script.headerA = stream.readShort(2052384642) * 1108839003;
		script.headerC = stream.readShort(1770694691) * 1690624443;
		script.headerB = stream.readShort(1657737234) * 1343381479;
		script.headerD = stream.readShort(2006807556) * 529401235;
		script.headerE = stream.readShort(1128183038) * -738895969;
		script.switchCount = stream.readShort(420673366) * 546190677;
		int tableCount = stream.readUByteRawAlt((byte) 35);
		int index;
		int value;
		int capacity;
		if (tableCount > 0) {
			script.switchTables = script.createSwitchTables(tableCount, -798264994);

			for (index = 0; index < tableCount; ++index) {
				value = stream.readShort(983877881);
				capacity = value > 0 ? Utils.clamp(value, -362039155) : 1;
				NodeHashTable table = new NodeHashTable(capacity);
				script.switchTables[index] = table;

				while (value-- > 0) {
					int key = stream.readInt((byte) -66);
					int target = stream.readInt((byte) 2);
					table.put(new ValueNode(target), key);
				}
			}
		}

		stream.offset = 0;
		script.name = stream.readNullableString(901713235);
		script.opcodes = new int[instructionCount];
		script.intOperands = new int[instructionCount];
		script.stringOperands = new String[instructionCount];
		script.longOperands = new long[instructionCount];

		for (index = 0; stream.offset * -661977895 < codeEnd; script.opcodes[index++] = value) {
			value = stream.readShort(794740586);
			if (value == 3) {
				script.stringOperands[index] = ByteStream.readStringStaticB(stream, -658291494);
			} else if (value == 21 || value == 38 || value == 39 || value == 62 || value == 63) {
				script.intOperands[index] = stream.readUByteRawAlt((byte) 2);
			} else if (value == 61) {
				script.longOperands[index] = ByteStream.readLongStatic(stream, 1217170723);
			} else if (value > 99) {
				script.intOperands[index] = stream.readUByteRawAlt((byte) 16);
			} else {
				script.intOperands[index] = stream.readInt((byte) -4);
			}
		}

		return script;
	}

	String getStringOperandBy(int index) {
		return this.stringOperands[index];
	}

	long readLongAt(int index) {
		return this.longOperands[index];
	}

	static ClientScript fetchScript(int id) {

		ClientScript script = (ClientScript) LruCache.get(CACHE, id);
		if (script != null) {
			return script;
		}
		byte[] data = PanelUpdater.index.getFile(id, 0, 584982574);
		if (data == null) {
			return null;
		}
		script = Scene.decodeScene(data, (byte) 120);
		LruCache.put(CACHE, script, id);
		return script;
	}

	/**
	 * Same layout and opcode rules as decodeScript; it differs only in the constants applied to
	 * the header fields and passed to the readers.
	 */
	static ClientScript decodeScriptAlt(byte[] data) {

		ClientScript script = new ClientScript();


		ByteStream stream = new ByteStream(data);
		stream.offset = (stream.buffer.length - 2) * -1328305860;

		// the trailer after the code holds the instruction count, the header values and the switch tables
		int trailerLength = stream.readShort(1635442887);
		int codeEnd = stream.buffer.length - 2 - trailerLength - 16;

		stream.offset = codeEnd * -801157169;
		int instructionCount = stream.readInt((byte) -85);
		script.headerA = stream.readShort(2108046566) * 1108839003;
		script.headerC = stream.readShort(985101608) * 498138877;
		script.headerB = stream.readShort(641237411) * -564170261;
		script.headerD = stream.readShort(721519865) * 529401235;
		script.headerE = stream.readShort(1121269007) * -676922296;
		script.switchCount = stream.readShort(1971023226) * 546190677;
		int tableCount = stream.readUByteRawAlt((byte) 0);
		int index;
		int value;
		int capacity;
		if (tableCount > 0) {
			script.switchTables = script.createSwitchTables(tableCount, 1001596917);

			for (index = 0; index < tableCount; ++index) {
				value = stream.readShort(822026552);
				capacity = value > 0 ? Utils.clamp(value, -555355415) : 1;
				NodeHashTable table = new NodeHashTable(capacity);
				script.switchTables[index] = table;

				while (value-- > 0) {
					int key = stream.readInt((byte) -64);
					int target = stream.readInt((byte) -107);
					table.put(new ValueNode(target), key);
				}
			}
		}

		stream.offset = 0;
		script.name = stream.readNullableString(1997068402);
		script.opcodes = new int[instructionCount];
		script.intOperands = new int[instructionCount];
		script.stringOperands = new String[instructionCount];
		script.longOperands = new long[instructionCount];

		for (index = 0; stream.offset * -661977895 < codeEnd; script.opcodes[index++] = value) {
			value = stream.readShort(1160133006);
			if (value == 3) {
				script.stringOperands[index] = ByteStream.readStringStaticB(stream, -566644445);
			} else if (value == 21 || value == 38 || value == 39 || value == 62 || value == 63) {
				script.intOperands[index] = stream.readUByteRawAlt((byte) -40);
			} else if (value == 61) {
				script.longOperands[index] = ByteStream.readLongStatic(stream, -1225638416);
			} else if (value > 99) {
				script.intOperands[index] = stream.readUByteRawAlt((byte) -8);
			} else {
				script.intOperands[index] = stream.readInt((byte) -38);
			}
		}

		return script;
	}

	/**
	 * Empties the script cache that every static loader in this class shares.
	 */
	static void clearCache() {
		CACHE.clear();
	}

	NodeHashTable[] newSwitchArray(int count) {
		return new NodeHashTable[count];
	}

	/**
	 * Clears the two caches held by ObjectDefinition, not this class's script CACHE.
	 */
	public static void clearStaticCaches(byte dummy) {

		try {
			ObjectDefinition.objectCache.clear();
			ObjectDefinition.modelCache.clear();
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ba.ag(" + ')');
		}
	}

	long getLongOperandRaw(int index, int dummy) {

		try {
			return this.longOperands[index];
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ba.ah(" + ')');
		}
	}

	NodeHashTable[] newSwitchArrayAlt(int count) {
		return new NodeHashTable[count];
	}

	int switchCount;
	/**
	 * Null when the trailer declares no switch tables. Otherwise each index holds one table,
	 * mapping int keys to ValueNode entries.
	 */
	NodeHashTable[] switchTables;
	String name;
	int[] opcodes;
	int[] intOperands;
	String[] stringOperands;
	int headerC;
	int headerB;
	/**
	 * Shared by getScriptByKey, loadScript and fetchScript, built with 128 as its size argument.
	 */
	static LruCache CACHE = new LruCache(128);
	int headerA;
	int headerD;
	long[] longOperands;
	int headerE;
}
