/*
 * Unrelated statics grouped together: a scene grid, a chat type and a pluggable painter for
 * client-drawn components.
 */
package unnamed;

/** Statics reset at map load by TileRenderer.initTileArrays. */
public class ObjectTypes {
	/** Scene blend grid of 105 by 105 (one extra row and column). */
	static int[][] blendGrid;

	/** The chat type whose messages carry a target byte after the text (OptionCodes.buildCommandPacket). Its id must match the server's. */
	static ChatType targetedType = new ChatType(3);

	/** Draws the components of content type 1338, which the client draws itself (EntityRenderer). */
	interface ComponentPainter {
		void paint(ActorDef def, int x, int y);
	}

	/** Set by the client; null draws nothing. */
	static ComponentPainter componentPainter;

	/**
	 * Does nothing while no painter is set; guard is unused.
	 */
	static void renderComponent(ActorDef def, int x, int y, int guard) {
		if (componentPainter != null) {
			componentPainter.paint(def, x, y);
		}
	}
}
