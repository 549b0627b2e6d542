/*
 * Holds a scaled plane index and looks up the entity the local player stands on.
 */
package unnamed;

/**
 * The plane index of a world view (read times -457350413, as Context.plane), as
 * IntPair.applyRange hands it to ContentType.apply.
 */
public class SceneHolder {
    int index;

    /**
     * The world entity the local player stands on (client.playerContextId), or null on the top
     * level.
     */
    static PlayerState2 getPlayerState(int guard) {
        // A scaled id of 0 means the top level and yields null; any other id is looked up in
        // client.contexts.
        int id = client.playerContextId * 848761555;
        return id == 0 ? null : client.contexts.getPlayerStateAt(id, (byte) 0);
    }
}
