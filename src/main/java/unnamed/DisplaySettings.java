/*
 * A static slot holding the chosen DisplayMode; null until set.
 */
package unnamed;

/** The display mode in use (set by ObjectDefinition.setDisplayMode). */
public class DisplaySettings {
	static DisplayMode currentMode;
}
