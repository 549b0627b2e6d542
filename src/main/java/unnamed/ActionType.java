/*
 * Lists the click outcomes that PlayerState2.resolveAction chooses between for a world entity.
 */
package unnamed;

/**
 * What a click on a world entity does (PlayerState2.resolveAction): nothing, walk on it (the
 * local player is aboard), or act on it from outside.
 */
public enum ActionType {
    NONE,
    MOVE,
    ATTACK
}
