package unnamed;

/**
 * A skeletal ("maya") animation definition: for each transform of its TransformData, up to three
 * channels (x, y, z) given as keyframe curves over the frame number. Values between keys are
 * linear; before the first and after the last key the end value holds.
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
    /** Key frames and values by [transform][channel]; null where there is no curve. */
    int[][][] keyFrames;
    float[][][] keyValues;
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
            channels[i] = buffer.readUByteRawAlt((byte) 0) % 3;
            int keys = buffer.readShort(0);
            frames[i] = new int[keys];
            values[i] = new float[keys];
            for (int k = 0; k < keys; k++) {
                frames[i][k] = buffer.readShort(0);
                values[i][k] = buffer.readFloatC(0);
            }
            max = Math.max(max, transforms[i] + 1);
        }
        transformCount = max;
        keyFrames = new int[max][3][];
        keyValues = new float[max][3][];
        for (int i = 0; i < curves; i++) {
            keyFrames[transforms[i]][channels[i]] = frames[i];
            keyValues[transforms[i]][channels[i]] = values[i];
        }
        curveTransform = transforms;
    }

    /** Loads the transform list on first need; true once it is there. */
    public boolean isLoaded(int check) {
        if (transformData == null) {
            TransformData data = TransformData.load(baseArchive, baseId);
            if (data == null) {
                return false;
            }
            for (int t : curveTransform) {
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
        return t < transformCount && (keyFrames[t][0] != null || keyFrames[t][1] != null || keyFrames[t][2] != null);
    }

    /** The channel's value at frame; 0 without a curve (128 for scale is set by the caller's data). */
    float valueAt(int t, int channel, int frame) {
        if (t >= transformCount || keyFrames[t][channel] == null) {
            return transformData != null && t < transformData.types.length && transformData.types[t] == 3 ? 128.0F : 0.0F;
        }
        int[] frames = keyFrames[t][channel];
        float[] values = keyValues[t][channel];
        if (frames.length == 0) {
            return 0.0F;
        }
        if (frame <= frames[0]) {
            return values[0];
        }
        for (int k = 1; k < frames.length; k++) {
            if (frame <= frames[k]) {
                float f = (float) (frame - frames[k - 1]) / (float) (frames[k] - frames[k - 1]);
                return values[k - 1] + (values[k] - values[k - 1]) * f;
            }
        }
        return values[values.length - 1];
    }

    /** Keyframe curves by [transform][channel] for the type-5 colour pass (ModelUtils); null when none. */
    Interpolator[][] interpolators;
}
