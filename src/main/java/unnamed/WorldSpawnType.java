/*
 * An immutable size pair plus two mutable settings: hasFlag starts false and action starts as
 * NONE. DEFAULT is one shared instance, so changing its settings changes them for everyone who
 * uses it.
 */
package unnamed;

/**
 * How a world view is spawned; it gives the view's size in tiles. DEFAULT is the full 104 x 104 scene.
 */
public class WorldSpawnType {
	public static final WorldSpawnType DEFAULT = new WorldSpawnType(104, 104);

	public final int sizeX;
	public final int sizeY;

	public WorldSpawnType(int sizeX, int sizeY) {
		this.sizeX = sizeX;
		this.sizeY = sizeY;
	}

	/** Whether entities of this type can be clicked, and what a click from outside does. */
	public boolean hasFlag;
	public ActionType action = ActionType.NONE;
}
