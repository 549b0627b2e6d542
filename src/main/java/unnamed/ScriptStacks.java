/*
 * Gives second names to ScriptState's int and string stacks; both fields point at the same arrays,
 * so a write through either name is seen through the other.
 */
package unnamed;

/**
 * The script machine's int and string operand stacks under the names WidgetScanner uses: the same
 * arrays as ScriptState.intStack and ScriptState.stringStack. Their pointers are
 * IntStackPointer.position and ObjectStackPointer.size.
 */
public final class ScriptStacks {

	public static final int[] intStack = ScriptState.intStack;

	public static final Object[] objectStack = ScriptState.stringStack;

	ScriptStacks() {
	}
}
