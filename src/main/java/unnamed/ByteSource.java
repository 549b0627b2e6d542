/*
 * Groups a script opcode-range handler whose only result is the not-handled code 2.
 */
package unnamed;

public class ByteSource {

	/**
	 * Script opcodes 7700 to 7999, called by EntryComparator2.dispatchByRange. None of them is
	 * implemented yet, so every opcode is reported as not handled (2) and the stacks are left
	 * untouched.
	 */
	static int executeRange7700(int opcode, ClientScript script, boolean flag, int guard) {
		return 2;
	}
}
