/*
 * Holds one shared static int, the script long stack's pointer.
 */
package unnamed;

/** Pointer of the script long stack (ScriptState.longStack); read ×867932261, push adds 432101741. */
public class LongStackPointer {
	static int size;
}
