/*
 * One static method that returns 2 for any input, so the dispatcher treats the 4100 range as not
 * handled.
 */
package unnamed;

/**
 * Handler for one range of script opcodes, called by EntryComparator2.dispatchByRange.
 */
public class SegmentHandlerRange4100 {

	/**
	 * Script opcodes 4100 to 4199. None of them is implemented yet, so every opcode is
	 * reported as not handled (2) and the stacks are left untouched.
	 */
	static int executeRange4100(int opcode, ClientScript script, boolean flag, byte guard) {
		return 2;
	}
}
