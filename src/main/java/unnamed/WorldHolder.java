/*
 * A single static slot; client.rebuildRegion replaces it with each new root view.
 */
package unnamed;

/**
 * Holds the top level world view of the running game.
 */
public class WorldHolder {
	public static Context topLevelWorldView;
}
