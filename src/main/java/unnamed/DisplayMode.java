/*
 * A fixed id for each layout; only STANDARD, id 0, exists.
 */
package unnamed;

/** How the game window is laid out. */
public class DisplayMode {
	static final DisplayMode STANDARD = new DisplayMode(0);

	final int id;

	DisplayMode(int id) {
		this.id = id;
	}
}
