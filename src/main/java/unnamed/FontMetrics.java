/*
 * One set of static fields shared by all text drawing. The instance method resetAll carries no
 * data of its own: it only forwards this object and the span to AudioChannel.resetState, which
 * works on those statics.
 */
package unnamed;

/**
 * Shared text-drawing state (AudioChannel.resetState): the span start..end being drawn (with a
 * second copy of each), the last value drawn (-1 for none), the scale (256 = 1.0), an offset and
 * flags.
 */
public class FontMetrics {
    static int lastValue = -1;
    static int lastValueAlt = -1;
    static int start;
    static int startAlt;
    static int end;
    static int endAlt;
    static int scale = 256;
    static int offset;
    static int flags;

    /** Resets the shared state to the span start..end. */
    void resetAll(int start, int end) {
        AudioChannel.resetState(this, start, end);
    }
}
