package unnamed;

/**
 * Handler for one range of script opcodes, called by EntryComparator2.dispatchByRange.
 */
public class SegmentHandlerRange1900 {

	/**
	 * Script opcodes 1900 to 1999 and 2900 to 2999. None of them is implemented yet, so every opcode is
	 * reported as not handled (2) and the stacks are left untouched.
	 * ObjectDefinition2.handleOp (outside the cycle for now) holds opcodes 1927, 1928 and 2927 to
	 * 2929 with this signature and guard; the dispatcher can call it once that file is built.
	 */
	static int executeRange1900(int opcode, ClientScript script, boolean flag, byte guard) {
		return 2;
	}
}
