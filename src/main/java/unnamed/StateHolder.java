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
        this.view = null;
    }

    /**
     * Called by CursorStepper for each frame a sequence moves to. The sequences decoded here carry
     * no per-frame sounds or effects, so nothing is started; the position stays for those that do.
     */
    void onFrameChanged(AnimationSequence sequence, int frame, int guard) {
    }
}
