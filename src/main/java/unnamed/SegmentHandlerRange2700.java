/*
 * One static method that returns 2 for any input, so the dispatcher treats the 2700 range as not
 * handled.
 */
package unnamed;

/**
 * Handler for one range of script opcodes, called by EntryComparator2.dispatchByRange.
 */
public class SegmentHandlerRange2700 {

	/**
	 * Script opcodes 2700 to 2799. None of them is implemented yet, so every opcode is
	 * reported as not handled (2) and the stacks are left untouched.
	 */
	static int executeRange2700(int opcode, ClientScript script, boolean flag, byte guard) {
		return 2;
	}
}
