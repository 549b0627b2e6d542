/*
 * Two static methods, one for the 1100 and 2100 ops and one for the 1500 ops. Each returns 2 for
 * any input, so the dispatcher treats all of these opcodes as not handled.
 */
package unnamed;

/**
 * Handler for one range of script opcodes, called by EntryComparator2.dispatchByRange.
 */
public class SegmentHandlerRange1100 {

	/**
	 * Script opcodes 1100 to 1199 and 2100 to 2199. None of them is implemented yet, so every opcode is
	 * reported as not handled (2) and the stacks are left untouched.
	 */
	static int executeRange1100(int opcode, ClientScript script, boolean flag, byte guard) {
		return 2;
	}

	/**
	 * Script opcodes 1500 to 1599. None of them is implemented yet, so every opcode is
	 * reported as not handled (2) and the stacks are left untouched.
	 */
	static int executeRange1500(int opcode, ClientScript script, boolean flag, int guard) {
		return 2;
	}
}
