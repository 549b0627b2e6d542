/*
 * Carries where the current animation happens between setup and finish. setup must come before
 * frames advance, because onFrameChanged does nothing while view is null. For each frame it plays
 * the sequence's sounds, either directly for the local player or positioned on a tile for anyone
 * else.
 */
package unnamed;

/**
 * Where the animation being advanced stands (PooledBuffer.sharedState): its world view and
 * position, set by setup before AnimationRenderer.render and dropped by finish, so frame sounds
 * and effects know where they happen.
 */
public class StateHolder {
    Context view;
    int x;
    int y;
    boolean local;

    void setup(Context view, int x, int y, boolean local, int guard) {
        this.view = view;
        this.x = x;
        this.y = y;
        this.local = local;
    }

    void finish(int guard) {
        // Only view is cleared; x, y and local keep their values, but the null view stops any
        // further sounds.
        this.view = null;
    }

    /**
     * Called by CursorStepper for each frame a sequence moves to: the frame's sounds (the
     * sequence's opcode 14 records: sound id, type, loops as size, range as offset, delay as extra)
     * go to client.soundQueue, plain for the local player, else as area sounds on the tile of x, y.
     */
    void onFrameChanged(AnimationSequence sequence, int frame, int guard) {
        // A frame with no entry in labelMap gives null, and nothing plays.
        java.util.List<?> sounds = sequence.labelMap == null ? null : (java.util.List<?>) sequence.labelMap.get(frame);
        if (sounds == null || view == null || client.soundQueue == null) {
            return;
        }
        for (Object entry : sounds) {
            ModelFrame sound = (ModelFrame) entry;
            if (local) {
                // Sounds for the local player are queued without a position.
                client.soundQueue.queueSound(sound.id, sound.size, sound.extra);
            } else {
                // Shifting by 7 turns local units (128 per tile) into tiles; for example, x 640 is
                // tile 5.
                client.soundQueue.enqueueIfRoom(sound.type, sound.id, x >> 7, y >> 7, sound.offset, 0, sound.size, sound.extra);
            }
        }
    }
}
