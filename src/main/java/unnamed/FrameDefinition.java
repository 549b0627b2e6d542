/*
 * The constructor decodes a skeletal animation from a stream into Interpolator curves held per
 * transform and per channel. The first successful isLoaded call then attaches the TransformData.
 * The curve table is sized by the largest transform index read, so every lookup tests against
 * transformCount before it indexes. isLoaded also scans the curves' transform indices for type-5
 * transforms, so affectsAlpha is meaningful only after a successful load. valueAt falls back to a
 * constant when no curve exists.
 */
package unnamed;

/**
 * A skeletal ("maya") animation definition: for each transform of its TransformData, up to three
 * channels (x, y, z) given as keyframe curves (Interpolator) over the frame number. Values between
 * keys are linear; before the first and after the last key the end value holds.
 *
 * <p>Stored layout: u16 transform-list id, u16 frame count, u8 curve count, then per curve a u8
 * transform index, a u8 channel, a u16 key count and per key a u16 frame and a 4-byte float.
 */
public class FrameDefinition extends ListNode {
    /** The transform list; null until it is loaded from baseArchive (see isLoaded). */
    public TransformData transformData;
    /** The same transform list, under the name the type-5 colour pass uses. */
    public TransformData transform;
    int baseId;
    Archive baseArchive;
    public int frameCount;
    /** True when a curve drives an alpha (type 5) transform; known once loaded. */
    public boolean alphaTransformed;
    int transformCount;
    int[] curveTransform;

    public FrameDefinition(ByteStream buffer, Archive baseArchive) {
        this.baseArchive = baseArchive;
        baseId = buffer.readShort(0);
        frameCount = buffer.readShort(0);
        int curves = buffer.readUByteRawAlt((byte) 0);
        int[] transforms = new int[curves];
        int[] channels = new int[curves];
        int[][] frames = new int[curves][];
        float[][] values = new float[curves][];
        int max = 0;
        for (int i = 0; i < curves; i++) {
            transforms[i] = buffer.readUByteRawAlt((byte) 0);
            // The channel byte is reduced mod 3, so any value selects x, y or z; channel 4, for
            // example, lands on y (1).
            channels[i] = buffer.readUByteRawAlt((byte) 0) % 3;
            int keys = buffer.readShort(0);
            frames[i] = new int[keys];
            values[i] = new float[keys];
            for (int k = 0; k < keys; k++) {
                frames[i][k] = buffer.readShort(0);
                values[i][k] = buffer.readFloatC(0);
            }
            // transformCount ends as one past the largest transform index seen, so index 7 makes
            // at least 8 rows. With no curves it stays 0 and every lookup falls back.
            max = Math.max(max, transforms[i] + 1);
        }
        transformCount = max;
        interpolators = new Interpolator[max][3];
        for (int i = 0; i < curves; i++) {
            AnimBounds[] keys = new AnimBounds[frames[i].length];
            for (int k = 0; k < keys.length; k++) {
                keys[k] = new AnimBounds();
                keys[k].index = frames[i][k] * 714031555;
                keys[k].minX = values[i][k];
            }
            // Each key's tangents point at its neighbours, so the curve is straight between keys.
            for (int k = 0; k + 1 < keys.length; k++) {
                // Both tangent components are the gaps to the next key: the frame gap and the
                // value gap. Each is stored on the outgoing side of key k and the incoming side of
                // key k+1. For example, keys at frames 0 and 10 with values 1 and 4 give 10 and 3.
                keys[k].maxX = keys[k + 1].minY = frames[i][k + 1] - frames[i][k];
                keys[k].maxY = keys[k + 1].minZ = values[i][k + 1] - values[i][k];
            }
            // A later curve for the same transform and channel replaces an earlier one.
            interpolators[transforms[i]][channels[i]] = new Interpolator();
            interpolators[transforms[i]][channels[i]].setKeys(keys);
        }
        curveTransform = transforms;
    }

    /** Loads the transform list on first need; true once it is there. */
    public boolean isLoaded(int check) {
        if (transformData == null) {
            TransformData data = TransformData.load(baseArchive, baseId);
            // A null result leaves transformData unset, so the next call tries the load again.
            if (data == null) {
                return false;
            }
            for (int t : curveTransform) {
                // Transform indices past the end of the loaded type list are skipped rather than
                // read.
                if (t < data.types.length && data.types[t] == 5) {
                    alphaTransformed = true;
                }
            }
            transform = data;
            transformData = data;
        }
        return true;
    }

    public boolean isReady() {
        return isLoaded(0);
    }

    public static boolean affectsAlpha(FrameDefinition definition, byte check) {
        return definition.alphaTransformed;
    }

    boolean hasChannel(int t) {
        // The bounds test comes first because interpolators has only transformCount rows.
        return t < transformCount && (interpolators[t][0] != null || interpolators[t][1] != null || interpolators[t][2] != null);
    }

    /** The channel's value at frame; 0 without a curve (128 for scale is set by the caller's data). */
    float valueAt(int t, int channel, int frame) {
        if (t >= transformCount || interpolators[t][channel] == null) {
            // A transform with no curve on this channel gives 128 when the loaded type list marks
            // it as type 3, and 0 otherwise. Before loading, the result is always 0.
            return transformData != null && t < transformData.types.length && transformData.types[t] == 3 ? 128.0F : 0.0F;
        }
        return interpolators[t][channel].valueAt(frame, 0);
    }

    /** Keyframe curves by [transform][channel] (also read by the type-5 colour pass, ModelUtils); null where none. */
    Interpolator[][] interpolators;
}
