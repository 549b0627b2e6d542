/*
 * Carries an npc's scene state: its definition, fine position, size, facing, model height and
 * attached effects. The int fields noted with a multiplier must be read through it, not used raw.
 * Whether the slot is live and what name it shows both depend only on definition being non-null,
 * so clearing the definition empties the slot.
 */
package unnamed;

import net.runelite.api.NPC;

/**
 * An npc as seen by a world view's npc table.
 */
public class Settings3 extends SceneEntity implements NPC {

	/** Where this npc's events go (ColorState.setHandler). */
	Handler handler;

	/** Called only from `if (settings == null) settings.check()` guards, which throw before it runs. */
	void check() {
	}

	/** The npc's definition. */
	Flags definition;

	/** The level shown instead of the definition's; read ×1100713367 (-1: the definition's, 0: none). */
	int levelOverride = 1574452697;

	/** The name shown in menus: the definition's. */
	String getDisplayName(byte guard) {
		// A missing definition gives a null name rather than an exception, so callers must handle
		// null.
		return definition == null ? null : definition.name;
	}

	/** Fine position (128 units a tile); read ×-1254596105 and ×-1009984759. */
	int tileX;
	int tileY;

	/** Size in tiles; read ×-2106839931. */
	int sizeX = 1283255373;

	/** The npc's index; read ×-1857618981. */
	int typeId;

	/** client.gameCycle of its last placement in the scene. */
	int lastDrawCycle;

	/** Facing angle; read ×1559125397. */
	int angle;

	/** Facing 0..2047 as last placed (Rotation.compute). */
	int rotation;

	/** Draw flags handed to the scene. */
	int renderFlags;

	/** Number of effects attached; read ×-1126782829. */
	int effectCount;

	/** The effects attached (Effect nodes). */
	NodeDeque effects = new NodeDeque();

	/** Height of its model, set when the model is built. */
	int modelHeight;

	/** Whether the slot holds an npc. */
	boolean isActive(int guard) {
		return definition != null;
	}

	int getHeight(byte guard) {
		// Returns the raw height set when the model is built; it stays zero before any model
		// exists.
		return modelHeight;
	}
}
