/*
 * Holds a scene row buffer and three marker instances, compared by reference, that name the npc
 * placement passes.
 */
package unnamed;

/** Statics reset at map load by TileRenderer.initTileArrays. */
public class UpdateKind {
	/** A 104-long scene row buffer. */
	static int[] rowValues;

	/** The passes npcs are placed in a scene in (Flags.updateKind, ClientUtils.refreshObjects), in this order. */
	static final UpdateKind SCENE = new UpdateKind();
	static final UpdateKind PANEL = new UpdateKind();
	static final UpdateKind ENTRY = new UpdateKind();
}
