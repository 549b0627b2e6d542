/*
 * Adds the players a world view holds to that view's scene as ground entities. openChat looks a
 * player up by index and hands it to place, which puts it at the centre of its tile at the ground
 * height there. Each node's placedBuild is compared with the scene's build counter, so a player is
 * added once per build however often it is asked for.
 */
package unnamed;

/**
 * Places the players a world view shows (Context.playerNodes) in its scene
 * (FriendsChatList.handleMemberUpdate, ListRefresher.refresh): each at most once per build of that scene.
 */
public class ChatPanel {
    ChatPanel() {
    }

    /** Places the player with the given index, if the view shows it; flag is passed on as the entity's flag. */
    static void openChat(Context view, int index, boolean flag, byte guard) {
        // A missing index gives null here, and then nothing is placed.
        PlayerNode node = (PlayerNode) view.playerNodes.get(index);
        if (node != null) {
            place(view, node, flag);
        }
    }

    /**
     * Places node at the centre of its tile, on the ground, with a tag of type 0 that packs the
     * player index and the view id. A node already placed in the current build is left alone.
     */
    static void place(Context view, PlayerNode node, boolean flag) {
        // placedBuild is written before anything else, so a repeat call in the same build returns
        // here; once scene.build changes, every player is placed again.
        if (node.placedBuild == view.scene.build) {
            return;
        }
        node.placedBuild = view.scene.build;
        node.sync();
        int x = BitUtil.toLocal(node.localX, 0);
        int y = BitUtil.toLocal(node.localY, 0);
        int height = PathHelper.tileHeight(view, x, y, node.plane, 0, (byte) 0);
        long tag = Trace.packTag(0, 0, 0, 0, true, node.playerIndex * -1857618981, view.id * 1674941469, (byte) 0);
        view.scene.addEntity(node.plane, x, y, height, 60, node, node.player.facing, tag, flag);
    }
}
