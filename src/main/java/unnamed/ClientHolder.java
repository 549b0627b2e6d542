/*
 * Keeps static references to the running client and, in each instance, one item definition. decode
 * fills a fresh definition from its opcode stream, postDecode then forces stacking for
 * note-template items, and the apply methods copy chosen fields from a source definition into a
 * templated form. Integer fields are held scaled: each write multiplies by one constant and each
 * read by its partner, so both sides must change together. Ground option texts live in Options and
 * inventory ones in actions, and the host reads them through getGroundActions and
 * getInventoryActions.
 */
package unnamed;

import net.runelite.api.Client;
import net.runelite.api.ItemComposition;

/**
 * Two things under one name. The statics hold the running client (instance, client, clientInstance
 * and runeliteClient are all that one object; the program's start sets them) and a few helpers. An
 * instance is an item definition, loaded and cached by ResourceLoader.loadClientHolder. Ints are
 * stored times odd constants; each field's comment gives the factor its readers use.
 *
 * Item definition layout (this project's own choice, not fixed by other code): opcodes, each an
 * unsigned byte, up to a closing 0. 1 name, 2 examine (strings); 3 cost (int); 4 stackable,
 * 5 members (no payload); 6 category (unsigned short); 7 team, 8 wearPos, 9 wearPos2, 10 slotIndex,
 * 11 shiftClickOption (unsigned bytes); 12 tradeable, 13 restricted (no payload); 14, 15 and 16 the
 * template, alternate and third template pairs (two unsigned shorts each, template id then source
 * id); 20..24 ground options 1..5, 25..29 inventory actions 1..5 (strings); 30 sub-options of one
 * inventory action (unsigned byte slot 0..4, unsigned byte count, that many strings); 249 params
 * (EntryList.readEntries). Strings end with a 0 byte.
 */
public class ClientHolder extends ListNode implements ItemComposition {

	/** The running client, for the calls that go to the program's own start class. */
	public static client instance;

	/** The running client, as the host sees it. */
	public static Client client;
	public static Client clientInstance;
	public static Client runeliteClient;

	/** The window and loop of the running client. */
	public static GameShell gameShell;

	/** Gives the frames of an animation frame group. */
	public static FrameSource frameLoader = group -> ExecutionContext.getFrames(group, 1880765274);

	/** Loaded item definitions by id. */
	static LruCache cache = new LruCache(64);

	/** Something that gives the frames of an animation frame group. */
	public interface FrameSource {
		AnimationFrames getFrames(int group);
	}

	/** value limited to lo..hi. */
	public static int clamp(int lo, int hi, int value, int guard) {
		// When value is in range it is returned unchanged; for example, clamp(0, 10, 15) gives 10
		// and clamp(0, 10, -3) gives 0.
		return value < lo ? lo : (value > hi ? hi : value);
	}

	/** Called when the player's preferences change, so the client saves them. */
	public static void notifyChanged(byte guard) {
		// This only sets a boolean, so repeated calls before a save add no extra work.
		preferencesChanged = true;
	}

	/** Set by notifyChanged; the client clears it once it has saved the preferences. */
	public static boolean preferencesChanged;

	/** Called when a sound preference changes, so the client applies it. */
	public static void refreshClient(byte guard) {
		soundChanged = true;
	}

	/** Set by refreshClient; the client clears it once it has applied the sound settings. */
	public static boolean soundChanged;

	// ---- the item definition ----

	/** Read ×-1211593881. */
	int id;

	/**
	 * The name starts as the text "null" rather than a null reference, so a definition without
	 * opcode 1 still has a printable name.
	 */
	public String name = "null";
	String displayText;
	boolean active = true;
	boolean visible = true;
	/**
	 * Set only by opcode 13; nothing in decode clears it again.
	 */
	boolean restricted;

	/** Ground options, slots 0..4. */
	final Options options = new Options();

	/** Inventory options, slots 0..4, and the sub-options of each (null for none). */
	public String[] actions = new String[5];
	/**
	 * decode creates this only on the first opcode 30, with five rows indexed by the slot byte;
	 * rows for slots not sent stay null.
	 */
	public String[][] actionExtras;

	/** Read ×-1489673433. */
	public int cost = -1418994537; // 1

	/** 1 when stackable; read ×-2061559521. */
	public int stackability;

	public boolean members;

	/** Read ×-616953337. */
	public int category;

	/** Read ×681741211. */
	public int team;

	/** Equipment slots; read ×-1990169435, ×779960943 and ×622243963. */
	public int wearPos = 350119123; // -1
	public int wearPos2 = 1302831985; // -1
	public int slotIndex = -1910353587; // -1

	/** Inventory option a shift-click runs, -1 for none; read ×-1990169435. */
	int shiftClickOption = 350119123; // -1

	public String examine;
	public boolean tradeable;

	/** Template pairs; -1 for none. Read ×-1756350359 / ×-279611401, ×-905965499 / ×552268435, ×-446176385 / ×261173237. */
	public int templateId = 1130309671;
	/**
	 * Each source id is read together with its template id from one opcode, template first.
	 */
	public int templateSourceId = -151288263;
	public int altTemplateId = -2082767501;
	public int altSourceId = 1760298085;
	public int thirdTemplateId = 1668555649;
	public int thirdSourceId = 316488611;

	/** Parameters by key, null when there are none. */
	NodeHashTable params;

	/** Option texts of one kind, by slot. */
	static final class Options {
		/**
		 * Fixed at five slots, the same count as opcodes 20 to 24.
		 */
		final String[] texts = new String[5];

		boolean has(int slot, int guard) {
			// A slot out of range reports false instead of throwing; for example, has(7) gives
			// false.
			return slot >= 0 && slot < this.texts.length && this.texts[slot] != null;
		}

		String get(int slot, FeatureFlags flags, int guard) {
			// Unlike has, this does no bounds check, so a slot outside 0 to 4 throws
			// ArrayIndexOutOfBoundsException.
			return this.texts[slot];
		}

		void set(int slot, String text, int guard) {
			// There is no bounds check; decode passes only opcode minus 20, which is always 0 to
			// 4.
			this.texts[slot] = text;
		}

		void clear(int guard) {
			java.util.Arrays.fill(this.texts, null);
		}
	}

	public static Options getOpsTable(ClientHolder holder, int guard) {
		// Returns the holder's own Options object, so a change made through it changes the
		// definition.
		return holder.options;
	}

	/** The inventory option a shift-click runs, or -1 when it names no option the item has. */
	public static int shiftClickIndex(ClientHolder holder, int guard) {
		// The stored value is read with the factor decode wrote it with, and the default reads as
		// -1, which fails the first test. A value of 2 is accepted only when actions[2] was set by
		// opcode 27.
		int index = holder.shiftClickOption * -1990169435;
		if (index >= 0 && index < holder.actions.length && holder.actions[index] != null) {
			return index;
		}
		return -1;
	}

	/**
	 * Reads the definition's opcodes up to the closing 0; any other opcode not in the class comment
	 * is refused.
	 */
	public static void decode(ClientHolder holder, ByteStream buffer, int guard) {
		while (true) {
			// Opcodes are unsigned bytes from 0 to 255, and 0 ends the definition.
			int opcode = buffer.readUByteRawAlt((byte) 0);
			if (opcode == 0) {
				return;
			}
			if (opcode == 1) {
				holder.name = ByteStream.readStringStaticB(buffer, 1907002398);
			} else if (opcode == 2) {
				holder.examine = ByteStream.readStringStaticB(buffer, 1907002398);
			} else if (opcode == 3) {
				// Each value read is multiplied by the partner of its field's read factor, so a
				// read of the field gives back the number from the stream.
				holder.cost = buffer.readInt((byte) -87) * -1418994537;
			} else if (opcode == 4) {
				holder.stackability = 504177375; // 1
			} else if (opcode == 5) {
				holder.members = true;
			} else if (opcode == 6) {
				holder.category = buffer.readShort(0) * 860177335;
			} else if (opcode == 7) {
				holder.team = buffer.readUByteRawAlt((byte) 0) * 1685185171;
			} else if (opcode == 8) {
				holder.wearPos = buffer.readUByteRawAlt((byte) 0) * -350119123;
			} else if (opcode == 9) {
				holder.wearPos2 = buffer.readUByteRawAlt((byte) 0) * -1302831985;
			} else if (opcode == 10) {
				holder.slotIndex = buffer.readUByteRawAlt((byte) 0) * 1910353587;
			} else if (opcode == 11) {
				holder.shiftClickOption = buffer.readUByteRawAlt((byte) 0) * -350119123;
			} else if (opcode == 12) {
				holder.tradeable = true;
			} else if (opcode == 13) {
				holder.restricted = true;
			} else if (opcode == 14) {
				// The template id is read before the source id; swapping these reads would swap
				// the pair.
				holder.templateId = buffer.readShort(0) * -1130309671;
				holder.templateSourceId = buffer.readShort(0) * 151288263;
			} else if (opcode == 15) {
				holder.altTemplateId = buffer.readShort(0) * 2082767501;
				holder.altSourceId = buffer.readShort(0) * -1760298085;
			} else if (opcode == 16) {
				holder.thirdTemplateId = buffer.readShort(0) * -1668555649;
				holder.thirdSourceId = buffer.readShort(0) * -316488611;
			} else if (opcode >= 20 && opcode < 25) {
				// Opcodes 20 to 24 map to ground slots 0 to 4, so opcode 22 sets slot 2; a
				// repeated opcode overwrites the earlier text.
				holder.options.set(opcode - 20, ByteStream.readStringStaticB(buffer, 1907002398), 0);
			} else if (opcode >= 25 && opcode < 30) {
				// Opcodes 25 to 29 map to actions 0 to 4, so opcode 27 sets actions[2].
				holder.actions[opcode - 25] = ByteStream.readStringStaticB(buffer, 1907002398);
			} else if (opcode == 30) {
				if (holder.actionExtras == null) {
					holder.actionExtras = new String[5][];
				}
				// The slot is not range checked: a slot above 4 throws
				// ArrayIndexOutOfBoundsException at the store below, after its strings are read.
				int slot = buffer.readUByteRawAlt((byte) 0);
				// A count of 0 stores an empty array rather than null.
				String[] extras = new String[buffer.readUByteRawAlt((byte) 0)];
				for (int index = 0; index < extras.length; index++) {
					extras[index] = ByteStream.readStringStaticB(buffer, 1907002398);
				}
				holder.actionExtras[slot] = extras;
			} else if (opcode == 249) {
				// The current table is passed in, and whatever readEntries returns replaces it.
				holder.params = EntryList.readEntries(buffer, holder.params, (byte) 102);
			} else {
				// Decoding stops here because the layout carries no payload lengths, so the rest
				// of the stream cannot be read past an unknown opcode.
				throw new IllegalStateException("item definition " + holder.id * -1211593881 + ": opcode " + opcode);
			}
		}
	}

	/** After decoding: a definition made from a note template stacks. */
	void postDecode(int guard) {
		// This has to run after decode, because templateId is only known once the whole stream is
		// read; a note template forces stacking even without opcode 4.
		if (this.templateId * -1756350359 != -1) {
			this.stackability = 504177375; // 1
		}
	}

	/** The noted form of source: its name, price and membership, stacking, with no options. */
	void applyTemplate(ClientHolder template, ClientHolder source, byte guard) {
		// Only these fields are taken from source; options, actions and wear slots keep the values
		// this definition decoded, and stacking is forced.
		this.name = source.name;
		this.members = source.members;
		this.cost = source.cost;
		this.category = source.category;
		this.stackability = 504177375; // 1
		this.examine = source.examine;
	}

	/** A second form of source (the alternate template pair): its name, price, membership and options. */
	void applyAltTemplate(ClientHolder template, ClientHolder source, int guard) {
		this.name = source.name;
		this.members = source.members;
		this.cost = source.cost;
		this.category = source.category;
		this.team = source.team;
		this.wearPos = source.wearPos;
		this.wearPos2 = source.wearPos2;
		this.slotIndex = source.slotIndex;
		this.examine = source.examine;
		// params is shared rather than copied, so a change to the table shows in both definitions.
		this.params = source.params;
		// Copies as many actions as both arrays hold; the two arrays stay separate, but their
		// strings are shared.
		System.arraycopy(source.actions, 0, this.actions, 0, Math.min(source.actions.length, this.actions.length));
		// All five ground slots are copied, since Options always holds five.
		System.arraycopy(source.options.texts, 0, this.options.texts, 0, this.options.texts.length);
	}

	/** The placeholder form of source: its name, stacking, worth nothing and not tradeable. */
	static void applyThirdTemplate(ClientHolder holder, ClientHolder template, ClientHolder source, byte guard) {
		holder.name = source.name;
		holder.members = source.members;
		holder.stackability = 504177375; // 1
		// A plain 0 needs no scaling, because zero times any factor is zero.
		holder.cost = 0;
		holder.tradeable = false;
		holder.examine = source.examine;
	}

	public int getId() {
		// Undoes the stored scaling to give the plain id.
		return this.id * -1211593881;
	}

	public String getName() {
		return this.name;
	}

	public String[] getInventoryActions() {
		// Returns the live array, so a caller writing into it changes the definition.
		return this.actions;
	}

	public String[] getGroundActions() {
		// This is the live Options array, not a copy.
		return this.options.texts;
	}

	/** A draw handle: the kind (a, b) and the owner id c, in that order. */
	public static int[] create(int a, int b, int c, int guard) {
		// The handle is a new three-element array, in the order a, b, c.
		return new int[] {a, b, c};
	}
}
