/*
 * Passes each node of the view's player list to ChatPanel.place with false. Every node must be a
 * PlayerNode, or the cast throws.
 */
package unnamed;

/** Places every player a world view shows in its scene (FriendsChatList.handleMemberUpdate). */
public class ListRefresher {
    ListRefresher() {
    }

    /** Places each player of view.playerNodes not yet placed in this build of its scene. */
    static void refresh(Context view, int guard) {
        for (Object node : view.playerNodes) {
            ChatPanel.place(view, (PlayerNode) node, false);
        }
    }
}
