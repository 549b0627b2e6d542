/*
 * One static method that returns 2 for any input, so the dispatcher treats the 13000 range as not
 * handled.
 */
package unnamed;

/**
 * Handler for one range of script opcodes, called by EntryComparator2.dispatchByRange.
 */
public class SegmentHandlerRange13000 {

	/**
	 * Script opcodes 13000 to 13999. None of them is implemented yet, so every opcode is
	 * reported as not handled (2) and the stacks are left untouched.
	 */
	static int executeRange13000(int opcode, ClientScript script, boolean flag, int guard) {
		return 2;
	}
}
