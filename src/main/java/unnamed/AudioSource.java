/*
 * Defines the pull interface that every mixable sound implements. A subclass supplies mixSamples
 * and skipSamples, and the renamed variants here all forward to those two, so overriding the pair
 * covers them all. The child-walking methods return null by default, so a walker on a plain source
 * stops at once. A container overrides firstSource and nextSource, and the other accessors follow
 * from those.
 */
package unnamed;

/**
 * A source of PCM samples the mixer pulls from. mixSamples adds length samples into a buffer from
 * an offset; skipSamples advances the same way without output. A source that holds other sources
 * (the mixer) walks them with the firstSource/nextSource family; a plain source has none.
 * An inactive source is skipped instead of mixed (mixInto).
 */
public abstract class AudioSource extends SceneEntity {
    /** False while the source is paused: it keeps its place in time but adds nothing. */
    volatile boolean active = true;

    /** Adds length samples, starting at buffer[offset]. */
    public abstract void mixSamples(int[] buffer, int offset, int length);

    /** Advances length samples without output. */
    public abstract void skipSamples(int length);

    public void mixSamplesAlt(int[] buffer, int offset, int length) {
        mixSamples(buffer, offset, length);
    }

    public void skipSamplesBlock(int length) {
        skipSamples(length);
    }

    public void skipFrames(int length) {
        skipSamples(length);
    }

    protected AudioSource firstSource() {
        // Null means the source has no children.
        return null;
    }

    protected AudioSource nextSource() {
        return null;
    }

    protected AudioSource advanceSource() {
        return nextSource();
    }

    protected AudioSource currentSource() {
        return nextSource();
    }

    protected AudioSource pollSource() {
        return nextSource();
    }

    protected AudioSource followSource() {
        return nextSource();
    }

    protected AudioSource firstSourceChecked() {
        return firstSource();
    }

    protected AudioSource firstSourceAlt() {
        return firstSource();
    }

    /** Samples of silence the source still has queued before its output starts; none by default. */
    protected int zeroCount() {
        return 0;
    }

    protected int zeroCount2() {
        return zeroCount();
    }

    /** Mixes source into buffer when it is active, otherwise lets the same span of time pass. */
    public static void mixInto(AudioSource source, int[] buffer, int offset, int length) {
        // active is read once, so one block is either mixed or skipped as a whole, even if another
        // thread changes the flag meanwhile.
        if (source.active) {
            source.mixSamples(buffer, offset, length);
        } else {
            // Skipping advances a paused source by the same length, so sources that count output
            // samples, such as AudioStream, still move on while silent.
            source.skipSamples(length);
        }
    }
}
