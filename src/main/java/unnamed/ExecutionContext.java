/*
 * A static sprite archive slot plus getFrames, which passes the group to
 * AnimationSequence.loadModelData and ignores check. Nothing here caches the frames, so each call
 * goes to loadModelData.
 */
package unnamed;

/**
 * Holds the sprite archive and gives animation frame groups to ClientHolder.frameLoader.
 *
 * <p>The script int-stack pointer is IntStackPointer.position (read times -776631127, the same
 * encoding the callers of the former ExecutionContext.intStackSize use); one field must serve
 * both, so there is no intStackSize here.
 */
public class ExecutionContext {
    /** The sprite archive (title screen and interface sprites). */
    static Archive spriteArchive;

    /** The frames of one animation frame group (AnimationSequence.loadModelData). */
    static AnimationFrames getFrames(int group, int check) {
        return AnimationSequence.loadModelData(group);
    }
}
