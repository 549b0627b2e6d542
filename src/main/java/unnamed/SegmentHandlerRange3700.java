/*
 * One static method that returns 2 for any input, so the dispatcher treats the 3700 range as not
 * handled.
 */
package unnamed;

/**
 * Handler for one range of script opcodes, called by EntryComparator2.dispatchByRange.
 */
public class SegmentHandlerRange3700 {

	/**
	 * Script opcodes 3700 to 3799. None of them is implemented yet, so every opcode is
	 * reported as not handled (2) and the stacks are left untouched.
	 */
	static int executeRange3700(int opcode, ClientScript script, boolean flag, short guard) {
		return 2;
	}
}
