/*
 * One static counter that the script stacks' push and pop helpers change in place, in its encoded
 * form.
 */
package unnamed;

/**
 * The int operand stack's pointer (the number of ints on ScriptStacks.intStack), read times
 * -776631127: `position -= 1684678759` pushes one, `position -= -1684678759` pops one.
 */
public final class IntStackPointer {

	public static int position;

	IntStackPointer() {
	}
}
