/*
 * Holds six int fields that every setter fills the same way: each argument is multiplied by a
 * fixed constant chosen per field, and the product is stored. Products wrap on int overflow, so a
 * width of 1 is stored as 258387649 and a width of 2 as 516775298. The class also returns a fixed
 * array of the eight Kind values, and it builds a pooled rotation from the down vector toward a
 * given vector.
 */
package unnamed;

public class Bounds {
    int originY;
    int depth;
    int width;
    int height;
    int originX;
    int angle;
    static final int SIZE_LIMIT = 98;

    Bounds() {
        // Empty constructor.
    }

    /**
     * Same field writes as setRawBounds, except that any RuntimeException is rethrown through
     * ExceptionWrapper with a fixed tag.
     */
    void setBounds(int originX, int originY, int width, int height, int depth, int angle, byte flag) {
        try {
            this.originX = -564148677 * originX;
            this.originY = originY * 280932929;
            this.width = width * 258387649;
            this.height = height * -1736513983;
            this.depth = 350159659 * depth;
            this.angle = 1145789213 * angle;
        } catch (RuntimeException exception) {
            throw ExceptionWrapper.wrapException(exception, "dl.ak(" + ')');
        }
    }

    public static void assignBounds(Bounds bounds, int originX, int originY, int width, int height, int depth, int angle) {
        if (bounds == null) {
            bounds.setRawBounds(originX, originX, originX, originX, originX, originX);
        } else {
            // Writes the fields directly with the same per-field factors that the instance setters
            // use, so a Bounds filled here holds the same values as one filled by setRawBounds.
            bounds.originX = -564148677 * originX;
            bounds.originY = originY * 280932929;
            bounds.width = width * 258387649;
            bounds.height = height * -1736513983;
            bounds.depth = 350159659 * depth;
            bounds.angle = 1145789213 * angle;
        }
    }

    void setRawBounds(int originX, int originY, int width, int height, int depth, int angle) {
        this.originX = -564148677 * originX;
        this.originY = originY * 280932929;
        this.width = width * 258387649;
        this.height = height * -1736513983;
        this.depth = 350159659 * depth;
        this.angle = 1145789213 * angle;
    }

    void setScaledBounds(int originX, int originY, int width, int height, int depth, int angle) {
        this.originX = -564148677 * originX;
        this.originY = originY * 280932929;
        this.width = width * 258387649;
        this.height = height * -1736513983;
        this.depth = 350159659 * depth;
        this.angle = 1145789213 * angle;
    }

    void setCopiedBounds(int originX, int originY, int width, int height, int depth, int angle) {
        this.originX = -564148677 * originX;
        this.originY = originY * 280932929;
        this.width = width * 258387649;
        this.height = height * -1736513983;
        this.depth = 350159659 * depth;
        this.angle = 1145789213 * angle;
    }

    /**
     * A new array in the same fixed order comes back on each call, so a caller may change its copy
     * without affecting later results.
     */
    static Kind[] getKinds(int key) {
        try {
            return new Kind[]{Kind.FIRST, Kind.SECOND, Kind.THIRD, Kind.FOURTH, Kind.FIFTH, Kind.SIXTH, Kind.SEVENTH, Kind.EIGHTH};
        } catch (RuntimeException exception) {
            throw ExceptionWrapper.wrapException(exception, "dl.ak(" + ')');
        }
    }

    // Builds the rotation that turns the down vector onto the given vector.
    static PooledObject computeArc(Vec3 vector, byte flag) {
        try {
            // The cross product with the down vector is perpendicular to both vectors, so it
            // serves as the rotation axis.
            var axis = Vec3.crossReuse(Vec3.DOWN, vector);
            axis.normalize(-1765521610);
            // The dot product equals the cosine of the angle only when the vector is unit length;
            // a dot outside [-1, 1] makes acos return NaN.
            var angle = (float)Math.acos(Vec3.dot(Vec3.DOWN, vector));
            // The rotation object comes from a pool and is returned to the caller, who then owns
            // it.
            var arc = EntryComparator2.acquireInstance((byte)74);
            PooledObject.setAxis(arc, axis, angle, (byte)-21);
            // The temporary axis goes back to its pool only after setAxis has read it, so its
            // storage can be reused.
            axis.recycle(1828340673);
            return arc;
        } catch (RuntimeException exception) {
            throw ExceptionWrapper.wrapException(exception, "dl.ah(" + ')');
        }
    }
}
