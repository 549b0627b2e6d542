/*
 * Static counter for the string stack, kept scaled and moved by adding or subtracting its paired
 * constant.
 */
package unnamed;

/**
 * The string operand stack's pointer (the number of entries on ScriptStacks.objectStack), read
 * times -836183525: `size -= 211521517` pushes one, `size -= -211521517` pops one.
 */
public final class ObjectStackPointer {

	public static int size;

	ObjectStackPointer() {
	}

	/**
	 * Used by the map icon pass (TextSelection.paintRun) next to ClientState.isWithinBounds: the
	 * object kinds from 9 up, which are neither walls nor wall decorations.
	 */
	public static boolean acceptsKind(int kind, int guard) {
		// Any kind from 9 up passes, with no upper bound checked here; guard is unused.
		return kind >= 9;
	}
}
