package unnamed;

/**
 * Handler for one range of script opcodes, called by EntryComparator2.dispatchByRange.
 */
public class SegmentHandlerRange3900 {

	/**
	 * Script opcodes 3900 to 3999. None of them is implemented yet, so every opcode is
	 * reported as not handled (2) and the stacks are left untouched.
	 */
	static int executeRange3900(int opcode, ClientScript script, boolean flag, int guard) {
		return 2;
	}
}
