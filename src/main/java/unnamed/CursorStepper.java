/*
 * Moves an animation's position forward by a number of steps and reports what happened as a bit
 * mask built from the FLAG_ constants. stepForward and stepForwardSimple check that the state has
 * a sequence and update its delay. hasMayaAnim then decides between advanceByOffset, which uses up
 * per-frame lengths, and advanceWrapped, which counts whole frames against getMayaDuration.
 * advanceLooped and advanceRows run the same loop as advanceWrapped. Each advancer reads the frame
 * and cycle from the state, works on local copies, and writes them back in one call at the end,
 * telling an optional StateHolder about frame changes along the way.
 */
package unnamed;

public class CursorStepper {
    /**
     * Set when the cycle count reaches the sequence's limit, or when a wrap still leaves the frame
     * out of range; once set, no further onFrameChanged calls are made in that advance.
     */
    public static final int FLAG_LAST = 2;
    /**
     * Set whenever the frame index runs past the end and is pulled back by one loop length.
     */
    public static final int FLAG_WRAPPED = 1;
    /**
     * Set by both stepForward variants when 780273437 * seq.frameStep equals -1; the literal 8
     * used there is this value.
     */
    public static final int FLAG_EMPTY = 8;
    /**
     * Set as soon as at least one step or frame length has been used up.
     */
    static final int FLAG_MOVED = 4;

    /**
     * Returns 0 and zeroes the delay when the state has no sequence, so no flags are ever reported
     * in that case.
     */
    public static int stepForward(AnimationState state, int steps, StateHolder opts) {
        int flags = 0;
        if (!state.hasSequence(-547871024)) {
            state.setDelay(0, (short) 256);
            return flags;
        } else {
            AnimationSequence seq = state.getSequenceAt(752228892);
            if (-1 == 780273437 * seq.frameStep)
                flags |= 8;

            // A ready sequence resets the delay to 0; otherwise steps are added to the current
            // delay, so the delay grows across calls until the sequence becomes ready.
            if (seq.isReady((byte) -32))
                state.setDelay(0, (short) 256);
            else
                state.setDelay(steps + state.getDelay(620507548), (short) 256);

            // Sequences without the maya flag are advanced by time through frameLengths; the
            // others are advanced by whole frames, and the flags from either path are merged into
            // the result.
            if (!seq.hasMayaAnim(-707819531))
                flags |= advanceByOffset(state, steps, opts);
            else
                flags |= advanceWrapped(state, steps, opts);

            return flags;
        }
    }

    /**
     * Same steps as stepForward (sequence check, delay update, choice of advancer); only the
     * constant arguments passed to the state and sequence calls differ.
     */
    public static int stepForwardSimple(AnimationState state, int steps, StateHolder opts) {
        int flags = 0;
        if (!state.hasSequence(884942233)) {
            state.setDelay(0, (short) 256);
            return flags;
        } else {
            AnimationSequence seq = state.getSequenceAt(545739500);
            if (-1 == 780273437 * seq.frameStep)
                flags |= 8;

            if (seq.isReady((byte) 25))
                state.setDelay(0, (short) 256);
            else
                state.setDelay(steps + state.getDelay(546588811), (short) 256);

            if (!seq.hasMayaAnim(1276374030))
                flags |= advanceByOffset(state, steps, opts);
            else
                flags |= advanceWrapped(state, steps, opts);

            return flags;
        }
    }

    /**
     * Advances animation state by a number of frames, wrapping at the loop length
     */
    static int advanceWrapped(AnimationState state, int steps, StateHolder opts) {
        int flags = 0;
        // When 780273437 * seq.frameStep is positive, steps is reduced by whole multiples of it
        // but kept at least 1 so the final partial cycle is still walked; for example, product 4
        // and steps 10 gives (10-1)/4 = 2, so 8 are removed and 2 remain.
        AnimationSequence seq = state.getSequenceAt(-1965677411);

        // skip whole cycles
        if (780273437 * seq.frameStep > 0 && steps > 0)
            steps -= (steps - 1) / (780273437 * seq.frameStep) * (seq.frameStep * 780273437);

        int frameStep = AnimationState.frameStepOf(state, -1431102927);
        int cycleCount = AnimationState.cycleOf(state, -557190630);

        // Each pass moves one frame and notifies before the wrap check, so a listener can be given
        // an index equal to loopLen just before it wraps.
        while (steps > 0) {
            --steps;
            ++frameStep;
            flags |= FLAG_MOVED;

            if (0 == (flags & FLAG_LAST) && opts != null)
                opts.onFrameChanged(seq, frameStep, -630398320);

            // The loop length is read again on every pass instead of being cached before the loop.
            int loopLen = seq.getMayaDuration(-1509908899);

            // Wrapping subtracts the scaled frameStep rather than resetting to 0, so a frame past
            // the end keeps its overshoot within the new cycle.
            if (frameStep >= loopLen) {
                frameStep -= 780273437 * seq.frameStep;
                ++cycleCount;
                flags |= FLAG_WRAPPED;

                if (cycleCount >= seq.loopOffset * -1013782557)
                    flags |= FLAG_LAST;

                // still out of range after wrapping: stop at frame 0
                if (frameStep < 0 || frameStep >= loopLen) {
                    flags |= FLAG_LAST;
                    frameStep = 0;
                }

                // A second notification reports the frame after the wrap, but only while FLAG_LAST
                // is not set.
                if (0 == (flags & FLAG_LAST) && opts != null)
                    opts.onFrameChanged(seq, frameStep, 1679551068);
            }
        }

        // Frame and cycle are written together only after the loop ends, so the state is never
        // seen half advanced by this method.
        AnimationState.setFrameAndCycle(state, frameStep, cycleCount, -1787458532);
        return flags;
    }

    /**
     * Advances animation state by a time offset, consuming frame lengths, wrapping
     */
    static int advanceByOffset(AnimationState state, int offset, StateHolder opts) {
        int flags = 0;
        // When both scaled values are positive, the offset is cut down with %, for example offset
        // 70 with a total of 30 becomes 10; a negative offset keeps its sign under Java's %.
        AnimationSequence seq = state.getSequenceAt(-1188339784);

        // reduce the offset to within one full cycle
        if (seq.frameStep * 780273437 > 0 && seq.totalFrameLength * 86449255 > 0)
            offset %= seq.totalFrameLength * 86449255;

        int frameStep = AnimationState.frameStepOf(state, 481257475);
        // frameOff is the time already spent inside the current frame; adding the offset to it
        // gives the position to walk from.
        int frameOff = state.getFrame(-1840133392);
        int cycleCount = AnimationState.cycleOf(state, 35866272);

        // frame index past the end: restart from the first frame
        if (frameStep >= seq.frameIds.length) {
            // Resetting both values keeps the frameLengths lookup below within bounds when the
            // stored index is too large.
            frameStep = 0;
            frameOff = 0;
        }

        int remFrames = frameOff + offset;

        // Whole frame lengths are used up while the remainder is strictly greater than the current
        // frame's length, so a remainder equal to the length stays in that frame; for example,
        // lengths {5,5,5}, frameOff 2 and offset 9 give 11, then 6 in frame 1, then 1 in frame 2.
        while (remFrames > seq.frameLengths[frameStep]) {
            remFrames -= seq.frameLengths[frameStep];
            ++frameStep;
            flags |= FLAG_MOVED;

            if (0 == (flags & FLAG_LAST) && opts != null)
                opts.onFrameChanged(seq, frameStep, 549526393);

            // After a wrap the index is either back in range or forced to 0, which keeps the next
            // frameLengths lookup in the loop condition valid.
            if (frameStep >= seq.frameIds.length) {
                frameStep -= 780273437 * seq.frameStep;
                ++cycleCount;
                flags |= FLAG_WRAPPED;

                if (cycleCount >= seq.loopOffset * -1013782557)
                    flags |= FLAG_LAST;

                // still out of range after wrapping: stop at frame 0
                if (frameStep < 0 || frameStep >= seq.frameIds.length) {
                    flags |= FLAG_LAST;
                    frameStep = 0;
                }

                if (0 == (flags & FLAG_LAST) && opts != null)
                    opts.onFrameChanged(seq, frameStep, -1198076194);
            }
        }

        // Stores the final frame, the time left inside it, and the cycle count in one call.
        AnimationState.setFrameState(state, frameStep, remFrames, cycleCount, (byte) -32);
        return flags;
    }

    /**
     * Construction always throws Error, so the class is used only through its static members.
     */
    CursorStepper()
            throws Throwable {
        throw new Error();
    }

    /**
     * Same loop as advanceWrapped: cycles are skipped first, then one frame per step with wrapping
     * at getMayaDuration and the cycle limit.
     */
    static int advanceLooped(AnimationState state, int steps, StateHolder opts) {
        int flags = 0;
        AnimationSequence seq = state.getSequenceAt(-1407240925);

        // skip whole cycles
        if (780273437 * seq.frameStep > 0 && steps > 0)
            steps -= (steps - 1) / (780273437 * seq.frameStep) * (seq.frameStep * 780273437);

        int frameStep = AnimationState.frameStepOf(state, 1592467296);
        int cycleCount = AnimationState.cycleOf(state, -449756272);

        while (steps > 0) {
            --steps;
            ++frameStep;
            flags |= FLAG_MOVED;

            if (0 == (flags & FLAG_LAST) && opts != null)
                opts.onFrameChanged(seq, frameStep, 584011578);

            int loopLen = seq.getMayaDuration(-1509908899);

            if (frameStep >= loopLen) {
                frameStep -= 780273437 * seq.frameStep;
                ++cycleCount;
                flags |= FLAG_WRAPPED;

                if (cycleCount >= seq.loopOffset * -1013782557)
                    flags |= FLAG_LAST;

                // still out of range after wrapping: stop at frame 0
                if (frameStep < 0 || frameStep >= loopLen) {
                    flags |= FLAG_LAST;
                    frameStep = 0;
                }

                if (0 == (flags & FLAG_LAST) && opts != null)
                    opts.onFrameChanged(seq, frameStep, 1397593300);
            }
        }

        AnimationState.setFrameAndCycle(state, frameStep, cycleCount, -1078050970);
        return flags;
    }

    /**
     * Returns handle.key times 16851769 in int arithmetic, which wraps silently on overflow.
     */
    public static int getHandle(Handle handle) {
        if (handle == null)
            handle.reset();
        return handle.key * 16851769;
    }

    /**
     * Advances animation state frame by frame, wrapping at the loop length
     */
    static int advanceRows(AnimationState state, int steps, StateHolder opts) {
        // Same frame-by-frame walk as advanceWrapped and advanceLooped, ending with
        // setFrameAndCycle on the local frame and cycle values.
        int flags = 0;
        AnimationSequence seq = state.getSequenceAt(1933871695);

        // skip whole cycles
        if (780273437 * seq.frameStep > 0 && steps > 0)
            steps -= (steps - 1) / (780273437 * seq.frameStep) * (seq.frameStep * 780273437);

        int frameStep = AnimationState.frameStepOf(state, -314314164);
        int cycleCount = AnimationState.cycleOf(state, 1364351);

        while (steps > 0) {
            --steps;
            ++frameStep;
            flags |= FLAG_MOVED;

            if (0 == (flags & FLAG_LAST) && opts != null)
                opts.onFrameChanged(seq, frameStep, 1308887512);

            int loopLen = seq.getMayaDuration(-1509908899);

            if (frameStep >= loopLen) {
                frameStep -= 780273437 * seq.frameStep;
                ++cycleCount;
                flags |= FLAG_WRAPPED;

                if (cycleCount >= seq.loopOffset * -1013782557)
                    flags |= FLAG_LAST;

                // still out of range after wrapping: stop at frame 0
                if (frameStep < 0 || frameStep >= loopLen) {
                    flags |= FLAG_LAST;
                    frameStep = 0;
                }

                if (0 == (flags & FLAG_LAST) && opts != null)
                    opts.onFrameChanged(seq, frameStep, -404385462);
            }
        }

        AnimationState.setFrameAndCycle(state, frameStep, cycleCount, -1633427180);
        return flags;
    }
}
