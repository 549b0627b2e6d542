/*
 * Static state shared by every script run: three fixed stacks of 1000 slots each, plus the current
 * event, the event depth, two widget slots and the list of pending actions. The stack pointers
 * live in other classes, so a pointer past 999 throws ArrayIndexOutOfBoundsException at the next
 * access. Each instance describes one script event by its scaled id and its argument text.
 */
package unnamed;

/**
 * The script machine's shared state: the int, string and long operand stacks (their pointers are
 * IntStackPointer.position, ObjectStackPointer.size and LongStackPointer.size), the script
 * event being handled, the nesting depth of posted widget events and the widgets scripts act on.
 * ScriptStacks.intStack/objectStack name the same two stacks.
 */
public class ScriptState {

	/** Int operand stack. */
	public static final int[] intStack = new int[1000];

	/** String operand stack; holds Strings. */
	public static final Object[] stringStack = new Object[1000];

	/** Long operand stack. */
	public static final long[] longStack = new long[1000];

	/** The script event in progress, or null. */
	public static ScriptState current;

	/** Nesting depth of widget events posted from scripts; read ×1606897389. */
	public static int eventDepth;

	/** The widget scripts address as the primary one. */
	public static ActorDef primaryActor;

	/** The widget a script op last selected. */
	public static ActorDef widget;

	/** Id of the script event; read ×-1750158063. */
	public int id;

	/** The event's argument text. */
	public String argument;

	ScriptState() {
	}

	/** Component actions queued by scripts (ops 1928, 2928 and 2929), taken by the interface code. */
	public static final java.util.ArrayList<PendingAction> pending = new java.util.ArrayList<>();
}
