/*
 * One static method that returns 2 for any opcode, script or flag, so the dispatcher treats the
 * whole range as not handled.
 */
package unnamed;

/**
 * Handler for one range of script opcodes, called by EntryComparator2.dispatchByRange.
 */
public class SegmentHandlerRange1000 {

	/**
	 * Script opcodes 1000 to 1099 and 2000 to 2099. None of them is implemented yet, so every opcode is
	 * reported as not handled (2) and the stacks are left untouched.
	 */
	static int executeRange1000(int opcode, ClientScript script, boolean flag, byte guard) {
		return 2;
	}
}
