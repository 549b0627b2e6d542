/*
 * Forwards every opcode and the script to ObjectDefinition2.handleOp with a zero guard, and
 * returns its result unchanged, including the not-handled code.
 */
package unnamed;

/**
 * Handler for one range of script opcodes, called by EntryComparator2.dispatchByRange.
 */
public class SegmentHandlerRange1900 {

	/**
	 * Script opcodes 1900 to 1999 and 2900 to 2999: ObjectDefinition2.handleOp runs 1927, 1928 and
	 * 2927 to 2929; the others are not handled (2) and leave the stacks untouched.
	 */
	static int executeRange1900(int opcode, ClientScript script, boolean flag, byte guard) {
		return ObjectDefinition2.handleOp(opcode, script, flag, (byte) 0);
	}
}
