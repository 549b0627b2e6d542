/*
 * Holds a model's geometry and poses it in place. copy and its wrappers make the working copy.
 * animate, animateMasked, interpolate and animateSkeletal walk a frame's transforms and hand each
 * one to transform, which edits the vertices or face alphas of the chosen label groups. The static
 * origin is shared by all models: it is reset at the start of each frame and set by type 0
 * transforms, so a frame's transforms must run in order and on one thread at a time. Any geometry
 * change clears boundsValid, so call calculateBounds before trusting minY, maxY or radius.
 */
package unnamed;

import net.runelite.api.Model;

/**
 * A posable model: vertex positions, triangle faces with colour and alpha, and the label groups
 * that frame transforms act on. Posing always works on a copy (see copy), so cached models stay in
 * their bind pose.
 *
 * <p>Frame transforms (TransformData types): 0 sets the origin to the centre of the labelled
 * vertices plus the offset, 1 translates, 2 rotates about the origin (angles in 2048ths of a turn,
 * applied Z, then X, then Y), 3 scales about the origin (128 = 1.0), 5 adds to the alpha of the
 * labelled faces.
 */
public class Model2 extends ListNode implements Model {
    /** Origin set by the last type 0 transform; the rotate and scale transforms turn around it. */
    static int originX;
    static int originY;
    static int originZ;

    /**
     * Loops run to vertexCount, not to the array length, so the vertex arrays may be longer than
     * the count but never shorter.
     */
    public int vertexCount;
    public int[] verticesX;
    public int[] verticesY;
    public int[] verticesZ;
    public int faceCount;
    public int[] faceA;
    public int[] faceB;
    public int[] faceC;
    /** Face colours; null for a model without drawable faces. */
    public int[] faceData;
    /** Face alpha (0 opaque .. 255 clear); null when every face is opaque. */
    public byte[] faceAlphas;
    /** Vertex indices per label, the groups frame transforms address. */
    public int[][] vertexGroups;
    /** Face indices per label, used by alpha transforms. */
    public int[][] faceGroups;
    /** Per-vertex colour byte, changed by the skeletal type 5 channel. */
    public byte[] colorBytes;
    public boolean alternateMode;
    public int baseColor;
    /** Bounds, valid while boundsValid; rebuilt by calculateBounds. */
    public boolean boundsValid;
    public int minY;
    public int maxY;
    public int radius;

    public Model2() {
    }

    /**
     * Copy for posing. The vertex arrays are always copied; the alpha array is shared with the
     * source when sharedAlpha is true (the frame does not touch alpha) and copied otherwise.
     */
    public static Model2 copy(Model2 source, boolean sharedAlpha) {
        // Faces, face colours and label groups stay shared with the source. Posing may move
        // vertices but must not write into those shared arrays, which is why recolor clones
        // faceData first.
        Model2 copy = new Model2();
        copy.vertexCount = source.vertexCount;
        copy.verticesX = source.verticesX == null ? null : source.verticesX.clone();
        copy.verticesY = source.verticesY == null ? null : source.verticesY.clone();
        copy.verticesZ = source.verticesZ == null ? null : source.verticesZ.clone();
        copy.faceCount = source.faceCount;
        copy.faceA = source.faceA;
        copy.faceB = source.faceB;
        copy.faceC = source.faceC;
        copy.faceData = source.faceData;
        // A null source alpha array stays null whatever sharedAlpha says. With sharedAlpha true, a
        // type 5 transform would write into the source's alphas too.
        copy.faceAlphas = sharedAlpha || source.faceAlphas == null ? source.faceAlphas : source.faceAlphas.clone();
        copy.vertexGroups = source.vertexGroups;
        copy.faceGroups = source.faceGroups;
        copy.colorBytes = source.colorBytes == null ? null : source.colorBytes.clone();
        copy.alternateMode = source.alternateMode;
        copy.baseColor = source.baseColor;
        // Bounds, limit and the walk state are not copied, so the copy starts with boundsValid
        // false.
        return copy;
    }

    /**
     * The buffer plays no part here. These five methods differ only in name, and all of them
     * return copy(this, sharedAlpha).
     */
    public Model2 copyForRender(RenderBuffer buffer, boolean sharedAlpha) {
        return copy(this, sharedAlpha);
    }

    public Model2 toSequenceModel(boolean sharedAlpha) {
        return copy(this, sharedAlpha);
    }

    public Model2 toSpotModel(boolean sharedAlpha) {
        return copy(this, sharedAlpha);
    }

    public Model2 toSharedModel(boolean sharedAlpha) {
        return copy(this, sharedAlpha);
    }

    public Model2 toCopiedModel(boolean sharedAlpha) {
        return copy(this, sharedAlpha);
    }

    /** Turns the model a quarter turn about the Y axis (x, z) -> (z, -x). */
    public void rotate90() {
        // (x, z) becomes (z, -x): a vertex at (100, 0, 0) ends at (0, 0, -100).
        for (int i = 0; i < vertexCount; i++) {
            int x = verticesX[i];
            verticesX[i] = verticesZ[i];
            verticesZ[i] = -x;
        }
        boundsValid = false;
    }

    public void rotateY90Ccw() {
        rotate90();
    }

    public void rotateY180Ccw() {
        // Negating x and z equals two quarter turns; y is untouched.
        for (int i = 0; i < vertexCount; i++) {
            verticesX[i] = -verticesX[i];
            verticesZ[i] = -verticesZ[i];
        }
        boundsValid = false;
    }

    public void rotateY270Ccw() {
        // The inverse of rotate90, (x, z) becomes (-z, x): a vertex at (100, 0, 0) ends at (0, 0,
        // 100).
        for (int i = 0; i < vertexCount; i++) {
            int z = verticesZ[i];
            verticesZ[i] = verticesX[i];
            verticesX[i] = -z;
        }
        boundsValid = false;
    }

    /** Scales about the model origin, 128 = 1.0 on each axis. */
    public void scale(int x, int y, int z) {
        for (int i = 0; i < vertexCount; i++) {
            // The scale is about (0, 0, 0), not the shared origin. Integer division truncates
            // toward zero: x 100 with factor 192 gives 150, and x -3 with factor 64 gives -1, not
            // -2.
            verticesX[i] = verticesX[i] * x / 128;
            verticesY[i] = verticesY[i] * y / 128;
            verticesZ[i] = verticesZ[i] * z / 128;
        }
        boundsValid = false;
    }

    public static void translateVertically(Model2 model, int dy) {
        for (int i = 0; i < model.vertexCount; i++) {
            model.verticesY[i] += dy;
        }
        model.boundsValid = false;
    }

    /** Replaces every face colour equal to from with to (on this model's own colour array). */
    public void recolor(int to, short from) {
        if (faceData == null) {
            return;
        }
        // faceData is cloned before any write because after copy it is shared with the source
        // model.
        faceData = faceData.clone();
        for (int i = 0; i < faceCount; i++) {
            // from is widened as unsigned 16 bits, so a short of -1 matches colour 65535, not -1.
            if (faceData[i] == (from & 0xffff)) {
                faceData[i] = to;
            }
        }
    }

    /** Sets one alpha for every face (0 opaque .. 255 clear). */
    public void setTransparency(int alpha) {
        // A fresh array is always allocated, so an alpha array shared through copy is left alone.
        // The value wraps to a byte, so 256 becomes 0.
        faceAlphas = new byte[faceCount];
        for (int i = 0; i < faceCount; i++) {
            faceAlphas[i] = (byte) alpha;
        }
    }

    /** Recomputes minY, maxY and the horizontal radius. */
    public void calculateBounds() {
        // lo and hi start at 0, so the range always includes y 0: a model with every y in 10-50
        // gets minY 0 and maxY 50.
        int lo = 0;
        int hi = 0;
        int r2 = 0;
        for (int i = 0; i < vertexCount; i++) {
            lo = Math.min(lo, verticesY[i]);
            hi = Math.max(hi, verticesY[i]);
            r2 = Math.max(r2, verticesX[i] * verticesX[i] + verticesZ[i] * verticesZ[i]);
        }
        minY = lo;
        maxY = hi;
        // Squared distances avoid a square root per vertex, and one ceil(sqrt) at the end turns x
        // 3, z 4 into radius 5.
        radius = (int) Math.ceil(Math.sqrt(r2));
        boundsValid = true;
    }

    public void applyFrame(RenderBuffer buffer, AnimationFrames frames, int index) {
        animate(this, frames, index);
    }

    /** Applies every transform of one frame. */
    public static void animate(Model2 model, AnimationFrames frames, int index) {
        if (model == null || frames == null || index < 0) {
            return;
        }
        // A negative index is skipped, but an index past the end of frames throws.
        AnimationFrames.Frame frame = frames.frames[index];
        // Each frame starts from origin 0, so a rotate or scale before any type 0 transform turns
        // about the model's (0, 0, 0).
        originX = originY = originZ = 0;
        for (int k = 0; k < frame.count; k++) {
            int t = frame.transforms[k];
            model.transform(frame.base.types[t], frame.base.groups[t], frame.dx[k], frame.dy[k], frame.dz[k]);
        }
        model.boundsValid = false;
    }

    /**
     * Applies one frame to part of the model. labels is a list of vertex groups ending with
     * 9999999. With outside false the frame moves only the listed groups; with outside true only
     * the other groups.
     */
    public void animateMasked(AnimationFrames frames, int index, int[] labels, boolean outside) {
        if (labels == null) {
            animate(this, frames, index);
            return;
        }
        if (frames == null || index < 0) {
            return;
        }
        AnimationFrames.Frame frame = frames.frames[index];
        originX = originY = originZ = 0;
        for (int k = 0; k < frame.count; k++) {
            int t = frame.transforms[k];
            int[] groups = frame.base.groups[t];
            // Each transform's groups are filtered on their own, and a transform left with no
            // groups is skipped entirely, type 0 included.
            int[] kept = new int[groups.length];
            int n = 0;
            for (int g : groups) {
                // != outside flips the test: with outside false a listed group is kept, and with
                // outside true an unlisted one.
                if (listed(labels, g) != outside) {
                    kept[n++] = g;
                }
            }
            if (n > 0) {
                transform(frame.base.types[t], java.util.Arrays.copyOf(kept, n), frame.dx[k], frame.dy[k], frame.dz[k]);
            }
        }
        boundsValid = false;
    }

    static boolean listed(int[] labels, int group) {
        // Scans the whole array, terminator included, so 9999999 only matters for a group of that
        // number.
        for (int label : labels) {
            if (label == group) {
                return true;
            }
        }
        return false;
    }

    /** The listed groups follow the first frame and the others the second. */
    public void animateInterleaved(AnimationFrames first, int firstIndex, AnimationFrames second, int secondIndex, int[] labels) {
        // Each call resets the origin, so the listed part and the other part each turn about their
        // own origin.
        animateMasked(first, firstIndex, labels, false);
        animateMasked(second, secondIndex, labels, true);
    }

    /**
     * Blends frame index toward the next frame: each transform value moves from its value in the
     * current frame to its value in the next by tick / length. Without a next frame (or with
     * frames over another skeleton) the current frame is applied as is.
     */
    public void interpolate(RenderBuffer buffer, AnimationFrames frames, int index, AnimationFrames nextFrames, int nextIndex, int tick, int length) {
        if (frames == null || index < 0) {
            return;
        }
        AnimationFrames.Frame current = frames.frames[index];
        AnimationFrames.Frame next = nextFrames == null || nextIndex < 0 ? null : nextFrames.frames[nextIndex];
        // A length of 0 or less also takes this path, which keeps the division below from dividing
        // by zero.
        if (next == null || length <= 0 || next.base != current.base) {
            animate(this, frames, index);
            return;
        }
        TransformData base = current.base;
        int total = base.types.length;
        int[][] a = current.values(total);
        int[][] b = next.values(total);
        originX = originY = originZ = 0;
        for (int t = 0; t < total; t++) {
            // a[t] and b[t] hold a slot's x, y and z in each frame; a slot absent from both frames
            // is skipped.
            if (a[t] == null && b[t] == null) {
                continue;
            }
            int type = base.types[t];
            // A slot present in only one frame blends from or to a do-nothing value: 0 for
            // translate, rotate and type 0, and 128 for scale. Blending scale from 128 to 256 at
            // tick 1 of 2 gives 192.
            int neutral = type == 3 ? 128 : 0;
            int[] from = a[t] != null ? a[t] : new int[] {neutral, neutral, neutral};
            int[] to = b[t] != null ? b[t] : new int[] {neutral, neutral, neutral};
            int[] v = new int[3];
            for (int c = 0; c < 3; c++) {
                int delta = to[c] - from[c];
                if (type == 2) {
                    // shortest way round the circle
                    delta = (delta + 1024 & 2047) - 1024;
                }
                // The division truncates toward zero, and tick equal to length lands exactly on
                // the next frame's value (modulo 2048 for angles).
                v[c] = from[c] + delta * tick / length;
            }
            transform(type, base.groups[t], v[0], v[1], v[2]);
        }
        boundsValid = false;
    }

    public void applyMayaFrame(RenderBuffer buffer, FrameDefinition definition, int frame) {
        animateSkeletal(this, definition.transformData, definition, frame, null, false, true);
    }

    /**
     * Applies a skeletal definition at one frame. Each transform takes its x, y and z from the
     * definition's channels 0 to 2. flags (by vertex group, may be null) picks groups: with
     * outside false the flagged groups, with outside true the others. finish also applies the
     * type 5 colour channel, which must run once per pose.
     */
    public static void animateSkeletal(Model2 model, TransformData data, FrameDefinition definition, int frame, boolean[] flags, boolean outside, boolean finish) {
        if (model == null || data == null || definition == null) {
            return;
        }
        originX = originY = originZ = 0;
        // total is the definition's transform count, read through the field's multiplier.
        int total = data.count * -1233104955;
        for (int t = 0; t < total; t++) {
            // A slot without channel data is skipped, so its groups keep whatever the earlier
            // transforms did to them.
            if (!definition.hasChannel(t)) {
                continue;
            }
            int[] groups = data.groups[t];
            if (flags != null) {
                int[] kept = new int[groups.length];
                int n = 0;
                for (int g : groups) {
                    // A group past the end of flags counts as unflagged, so it is kept when
                    // outside is true.
                    if ((g < flags.length && flags[g]) != outside) {
                        kept[n++] = g;
                    }
                }
                // An empty list is still passed on, and for type 0 an empty list sets the origin
                // to the raw x, y, z.
                groups = java.util.Arrays.copyOf(kept, n);
            }
            int type = data.types[t];
            // Type 5 slots never reach transform here; colour is left to applyBrightness, and only
            // when finish is true.
            if (type != 5) {
                model.transform(type, groups, (int) definition.valueAt(t, 0, frame), (int) definition.valueAt(t, 1, frame), (int) definition.valueAt(t, 2, frame));
            }
        }
        if (finish) {
            ModelUtils.applyBrightness(model, definition, frame);
        }
        model.boundsValid = false;
    }

    /** Applies one transform (see the class comment) to the given groups. */
    void transform(int type, int[] groups, int x, int y, int z) {
        if (type == 0) {
            // Averages every labelled vertex and adds the offset. A vertex in two groups counts
            // twice. Vertices with x 10 and 30 and an offset of 5 give originX 25.
            int n = 0;
            int sx = 0;
            int sy = 0;
            int sz = 0;
            for (int g : groups) {
                if (vertexGroups != null && g < vertexGroups.length) {
                    for (int v : vertexGroups[g]) {
                        sx += verticesX[v];
                        sy += verticesY[v];
                        sz += verticesZ[v];
                        n++;
                    }
                }
            }
            if (n > 0) {
                // Integer averages truncate toward zero: x values of -3 and 0 average to -1.
                originX = sx / n + x;
                originY = sy / n + y;
                originZ = sz / n + z;
            } else {
                originX = x;
                originY = y;
                originZ = z;
            }
        } else if (type == 5) {
            if (faceGroups == null) {
                return;
            }
            // The alpha array is allocated lazily, all zero and so opaque, only when a type 5
            // transform reaches faceGroups.
            if (faceAlphas == null) {
                faceAlphas = new byte[faceCount];
            }
            for (int g : groups) {
                if (g < faceGroups.length) {
                    for (int f : faceGroups[g]) {
                        // & 255 reads the byte as unsigned, and each step of x adds 8 alpha,
                        // clamped to 0-255. Alpha 100 with x 20 gives 260, clamped to 255; with x
                        // -20 it gives 0.
                        faceAlphas[f] = (byte) Math.max(0, Math.min(255, (faceAlphas[f] & 255) + x * 8));
                    }
                }
            }
        } else if (vertexGroups != null) {
            // Masks angles to 0-2047 and converts them to radians, so 512 is a quarter turn. Only
            // type 2 uses them, and types other than 1, 2 and 3 change nothing.
            double ax = (x & 2047) * Math.PI / 1024.0;
            double ay = (y & 2047) * Math.PI / 1024.0;
            double az = (z & 2047) * Math.PI / 1024.0;
            for (int g : groups) {
                // Group indices past vertexGroups are skipped rather than failing, as in type 0.
                if (g >= vertexGroups.length) {
                    continue;
                }
                for (int v : vertexGroups[g]) {
                    if (type == 1) {
                        verticesX[v] += x;
                        verticesY[v] += y;
                        verticesZ[v] += z;
                    } else if (type == 2) {
                        double px = verticesX[v] - originX;
                        double py = verticesY[v] - originY;
                        double pz = verticesZ[v] - originZ;
                        // The Z turn comes first, in the x-y plane: (100, 0, 0) turned by 512
                        // becomes (0, 100, 0).
                        double t = px * Math.cos(az) - py * Math.sin(az);
                        py = px * Math.sin(az) + py * Math.cos(az);
                        px = t;
                        // The X turn follows, then the Y turn. Turns do not commute, so reordering
                        // these blocks changes every pose.
                        t = py * Math.cos(ax) - pz * Math.sin(ax);
                        pz = py * Math.sin(ax) + pz * Math.cos(ax);
                        py = t;
                        t = px * Math.cos(ay) + pz * Math.sin(ay);
                        pz = pz * Math.cos(ay) - px * Math.sin(ay);
                        px = t;
                        // Rounding to nearest keeps sin and cos error, such as 99.9999999, from
                        // truncating a coordinate of 100 to 99.
                        verticesX[v] = (int) Math.round(px) + originX;
                        verticesY[v] = (int) Math.round(py) + originY;
                        verticesZ[v] = (int) Math.round(pz) + originZ;
                    } else if (type == 3) {
                        // Scales about the shared origin: with originX 50, an x of 150 and factor
                        // 256 gives 100 * 256 / 128 + 50 = 250.
                        verticesX[v] = (verticesX[v] - originX) * x / 128 + originX;
                        verticesY[v] = (verticesY[v] - originY) * y / 128 + originY;
                        verticesZ[v] = (verticesZ[v] - originZ) * z / 128 + originZ;
                    }
                }
            }
        }
    }

    /**
     * Moves the seven position and bound values at once. Only reached on the never-taken branch
     * of a null model; kept for the call sites.
     */
    public void adjust(int x, int y, int z, int minY, int maxY, int radius, int color) {
        translate(x, y, z);
        this.minY = minY;
        this.maxY = maxY;
        this.radius = radius;
        this.baseColor = color;
    }

    public void translate(int x, int y, int z) {
        for (int i = 0; i < vertexCount; i++) {
            verticesX[i] += x;
            verticesY[i] += y;
            verticesZ[i] += z;
        }
        boundsValid = false;
    }

    /** An upper bound callers test values against (EntryComparator.isBelowLimit). */
    public int limit;

    public boolean checkLimit(int value) {
        // The test is strict, so a value equal to limit fails.
        return value < limit;
    }

    /** A walk over the model and how far it got (EntryCollection.resetIterator drops both). */
    int count;
    java.util.Iterator iterator;

    void clear() {
        // Only count and the iterator are reset; the geometry is untouched.
        count = 0;
        iterator = null;
    }
}
