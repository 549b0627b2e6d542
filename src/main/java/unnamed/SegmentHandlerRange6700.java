/*
 * Gives the range dispatcher a constant answer: the method reads none of its arguments, so script
 * stacks and state never change.
 */
package unnamed;

/**
 * Handler for one range of script opcodes, called by EntryComparator2.dispatchByRange.
 */
public class SegmentHandlerRange6700 {

	/**
	 * Script opcodes 6700 to 6799. None of them is implemented yet, so every opcode is
	 * reported as not handled (2) and the stacks are left untouched.
	 */
	static int executeRange6700(int opcode, ClientScript script, boolean flag, byte guard) {
		return 2;
	}
}
