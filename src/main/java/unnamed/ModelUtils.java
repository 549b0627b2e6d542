/*
 * Static helpers. applyBrightness shifts per-vertex color bytes of a Model2 using the type-5
 * entries of a FrameDefinition's transform. findById and findByOrdinal each return the first Coded
 * whose getIndex equals the target, or null. The constructor always throws, so the class is used
 * only statically.
 */
package unnamed;

import java.util.HashMap;

public class ModelUtils {

    static final int COLOR_MASK = 31;


    static {
        new HashMap<>();
    }

    public static void applyBrightness(
            Model2 model,
            FrameDefinition modifiers,
            int brightnessIdx
    ) {
        if (model == null) {
            model.adjust(
                    brightnessIdx,
                    brightnessIdx,
                    brightnessIdx,
                    brightnessIdx,
                    brightnessIdx,
                    brightnessIdx,
                    brightnessIdx
            );
        } else {
            TransformData groups = modifiers.transform;

            // The entry count is read as groups.count multiplied by a constant.
            for (int idx = 0; idx < -1233104955 * groups.count; ++idx) {
                // Only transform entries of type 5 are applied. Each also needs a first
                // interpolator and a model that has both vertex groups and color bytes; any other
                // entry is skipped.
                if (groups.types[idx] == 5 && modifiers.interpolators != null && modifiers.interpolators[idx] != null && modifiers.interpolators[idx][0] != null && model.vertexGroups != null && model.colorBytes != null) {
                    Interpolator intval = modifiers.interpolators[idx][0];

                    for (int v_group : groups.groups[idx]) {
                        // A group index beyond vertexGroups is skipped rather than failing.
                        if (v_group < model.vertexGroups.length) {
                            int[] vertices = model.vertexGroups[v_group];

                            for (int arr_idx = 0; arr_idx < vertices.length; ++arr_idx) {
                                int vert_idx = vertices[arr_idx];
                                // Adds the interpolated value times 255 to the unsigned byte, then
                                // clamps to 0..255. For example, byte 200 with value 0.5 gives
                                // 327.5, truncated to 327 and clamped to 255. With value -1.0 it
                                // gives -55, clamped to 0.
                                int newbright = (int) ((float) (model.colorBytes[vert_idx] & 255) + intval.valueAt(brightnessIdx, 1037730495) * 255.0F);
                                if (newbright < 0) {
                                    newbright = 0;
                                } else if (newbright > 255) {
                                    newbright = 255;
                                }

                                // Stored as a signed byte, so 251 reads back as -5 until it is
                                // masked with 255 again.
                                model.colorBytes[vert_idx] = (byte) newbright;
                            }
                        }
                    }
                }
            }
        }
    }

    public static Coded findById(Coded[] arr, int tgt) {
        Coded[] codeds = arr;
        // Linear scan in array order; a null element throws NullPointerException. findByOrdinal
        // differs only in the argument it passes to getIndex.
        for (int idx = 0; idx < codeds.length; ++idx) {
            Coded pd = codeds[idx];
            if (tgt == pd.getIndex(-2031248979)) {
                return pd;
            }
        }
        return null;
    }


    ModelUtils() throws Throwable {
        throw new Error();
    }

    public static Coded findByOrdinal(Coded[] vertexData, int ordinal) {
        Coded[] codeds = vertexData;
        for (int len = 0; len < codeds.length; len++) {
            Coded coded = codeds[len];
            if (ordinal == coded.getIndex(50012903)) {
                return coded;
            }
        }
        return null;
    }


}
