/*
 * A scene entity with a start cycle and a tag flag; usesTag returns the flag as stored.
 */
package unnamed;

/**
 * A graphic attached to a scene entity (one node of its effects list), drawn with it from
 * startCycle on.
 */
public class Effect extends SceneEntity {
    /** The game cycle it starts at; read times -982125955. */
    int startCycle;

    /** Whether it is picked together with its entity (takes the entity's tag). */
    boolean tagged;

    boolean usesTag(byte guard) {
        return tagged;
    }
}
