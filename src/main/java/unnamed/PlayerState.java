/*
 * Holds two static script helpers and a static secondaryActor slot paired with
 * ScriptState.primaryActor; loadTile only forwards its key to ScriptEventBuilderImpl.fromKey.
 */
package unnamed;

/**
 * Static helpers: the event builder for a key, and the script opcodes 1800 to 1899.
 */
public class PlayerState {
	/** A fresh script event builder for the given key. */
	public static ScriptEventBuilderImpl loadTile(int key, byte guard) {
		return ScriptEventBuilderImpl.fromKey(key);
	}

	/**
	 * Script opcodes 1800 to 1899, called by EntryComparator2.dispatchByRange. None of them is
	 * implemented yet, so every opcode is reported as not handled (2).
	 */
	static int executeRange1800(int opcode, ClientScript script, boolean flag, short guard) {
		return 2;
	}

	/** The script's second ("dot") component, beside ScriptState.primaryActor. */
	public static ActorDef secondaryActor;
}
