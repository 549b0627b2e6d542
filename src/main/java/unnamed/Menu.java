/*
 * A row lives at the same index in every array, so adding or moving a row means writing all the
 * arrays together.
 */
package unnamed;

/**
 * The right-click menu rows, as parallel arrays indexed by row. optionCount is read ×-930898849;
 * the other ints are stored as their readers in ObjectDefinition.selectLastMenuEntry expect.
 */
public class Menu {
	/**
	 * Every array is allocated once at this size, so row indices run from 0 to 499.
	 */
	static final int CAPACITY = 500;

	public int optionCount;
	public int[] arguments0 = new int[CAPACITY];
	public int[] arguments1 = new int[CAPACITY];
	public int[] opcodes = new int[CAPACITY];
	public int[] identifiers = new int[CAPACITY];
	public int[] itemIds = new int[CAPACITY];
	public String[] actions = new String[CAPACITY];
	public String[] targets = new String[CAPACITY];
	public int[] worldViewIds = new int[CAPACITY];
	public boolean[] shiftClicks = new boolean[CAPACITY];
}
