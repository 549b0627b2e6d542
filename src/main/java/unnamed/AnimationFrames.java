/*
 * Holds the decoded keyframes of one frame-archive group. Each Frame reads its transform-list
 * reference and per-transform x, y and z values from a stream, and values expands them into an
 * array indexed by transform.
 */
package unnamed;

/**
 * One frame archive: the frames stored in one group of the frame archive, by file id. Frames
 * without a file are null.
 */
public class AnimationFrames extends ListNode {
    public Frame[] frames;

    /** One keyframe: values for some transforms of its TransformData. */
    public static class Frame {
        public TransformData base;
        public int count;
        public int[] transforms;
        public int[] dx;
        public int[] dy;
        public int[] dz;
        /** True when the frame has an alpha (type 5) transform. */
        public boolean hasAlpha;

        /**
         * Stored layout: u16 transform-list id, u8 count, then per entry a u8 transform index, a
         * u8 mask (1 x, 2 y, 4 z) and a signed short for each channel in the mask. Absent
         * channels are 0, or 128 for scale transforms.
         */
        public Frame(ByteStream buffer, Archive baseArchive) {
            base = TransformData.load(baseArchive, buffer.readShort(0));
            count = buffer.readUByteRawAlt((byte) 0);
            transforms = new int[count];
            dx = new int[count];
            dy = new int[count];
            dz = new int[count];
            for (int k = 0; k < count; k++) {
                int t = buffer.readUByteRawAlt((byte) 0);
                int mask = buffer.readUByteRawAlt((byte) 0);
                // Scale transforms (type 3) default missing channels to 128 rather than 0; when no
                // base is loaded, every default is 0.
                int neutral = base != null && base.types[t] == 3 ? 128 : 0;
                transforms[k] = t;
                // Channels are read only for bits set in the mask, in x, y, z order; mask 5 reads
                // x and z and gives y the default.
                dx[k] = (mask & 1) != 0 ? buffer.readSignedShort(1156269875) : neutral;
                dy[k] = (mask & 2) != 0 ? buffer.readSignedShort(1156269875) : neutral;
                dz[k] = (mask & 4) != 0 ? buffer.readSignedShort(1156269875) : neutral;
                if (base != null && base.types[t] == 5) {
                    hasAlpha = true;
                }
            }
        }

        /** Values by transform index (x, y, z), null for transforms this frame leaves alone. */
        int[][] values(int total) {
            // Slots for transforms this frame does not name stay null; a repeated transform index
            // keeps the later entry.
            int[][] values = new int[total][];
            for (int k = 0; k < count; k++) {
                values[transforms[k]] = new int[] {dx[k], dy[k], dz[k]};
            }
            return values;
        }
    }

    public boolean hasAlphaTransform(int index, int check) {
        // The index must be in range and name a frame that has a file, since frames without one
        // are null.
        return frames[index].hasAlpha;
    }

    public boolean isAlphaAnimated(int index) {
        return frames[index].hasAlpha;
    }
}
