/*
 * A plain mutable holder for one row. The strings and shiftClick are stored as they are, with no
 * multiplier.
 */
package unnamed;

/**
 * One row of the right-click menu, copied out of the menu's arrays (ObjectDefinition.
 * selectLastMenuEntry). Ints are stored times odd constants: argument0, argument1, opcode,
 * identifier, itemId and worldViewId read ×-575917973, ×-1787189149, ×-1750158063, ×-134942643,
 * ×-1762936453 and ×-505838743.
 */
public class MenuEntry {

	int argument0;
	int argument1;
	int opcode;
	int identifier;
	int itemId;
	String action;
	String target;
	int worldViewId;
	boolean shiftClick;
}
