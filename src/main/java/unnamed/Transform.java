/*
 * Holds an affine transform as a 3x3 matrix plus a translation, and supplies building from stream
 * data, copying, inverting in place, composing, and reading back scale and rotation. Mutators
 * change the receiver or the first argument in place and allocate only small temporaries. An
 * instance given back with release must not be used afterwards, since the pool hands that same
 * object to the next obtain.
 */
package unnamed;

/**
 * An affine bone transform: a 3x3 rotation-and-scale part and a translation, applied to row
 * vectors (p' = p * rotation + translation), so multiply(a, b) gives "a, then b". Instances from
 * TransformPool go back with release.
 */
public class Transform {
    /** Row-major 3x3 rotation and scale. */
    final float[] matrix = new float[9];
    float translationX;
    float translationY;
    float translationZ;

    /** The identity. */
    public Transform() {
        // Float arrays start at 0, so setting the diagonal is enough for the identity.
        matrix[0] = matrix[4] = matrix[8] = 1.0F;
    }

    public Transform(Transform other) {
        set(other);
    }

    /**
     * Reads a 4x4 matrix of 16 floats, row by row (column by column when columnMajor is set); its
     * last column is the projective part of an affine transform and is not kept.
     */
    public Transform(ByteStream stream, boolean columnMajor) {
        float[] m = new float[16];
        for (int i = 0; i < 16; i++) {
            float value = stream.readFloat();
            // For column-major input the i-th float goes to row i % 4, column i / 4; the second
            // float read (i 1) lands at m[4], row 1 column 0, so m is always row-major afterwards.
            m[columnMajor ? (i % 4) * 4 + i / 4 : i] = value;
        }
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                // Only the upper-left 3x3 of the 4x4 is kept.
                matrix[row * 3 + col] = m[row * 4 + col];
            }
        }
        // With row vectors the translation is the fourth row, m[12] to m[14].
        translationX = m[12];
        translationY = m[13];
        translationZ = m[14];
    }

    public void set(Transform other) {
        System.arraycopy(other.matrix, 0, matrix, 0, 9);
        translationX = other.translationX;
        translationY = other.translationY;
        translationZ = other.translationZ;
    }

    void copyFrom(Transform other, byte guard) {
        set(other);
    }

    /** Replaces this by its inverse (the matrix must not be singular). */
    public void invertInPlace() {
        float[] m = matrix;
        // c0, c1 and c2 are the cofactors of the first row; det expands along that row, and r
        // below is the adjugate divided by det.
        float c0 = m[4] * m[8] - m[5] * m[7];
        float c1 = m[5] * m[6] - m[3] * m[8];
        float c2 = m[3] * m[7] - m[4] * m[6];
        float det = m[0] * c0 + m[1] * c1 + m[2] * c2;
        // A zero determinant makes inv infinite and fills the result with infinities or NaN.
        float inv = 1.0F / det;
        float[] r = {
                c0 * inv, (m[2] * m[7] - m[1] * m[8]) * inv, (m[1] * m[5] - m[2] * m[4]) * inv,
                c1 * inv, (m[0] * m[8] - m[2] * m[6]) * inv, (m[2] * m[3] - m[0] * m[5]) * inv,
                c2 * inv, (m[1] * m[6] - m[0] * m[7]) * inv, (m[0] * m[4] - m[1] * m[3]) * inv};
        // The new translation is minus the old one times the inverted matrix, so the inverse
        // undoes the original; translation (1, 2, 3) with an identity matrix inverts to (-1, -2,
        // -3).
        float tx = -(translationX * r[0] + translationY * r[3] + translationZ * r[6]);
        float ty = -(translationX * r[1] + translationY * r[4] + translationZ * r[7]);
        float tz = -(translationX * r[2] + translationY * r[5] + translationZ * r[8]);
        System.arraycopy(r, 0, m, 0, 9);
        translationX = tx;
        translationY = ty;
        translationZ = tz;
    }

    void invert(int guard) {
        invertInPlace();
    }

    /** Back to the pool of TransformPool. */
    void release(int guard) {
        TransformPool.release(this);
    }

    /** a becomes a then b (a * b). */
    public static void multiply(Transform a, Transform b) {
        float[] m = a.matrix;
        float[] n = b.matrix;
        // Results go to temporaries before anything is written, so multiply(t, t) squares t
        // correctly even though both matrices are the same array.
        float[] r = new float[9];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                r[row * 3 + col] = m[row * 3] * n[col] + m[row * 3 + 1] * n[3 + col] + m[row * 3 + 2] * n[6 + col];
            }
        }
        // a's translation is carried through b's matrix, and then b's translation is added.
        float tx = a.translationX * n[0] + a.translationY * n[3] + a.translationZ * n[6] + b.translationX;
        float ty = a.translationX * n[1] + a.translationY * n[4] + a.translationZ * n[7] + b.translationY;
        float tz = a.translationX * n[2] + a.translationY * n[5] + a.translationZ * n[8] + b.translationZ;
        System.arraycopy(r, 0, m, 0, 9);
        a.translationX = tx;
        a.translationY = ty;
        a.translationZ = tz;
    }

    /** The same as multiply. */
    static void combine(Transform a, Transform b, int guard) {
        multiply(a, b);
    }

    /** The lengths of the three rows: the scale along x, y and z. */
    static float[] getScale(Transform transform, byte guard) {
        float[] m = transform.matrix;
        // A matrix scaled by 2 on every axis gives {2, 2, 2}; an all-zero row gives 0.
        return new float[] {
                (float) Math.sqrt(m[0] * m[0] + m[1] * m[1] + m[2] * m[2]),
                (float) Math.sqrt(m[3] * m[3] + m[4] * m[4] + m[5] * m[5]),
                (float) Math.sqrt(m[6] * m[6] + m[7] * m[7] + m[8] * m[8])};
    }

    /** The rotation as angles in radians about x, y and z (rotation applied x, then y, then z), scale removed. */
    static float[] getRotation(Transform transform, byte guard) {
        float[] scale = getScale(transform, guard);
        float[] m = transform.matrix;
        // A row with zero scale contributes 0 instead of dividing by zero.
        float m02 = scale[0] == 0.0F ? 0.0F : m[2] / scale[0];
        float m12 = scale[1] == 0.0F ? 0.0F : m[5] / scale[1];
        float m22 = scale[2] == 0.0F ? 0.0F : m[8] / scale[2];
        float m00 = scale[0] == 0.0F ? 0.0F : m[0] / scale[0];
        float m01 = scale[0] == 0.0F ? 0.0F : m[1] / scale[0];
        // Clamping keeps float rounding from pushing the asin argument past [-1, 1], where it
        // would return NaN.
        float y = (float) Math.asin(Math.max(-1.0F, Math.min(1.0F, -m02)));
        float x;
        float z;
        // Near 90 degrees about y, x and z collapse into one degree of freedom, so z is fixed at 0
        // and x takes the whole angle from the second row.
        if (Math.abs(m02) < 0.99999F) {
            x = (float) Math.atan2(m12, m22);
            z = (float) Math.atan2(m01, m00);
        } else {
            float m10 = scale[1] == 0.0F ? 0.0F : m[3] / scale[1];
            float m11 = scale[1] == 0.0F ? 0.0F : m[4] / scale[1];
            x = (float) Math.atan2(-m10, m11);
            z = 0.0F;
        }
        return new float[] {x, y, z};
    }

    /** Moves the transform to the translation (x, y, z), keeping its rotation and scale. */
    void moveTo(float x, float y, float z) {
        translationX = x;
        translationY = y;
        translationZ = z;
    }

    /** Drops the transform's rotation, scale and translation, back to the identity. */
    static void invalidate(Transform transform, int guard) {
        // Clearing all nine entries first removes the off-diagonal values a rotation left.
        java.util.Arrays.fill(transform.matrix, 0.0F);
        transform.matrix[0] = transform.matrix[4] = transform.matrix[8] = 1.0F;
        transform.translationX = transform.translationY = transform.translationZ = 0.0F;
    }
}
