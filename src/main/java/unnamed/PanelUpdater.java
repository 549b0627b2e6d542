/*
 * Holds the archive of client scripts and places a world view's entities into its scene.
 */
package unnamed;

/** Holds the archive of client scripts; set at start-up. */
public class PanelUpdater {
	static Archive index;

	/**
	 * Places the world entities a view holds (view.entities) in its scene, each with the view
	 * it carries (FriendsChatList.handleMemberUpdate); one without a view yet is skipped.
	 */
	static void update(Context view, byte guard) {
		for (Object node : view.entities) {
			// Every entry must be a PlayerState2; an entry of any other type throws a
			// ClassCastException.
			PlayerState2 entity = (PlayerState2) node;
			if (entity.context != null) {
				FriendsChatList.handleMemberUpdate(view, entity, false, (byte) 0);
			}
		}
	}
}
