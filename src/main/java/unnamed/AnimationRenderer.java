/*
 * Wraps CursorStepper.stepForward and rethrows any runtime failure through ExceptionWrapper,
 * tagged with this method's marker.
 */
package unnamed;

/**
 * Moves an animation state on by a number of client cycles: the same as CursorStepper.stepForward.
 * The result has bit 0 (CursorStepper.FLAG_WRAPPED) set when the sequence ran past its end (the
 * caller then clears it).
 */
public class AnimationRenderer {
    static int render(AnimationState state, int delta, StateHolder where, int guard) {
        try {
            return CursorStepper.stepForward(state, delta, where);
        } catch (RuntimeException e) {
            // Only RuntimeExceptions are wrapped; the tag ties the failure to this call.
            throw ExceptionWrapper.wrapException(e, "ar.rd(" + ')');
        }
    }
}
