/*
 * One static method that returns 2 whatever it is passed, so the dispatcher treats both of its
 * ranges as not handled.
 */
package unnamed;

/**
 * Handler for one range of script opcodes, called by EntryComparator2.dispatchByRange.
 */
public class SegmentHandlerRange1400 {

	/**
	 * Script opcodes 1400 to 1499 and 2400 to 2499. None of them is implemented yet, so every opcode is
	 * reported as not handled (2) and the stacks are left untouched.
	 */
	static int executeRange1400(int opcode, ClientScript script, boolean flag, int guard) {
		return 2;
	}
}
