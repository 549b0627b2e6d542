/*
 * One shared static slot; it stays null until some entry is stored.
 */
package unnamed;

/** The menu row chosen last (ObjectDefinition.selectLastMenuEntry). */
public class MenuState {
	static MenuEntry selectedEntry;
}
