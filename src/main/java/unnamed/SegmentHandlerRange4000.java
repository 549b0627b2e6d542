/*
 * One static method that returns 2 for any input, so the dispatcher treats the 4000 range as not
 * handled.
 */
package unnamed;

/**
 * Handler for one range of script opcodes, called by EntryComparator2.dispatchByRange.
 */
public class SegmentHandlerRange4000 {

	/**
	 * Script opcodes 4000 to 4099. None of them is implemented yet, so every opcode is
	 * reported as not handled (2) and the stacks are left untouched.
	 */
	static int executeRange4000(int opcode, ClientScript script, boolean flag, int guard) {
		return 2;
	}
}
