/*
 * Produces a piecewise-linear envelope from (x, y) breakpoints, both on a 0 to 65535 scale, one
 * interpolated value per call. The stepping state keeps the value with 15 fraction bits. Each time
 * position reaches the current segment's limit, it loads the next breakpoint, scales that point's
 * x by frame_size into a sample index and computes a per-sample slope. reset rewinds the stepping
 * without changing the points. The decode methods replace the breakpoint list, some after reading
 * a start value and two ints.
 */
package unnamed;

public class EnvelopeSampler {
    /**
     * Sample index at which the current segment ends; reaching it loads the next breakpoint.
     */
    int limit;

    int segmentEnd;

    int startValue;

    int endValue;

    int[] xPoints;

    int[] yPoints;

    /**
     * Running value in fixed point with 15 fraction bits; a y of 65535 shifted by 15 still fits in
     * an int.
     */
    int currentValue;

    /**
     * Breakpoint the current segment heads toward; it stays at pointCount-1 once the last point is
     * reached, so the last y is held from then on.
     */
    int segmentIndex;

    /**
     * Per-sample increment in the same fixed point.
     */
    int slope;

    int pointCount = 2;

    int position;

    /**
     * The default envelope is a straight ramp from (0,0) to (65535,65535).
     */
    EnvelopeSampler() {
        xPoints = new int[2];
        yPoints = new int[2];
        xPoints[0] = 0;
        xPoints[1] = 65535;
        yPoints[0] = 0;
        yPoints[1] = 65535;
    }

    /**
     * Returns the value from before this step's increment, so a segment's first sample is exactly
     * the breakpoint's y. With the default ramp and frame_size 100, the first call loads y=0, sets
     * limit to 65535/65536*100 truncated to 99 and slope to (65535<<15)/99, and returns 0. Later
     * calls rise by about 662 per sample.
     */
    final int nextSample(int frame_size) {
        if (position >= limit) {
            currentValue = yPoints[segmentIndex++] << 15;
            if (segmentIndex >= pointCount)
                segmentIndex = pointCount - 1;
            limit = (int) (xPoints[segmentIndex] / 65536.0 * frame_size);
            // If the new limit is not ahead of position, for example when two breakpoints map to
            // the same sample, the previous slope is kept.
            if (limit > position)
                slope = ((yPoints[segmentIndex] << 15) - currentValue) / (limit - position);
        }
        currentValue += slope;
        position++;
        return (currentValue - slope) >> 15;
    }

    /**
     * Same stepping as nextSample.
     */
    final int nextSampleAlt(int frame_size) {
        if (position >= limit) {
            currentValue = yPoints[segmentIndex++] << 15;
            if (segmentIndex >= pointCount)
                segmentIndex = pointCount - 1;
            limit = (int) (xPoints[segmentIndex] / 65536.0 * frame_size);
            if (limit > position)
                slope = ((yPoints[segmentIndex] << 15) - currentValue) / (limit - position);
        }
        currentValue += slope;
        position++;
        return (currentValue - slope) >> 15;
    }

    final int nextSampleAlt2(int frame_size) {
        if (position >= limit) {
            currentValue = yPoints[segmentIndex++] << 15;
            if (segmentIndex >= pointCount)
                segmentIndex = pointCount - 1;
            limit = (int) (xPoints[segmentIndex] / 65536.0 * frame_size);
            if (limit > position)
                slope = ((yPoints[segmentIndex] << 15) - currentValue) / (limit - position);
        }
        currentValue += slope;
        position++;
        return (currentValue - slope) >> 15;
    }

    /**
     * Reads the start value, end value and segment end, then replaces the breakpoints through
     * decodeTail.
     */
    final void decodeFull(ByteStream buffer) {
        startValue = buffer.readUByteRawAlt((byte) -8);
        endValue = buffer.readInt((byte) -2);
        segmentEnd = buffer.readInt((byte) -127);
        decodeTail(buffer);
    }

    final void decodeHeader(ByteStream buffer) {
        startValue = buffer.readUByteRawAlt((byte) 46);
        endValue = buffer.readInt((byte) -88);
        segmentEnd = buffer.readInt((byte) -45);
        decodeTail(buffer);
    }

    /**
     * Reads a count and then that many interleaved x,y pairs, replacing both arrays. A count of 0
     * leaves empty arrays, which the next sample step would index past.
     */
    final void decodePointsA(ByteStream buffer) {
        pointCount = buffer.readUByteRawAlt((byte) 34);
        xPoints = new int[pointCount];
        yPoints = new int[pointCount];
        for (int i = 0; i < pointCount; i++) {
            xPoints[i] = buffer.readShort(1697176982);
            yPoints[i] = buffer.readShort(1696490726);
        }
    }

    final void decodePointsB(ByteStream buffer) {
        pointCount = buffer.readUByteRawAlt((byte) -68);
        xPoints = new int[pointCount];
        yPoints = new int[pointCount];
        for (int i = 0; i < pointCount; i++) {
            xPoints[i] = buffer.readShort(1413763190);
            yPoints[i] = buffer.readShort(442283038);
        }
    }

    final void decodePoints(ByteStream buffer) {
        pointCount = buffer.readUByteRawAlt((byte) 15);
        xPoints = new int[pointCount];
        yPoints = new int[pointCount];
        for (int i = 0; i < pointCount; i++) {
            xPoints[i] = buffer.readShort(2076795166);
            yPoints[i] = buffer.readShort(1782205730);
        }
    }

    final void decodePointsC(ByteStream buffer) {
        pointCount = buffer.readUByteRawAlt((byte) -34);
        xPoints = new int[pointCount];
        yPoints = new int[pointCount];
        for (int i = 0; i < pointCount; i++) {
            xPoints[i] = buffer.readShort(2103363263);
            yPoints[i] = buffer.readShort(485075583);
        }
    }

    /**
     * Rewinds stepping to the first breakpoint. This is needed before a new run, because otherwise
     * position and limit carry over from the last one.
     */
    final void reset() {
        limit = 0;
        segmentIndex = 0;
        slope = 0;
        currentValue = 0;
        position = 0;
    }

    final void resetAlt() {
        limit = 0;
        segmentIndex = 0;
        slope = 0;
        currentValue = 0;
        position = 0;
    }

    /**
     * lastActive is multiplied by a fixed long constant before the comparison. A decompressor that
     * is not active is left alone.
     */
    public static void expireIfIdle(Decompressor decompressor) {
        // closes after one minute without activity
        if (decompressor.active && (decompressor.lastActive * 8501506455667353127L
                           < TimeClock.getAdjustedTime((short) 134) - 60000L))
            decompressor.close((byte) 43);
    }

    final int sampleAt(int frame_size) {
        if (position >= limit) {
            currentValue = yPoints[segmentIndex++] << 15;
            if (segmentIndex >= pointCount)
                segmentIndex = pointCount - 1;
            limit = (int) (xPoints[segmentIndex] / 65536.0 * frame_size);
            if (limit > position)
                slope = ((yPoints[segmentIndex] << 15) - currentValue) / (limit - position);
        }
        currentValue += slope;
        position++;
        return (currentValue - slope) >> 15;
    }

    /**
     * Returns regionId times a fixed constant in int arithmetic, which wraps on overflow.
     */
    public static int getRate(ClientPreferences preferences) {
        return -1246914735 * preferences.regionId;
    }

    final void decodeBase(ByteStream buffer) {
        startValue = buffer.readUByteRawAlt((byte) 84);
        endValue = buffer.readInt((byte) -82);
        segmentEnd = buffer.readInt((byte) -121);
        decodeTail(buffer);
    }

    /**
     * For a non-null sampler, clears the same five stepping fields as reset.
     */
    public static void resetStatic(EnvelopeSampler sampler) {
        if (sampler == null)
            sampler.clearState();
        else {
            sampler.limit = 0;
            sampler.segmentIndex = 0;
            sampler.slope = 0;
            sampler.currentValue = 0;
            sampler.position = 0;
        }
    }

    /**
     * The arrays are sized from the count just read, so pointCount always matches their length
     * after a decode.
     */
    final void decodeTail(ByteStream buffer) {
        pointCount = buffer.readUByteRawAlt((byte) 12);
        xPoints = new int[pointCount];
        yPoints = new int[pointCount];
        for (int i = 0; i < pointCount; i++) {
            xPoints[i] = buffer.readShort(1025431798);
            yPoints[i] = buffer.readShort(1902875992);
        }
    }

    public static int getCount(TextBuffer text) {
        return 1054098139 * text.lineSpacing;
    }

    /**
     * Clears only startValue, slope and segmentIndex; position, limit and currentValue keep their
     * values, unlike reset.
     */
    final void clearState() {
        startValue = 0;
        slope = 0;
        segmentIndex = 0;
        startValue = 0;
        segmentIndex = 0;
    }

    /**
     * Static form of nextSample that steps the given sampler.
     */
    public static int nextSampleStatic(EnvelopeSampler sampler, int frame_size) {
        if (sampler.position >= sampler.limit) {
            sampler.currentValue = sampler.yPoints[sampler.segmentIndex++] << 15;
            if (sampler.segmentIndex >= sampler.pointCount)
                sampler.segmentIndex = sampler.pointCount - 1;
            sampler.limit = (int) (sampler.xPoints[sampler.segmentIndex] / 65536.0 * frame_size);
            if (sampler.limit > sampler.position)
                sampler.slope = (((sampler.yPoints[sampler.segmentIndex]) << 15) - sampler.currentValue) / (sampler.limit - sampler.position);
        }
        sampler.currentValue += sampler.slope;
        sampler.position++;
        return (sampler.currentValue - sampler.slope) >> 15;
    }

    /**
     * Reads only the breakpoint list into the given sampler, as decodeTail does.
     */
    public static void decodeStatic(EnvelopeSampler sampler, ByteStream buffer) {
        if (sampler == null)
            sampler.decodeBase(buffer);
        sampler.pointCount = buffer.readUByteRawAlt((byte) -102);
        sampler.xPoints = new int[sampler.pointCount];
        sampler.yPoints = new int[sampler.pointCount];
        for (int i = 0; i < sampler.pointCount; i++) {
            sampler.xPoints[i] = buffer.readShort(1542840078);
            sampler.yPoints[i] = buffer.readShort(1326172423);
        }
    }
}
