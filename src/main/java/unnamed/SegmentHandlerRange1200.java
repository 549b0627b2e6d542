/*
 * One static method that returns 2 whatever it is passed, so the dispatcher treats every opcode in
 * these ranges as not handled.
 */
package unnamed;

/**
 * Handler for one range of script opcodes, called by EntryComparator2.dispatchByRange.
 */
public class SegmentHandlerRange1200 {

	/**
	 * Script opcodes 1200 to 1299 and 2200 to 2299. None of them is implemented yet, so every opcode is
	 * reported as not handled (2) and the stacks are left untouched.
	 */
	static int executeRange1200(int opcode, ClientScript script, boolean flag, int guard) {
		return 2;
	}
}
