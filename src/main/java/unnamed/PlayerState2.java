/*
 * Describes one world entity as its parent view places it: a fine-unit local position, a facing
 * angle, the ground height held in path, and the Context of the view it carries. resolveAction
 * decides what a click does, putting MOVE ahead of the type's own action whenever the local player
 * is aboard. resolveTarget and computeContext give the height and the angle it is placed with.
 */
package unnamed;

import net.runelite.api.WorldEntity;

/**
 * A world entity: a moving object that carries its own world view. Kept in the top level view's
 * entities table under its id.
 */
public class PlayerState2 extends SceneEntity implements WorldEntity {
	/** Entity id (also the id of the world view it carries); read ×-1930088645. */
	public int id;

	public PlayerState2(int id) {
		// Stored times 365941235; reading it times -1930088645 gives back the id passed in.
		this.id = id * 365941235;
	}

	/** Position in its parent view, in fine units (128 per tile). */
	int localX;
	int localY;

	public int getLocalX(int guard) {
		return this.localX;
	}

	public int getLocalY(int guard) {
		return this.localY;
	}

	/** Its type: whether it can be clicked and what a click does. */
	WorldSpawnType definition = WorldSpawnType.DEFAULT;

	/** The world view it carries (the one with its id). */
	Context context;

	/** Packed first into its scene tag (FriendsChatList.handleMemberUpdate). */
	int priority;

	/** The ground height it stands at in its parent view. */
	final EntityHeight path = new EntityHeight();

	/** Whether it was last placed as the entity the local scene is built from. */
	boolean flag;

	/** Its facing angle, 0..2047. */
	int orientation;

	int getPriority(int guard) {
		return this.priority;
	}

	void setFlag(boolean flag, int guard) {
		this.flag = flag;
	}

	/** The facing angle it is placed with. */
	int computeContext(int guard) {
		return this.orientation;
	}

	/**
	 * What a click on it does: MOVE while the local player is aboard, else its type's action
	 * (NONE without a type).
	 */
	static ActionType resolveAction(PlayerState2 state, boolean aboard, int guard) {
		if (aboard) {
			return ActionType.MOVE;
		}
		// A null definition yields NONE instead of throwing; the field starts as DEFAULT, so this
		// case needs the field to be set to null later.
		return state.definition == null ? ActionType.NONE : state.definition.action;
	}

	/** The height it is placed at: the one last set on its path. */
	static int resolveTarget(PlayerState2 state, int guard) {
		return state.path.height;
	}
}
