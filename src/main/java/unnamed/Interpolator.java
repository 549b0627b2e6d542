/*
 * Evaluates a curve in two ways. evaluate uses the plain cubic. Through keys the curve is
 * keyframed, and the current segment's coefficients are cached. setKeys links the keys, and
 * findSegment picks the segment and marks the cache stale when the segment changes. valueAt hands
 * the work to AmbientSoundSource.evaluateCurve.
 */
package unnamed;

/**
 * A cubic curve segment f(t) = cubic t^3 + quadratic t^2 + linear t + base, t = x - origin,
 * fitted by TextureStore.setInterpolation, over the positions start..end.
 */
public class Interpolator {
    float origin;
    float cubic;
    float quadratic;
    float linear;
    float base;
    int start;
    int end;

    /** The value of the curve at x. */
    float evaluate(float x) {
        float t = x - origin;
        // Horner form, three multiplies. Example: cubic 1, everything else 0, origin 2 and x 4
        // give t = 2 and a value of 8.
        return ((cubic * t + quadratic) * t + linear) * t + base;
    }

    /** Back to a flat zero curve over an empty range. */
    void reset() {
        // The chained assignment sets the origin and every cubic coefficient to 0, so evaluate
        // returns 0 for any x. The keyframe fields are not touched.
        origin = cubic = quadratic = linear = base = 0.0F;
        start = end = 0;
    }

    int getStart(byte guard) {
        return start;
    }

    int getEnd(int guard) {
        return end;
    }

    /** The curve's value at a frame (used by the type-5 colour pass of ModelUtils). */
    float valueAt(int frame, int guard) {
        return AmbientSoundSource.evaluateCurve(this, (float) frame, -1013737609);
    }

    /*
     * The keyframe form of the curve (AmbientSoundSource.evaluateCurve): keys in time order
     * (AnimBounds: index the time, stored times the inverse of 157988587, minX the value,
     * minY/minZ the incoming and maxX/maxY the outgoing tangent, child the next key), what happens
     * before the first and after the last key (CodeEnum.ZERO holds the end value, others
     * extrapolate), and the cached coefficients of the current segment: for weighted tangents the
     * Bezier x(t) (coeffA t^3 + coeffB t^2 + coeffC t + coeffD) over startX..endX and y(t)
     * (yCoeff0 + yCoeff1 t + yCoeff2 t^2 + yCoeff3 t^3); otherwise the cubic above.
     */
    AnimBounds[] keys;
    CodeEnum preBehavior = CodeEnum.ZERO;
    CodeEnum postBehavior = CodeEnum.ZERO;
    /** True when every key has the same value. */
    boolean isStatic;
    boolean weighted;
    /** True when the cached coefficients are not those of segment. */
    boolean dirty = true;
    boolean linearX;
    AnimBounds segment;
    float startX;
    float endX;
    float coeffA;
    float coeffB;
    float coeffC;
    float coeffD;
    float yCoeff0;
    float yCoeff1;
    float yCoeff2;
    float yCoeff3;

    /** Sets the keys, linking each to the next. */
    void setKeys(AnimBounds[] keys) {
        this.keys = keys;
        // Starts true and turns false at the first key whose value differs from key 0's value; an
        // empty array leaves it true.
        isStatic = true;
        for (int i = 0; i < keys.length; i++) {
            // The last key's child is null, which ends the chain.
            keys[i].child = i + 1 < keys.length ? keys[i + 1] : null;
            if (keys[i].minX != keys[0].minX) {
                isStatic = false;
            }
        }
        // The cached segment is cleared and marked dirty, so its coefficients are rebuilt for the
        // new keys.
        segment = null;
        dirty = true;
    }

    int getKeyCount(int guard) {
        return keys == null ? 0 : keys.length;
    }

    /** The last key at or before position (null before the first); marks the cache dirty when the segment changes. */
    AnimBounds findSegment(float position, int guard) {
        AnimBounds found = null;
        // Relies on keys in time order, since the scan stops at the first key later than position.
        // Keys at times 0, 10 and 20 with position 15 give the key at 10; position -1, or null
        // keys, give null.
        for (int i = 0; i < getKeyCount(guard) && keys[i].index * 157988587 <= position; i++) {
            found = keys[i];
        }
        // Compared by identity, so repeated lookups inside one segment keep the cached
        // coefficients.
        if (found != segment) {
            segment = found;
            dirty = true;
        }
        return found;
    }
}
