/*
 * Computes easing curves: apply clamps the progress, splits the ordinal into a curve family and an
 * in, out or in-out kind, and builds out and in-out from easeIn; applyMaya only forwards a
 * skeletal pose to Model2.
 */
package unnamed;

/**
 * Easing curves: each maps progress 0..1 to an eased 0..1 (back and elastic overshoot a little).
 * curves holds all of them by index 0..27.
 */
public enum ConstantTable {
    LINEAR, SINE_IN, SINE_OUT, SINE_IN_OUT, QUAD_IN, QUAD_OUT, QUAD_IN_OUT, CUBIC_IN, CUBIC_OUT, CUBIC_IN_OUT,
    QUART_IN, QUART_OUT, QUART_IN_OUT, QUINT_IN, QUINT_OUT, QUINT_IN_OUT, EXPO_IN, EXPO_OUT, EXPO_IN_OUT,
    CIRC_IN, CIRC_OUT, CIRC_IN_OUT, BACK_IN, BACK_OUT, BACK_IN_OUT, ELASTIC_IN, ELASTIC_OUT, ELASTIC_IN_OUT;

    public static final ConstantTable DEFAULT = LINEAR;
    public static final ConstantTable[] curves = values();

    /** The eased value at progress t (clamped to 0..1). */
    public double apply(double t) {
        t = Math.max(0.0, Math.min(1.0, t));
        // The ordinals after LINEAR come in threes per family: CUBIC_OUT is ordinal 8, so family
        // (8 - 1) / 3 = 2 (cubic) and kind (8 - 1) % 3 = 1 (out).
        int family = ordinal() == 0 ? -1 : (ordinal() - 1) / 3;
        int kind = ordinal() == 0 ? 0 : (ordinal() - 1) % 3;
        if (family < 0) {
            return t;
        }
        if (kind == 0) {
            return easeIn(family, t);
        }
        if (kind == 1) {
            // Out mirrors in about the centre: for cubic at t = 0.5 this gives 1 - 0.125 = 0.875.
            return 1.0 - easeIn(family, 1.0 - t);
        }
        // In-out runs in over the first half and mirrored in over the second, each squeezed to
        // half height: cubic at t = 0.25 gives 0.5³ / 2 = 0.0625.
        return t < 0.5 ? easeIn(family, 2.0 * t) / 2.0 : 1.0 - easeIn(family, 2.0 - 2.0 * t) / 2.0;
    }

    static double easeIn(int family, double t) {
        switch (family) {
            case 0:
                return 1.0 - Math.cos(t * Math.PI / 2.0);
            case 1:
                return t * t;
            case 2:
                return t * t * t;
            case 3:
                return t * t * t * t;
            case 4:
                return t * t * t * t * t;
            case 5:
                // 2^(10t - 10) is not zero at t = 0, so that end is forced to 0.
                return t == 0.0 ? 0.0 : Math.pow(2.0, 10.0 * t - 10.0);
            case 6:
                return 1.0 - Math.sqrt(1.0 - t * t);
            case 7:
                return 2.70158 * t * t * t - 1.70158 * t * t;
            default:
                // The endpoints are returned as they are, so 0 and 1 map exactly.
                return t == 0.0 || t == 1.0 ? t : -Math.pow(2.0, 10.0 * t - 10.0) * Math.sin((t * 10.0 - 10.75) * (2.0 * Math.PI / 3.0));
        }
    }

    /** Poses a model with a skeletal definition at one frame (every group, colour pass included). */
    public static void applyMaya(Model2 model, FrameDefinition definition, int frame) {
        Model2.animateSkeletal(model, definition.transformData, definition, frame, null, false, true);
    }
}
