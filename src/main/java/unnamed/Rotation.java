/*
 * Decodes the npc's stored angle and masks it to 0..2047, so 2048 wraps to 0.
 */
package unnamed;

/**
 * Facing of scene entities.
 */
public class Rotation {

    /** The direction the npc faces, 0..2047. */
    static int compute(Settings3 npc, byte guard) {
        return npc.angle * 1559125397 & 2047;
    }
}
