/*
 * Bundles the two lists behind one shared instance. The constructor builds an empty friend list
 * and an ignore-list decoder tied to the given context, and instance stays null until it is set.
 */
package unnamed;

/**
 * The local player's friend list and ignore list (FriendsChatEntry asks them whether a chat member
 * is a friend or ignored). The program's start sets instance.
 */
public class SocialState {
    static SocialState instance;

    final FriendList friendList;
    /** The ignore list (up to 400 names), filled by the ignore-list packet (TileDecoder.readTiles). */
    final TileDecoder ignoreList;

    SocialState(ClientContext context) {
        this.friendList = new FriendList();
        this.ignoreList = new TileDecoder(context);
    }
}
