/*
 * Declares the per-value start, end and target terms that subclasses compute, and leaves the curve
 * stepping to CurveSampler. The static create is separate from the tween: it reads image frames
 * through Finder.findEntries.
 */
package unnamed;

/**
 * A tween of several values along one of the shared curves (CurveSampler): each value blends from
 * its start term to its end term by the sampler's current value. AnimatedRange is the six-value one.
 */
public abstract class EntryFactory extends CurveSampler {

    EntryFactory(int count, int curve) {
        super(count, curve);
    }

    public abstract int lerpStart();

    public abstract int computeAt(int i);

    public abstract int lerpEnd();

    public abstract int computeTarget(int i);

    public abstract int lerpTarget();

    public abstract int lerpCurrent();

    public abstract int lerpMinStart();

    public abstract int computeMin(int i);

    public abstract int lerpTargetMax();

    public abstract int lerpTargetMin();

    public abstract int lerpTargetAlt();

    /** The first image of file in group (TileGrid.findEntry), or null when the archive lacks the file. */
    public static Entry create(Archive archive, int group, int file, int guard) {
        Entry[] entries = Finder.findEntries(archive, group, file, guard);
        // Only the first frame is returned; the other frames of a multi-frame file are dropped.
        return entries == null ? null : entries[0];
    }
}
