/*
 * Mutable three-component float vector for geometry math, with a shared static pool so temporary
 * vectors can be reused instead of allocated. Static factories such as crossPooled, scaledPooled
 * and inverseScale take a vector from the pool when its count is non-zero, allocate one when it is
 * empty, and return it to the caller, who may hand it back through a recycle method. Every access
 * to the pool count in this class happens while holding the pool array's lock. The quaternion
 * methods borrow PooledObject temporaries and recycle them before returning. Many methods rethrow
 * runtime exceptions through ExceptionWrapper with a fixed tag string.
 */
package unnamed;

public class Vec3 {
    public float x;
    
    public float y;
    
    public float z;
    /**
     * Every capacity check in this class multiplies this value by the same constant as the array
     * allocation before comparing.
     */
    static final int poolCapacity = -1499398672;
    // Shared pool of reusable vectors; the capacity and count are stored in encoded form.
    public static final Vec3[] pool = new Vec3[poolCapacity * -1471517665];
    /**
     * Changed only by adding or subtracting fixed steps inside synchronized(pool) blocks, so reads
     * need the same lock to see a consistent value.
     */
    public static int poolCount = 0;

    /**
     * These are shared instances with public fields, and every mutator works in place, so changing
     * one changes it for every user.
     */
    public static final Vec3 ZERO = new Vec3(0.0F, 0.0F, 0.0F);
    public static final Vec3 UP = new Vec3(0.0F, 1.0F, 0.0F);
    public static final Vec3 DOWN = new Vec3(0.0F, -1.0F, 0.0F);
    public static final Vec3 BACK = new Vec3(0.0F, 0.0F, -1.0F);

    static {
        new Vec3(1.0F, 1.0F, 1.0F);
        new Vec3(1.0F, 0.0F, 0.0F);
        new Vec3(0.0F, 0.0F, 1.0F);
        new Vec3(1.0F, 0.0F, 0.0F);
        new Vec3(-1.0F, 0.0F, 0.0F);
        new Vec3(0.0F, 0.0F, 1.0F);
        new Vec3(0.0F, 1.0F, 0.0F);
    }


    Vec3(float xVal, float yVal, float zVal) {
        super();
        this.x = xVal;
        this.y = yVal;
        this.z = zVal;
    }

    public Vec3() {
        super();
    }

    public final void setZero() {
        this.x = 0.0f;
        this.y = 0.0f;
        this.z = 0.0f;
    }

    public void setValues(float xVal, float yVal, float zVal) {
        this.x = xVal;
        this.y = yVal;
        this.z = zVal;
    }

    /**
     * Uses exact float ==, so -0.0 matches 0.0 and a NaN component never matches anything.
     */
    public boolean equalsVec(Vec3 other) {
        return other.x == this.x && this.y == other.y && other.z == this.z;
    }

    /**
     * The bound is 1/1024 on each side, exclusive, and & evaluates all three tests. For example,
     * (0.0005, 0, -0.002) gives false because z is outside the bound.
     */
    public final boolean isNearZero() {
        boolean xOk = (this.x < 0.0009765625f && this.x > -0.0009765625f);
        boolean yOk = (this.y < 0.0009765625f && this.y > -0.0009765625f);
        boolean zOk = (this.z < 0.0009765625f && this.z > -0.0009765625f);
        return xOk & yOk & zOk;
    }

    /**
     * Computes the reciprocal of the length once and multiplies, so (0, 3, 4) becomes (0, 0.6,
     * 0.8). A zero-length vector gives an infinite reciprocal, which makes every component NaN.
     */
    public final void normalizeInPlace() {
        float invLen = 1.0f / this.length((byte) -3);
        this.x *= invLen;
        this.y *= invLen;
        this.z *= invLen;
    }

    // Rotates this vector by the given quaternion.
    public final void rotateByQuat(PooledObject q) {
        // Wraps this vector as a four-component PooledObject with w = 0 and takes a negated copy
        // of q from ObjectPool. It merges the copy with the wrapped vector, then multiplies the
        // result by q.
        PooledObject pureVec = PooledObject.obtainOf(this.x, this.y, this.z, 0.0f);
        PooledObject qInv = ObjectPool.acquire(q, (byte) 39);
        qInv.negate(1589513006);
        PooledObject qInv2 = qInv;
        PooledObject result = ChatPlayerData.mergeComponents(qInv2, pureVec, 1935290256);
        PooledObject.multiplyInto(result, q, -966950628);
        // The result components are copied out before the three temporaries are recycled, because
        // a recycled object may be handed out and overwritten.
        this.assign(result.x, result.y, result.z, (byte) -22);
        pureVec.recycle(982835687);
        qInv2.recycle(982835687);
        result.recycle(982835687);
    }

    public void assignVec(Vec3 other) {
        this.assign(other.x, other.y, other.z, (byte) -66);
    }

    /**
     * The byte argument is not read.
     */
    public void assign(float xVal, float yVal, float zVal, byte unused) {
        try {
            this.x = xVal;
            this.y = yVal;
            this.z = zVal;
        } catch (RuntimeException exc) {
            throw ExceptionWrapper.wrapException(exc, "tu.aw(" + ')');
        }
    }

    /**
     * Has the same effect as translate, but any runtime exception is rethrown through
     * ExceptionWrapper.
     */
    public final void offset(float xDelta, float yDelta, float zDelta, int unused) {
        try {
            this.x += xDelta;
            this.y += yDelta;
            this.z += zDelta;
        } catch (RuntimeException exc) {
            throw ExceptionWrapper.wrapException(exc, "tu.ax(" + ')');
        }
    }

    public static void releaseNormalized(Vec3 obj) {
        if (obj == null) {
            obj.normalizeInPlace();
        }
        // The lock keeps concurrent release and acquire calls from seeing or writing a
        // half-updated count.
        synchronized (Vec3.pool) {
            if (Vec3.poolCount * -1872679088 < Vec3.poolCapacity * -1471517665) {
                Vec3.pool[(Vec3.poolCount += 1959008753) * 234126465 - 1] = obj;
            }
        }
    }

    public static void releaseInline(Vec3 obj) {
        if (obj == null) {
            obj.zeroNow();
            return;
        }
        synchronized (Vec3.pool) {
            if (Vec3.poolCount * 819230638 < Vec3.poolCapacity * -1471517665) {
                Vec3.pool[(Vec3.poolCount += 1998221714) * 234126465 - 1] = obj;
            }
        }
    }

    /**
     * Creation is left to AnimLoadThreadFactory.obtainVector3, so that call decides whether the
     * vector is new or reused.
     */
    public static Vec3 of(float xVal, float yVal, float zVal) {
        return AnimLoadThreadFactory.obtainVector3(xVal, yVal, zVal, (byte) 23);
    }

    public void recycleAltTwo() {
        synchronized (Vec3.pool) {
            if (Vec3.poolCount * 1373320737 < Vec3.poolCapacity * -1471517665) {
                Vec3.pool[(Vec3.poolCount += 1442833538) * -1455209258 - 1] = this;
            }
        }
    }

    /**
     * Delegates to normalize, so this vector is scaled to unit length, not cleared.
     */
    public void resetNow() {
        this.normalize(-1765521610);
    }

    /**
     * Sets all three components to zero through zeroAll.
     */
    public void zeroNow() {
        this.zeroAll(-1765521610);
    }

    /**
     * Returns whatever ScriptEventBuilderImpl.fromSource builds from def. Failures are rethrown
     * with a tag.
     */
    public static ScriptEventBuilderImpl lookupBuilder(ActorDef def, int unused) {
        try {
            return ScriptEventBuilderImpl.fromSource(def);
        } catch (RuntimeException exc) {
            throw ExceptionWrapper.wrapException(exc, "tu.ak(" + ')');
        }
    }

    /**
     * Returns a vector holding a × b. The cross product is computed on a copy of a, so neither
     * input changes.
     */
    public static final Vec3 crossPooled(Vec3 a, Vec3 b) {
        Vec3 obj;
        synchronized (Vec3.pool) {
            // A zero count means the pool is empty, so a fresh copy of a is allocated.
            if (0 == Vec3.poolCount * 234126465) {
                obj = new Vec3(a);
            } else {
                // The count is decremented before indexing. The reused slot is overwritten with
                // a's components, so none of its old contents survive.
                Vec3.pool[(Vec3.poolCount -= 1568129921) * 234126465].assignFrom(a, -1645983469);
                obj = Vec3.pool[Vec3.poolCount * 234126465];
            }
        }
        Vec3 result = obj;
        // For example, a = (1, 0, 0) and b = (0, 1, 0) give (0, 0, 1).
        result.cross(b, (byte) 6);
        return result;
    }

    public static final Vec3 crossAcquire(Vec3 a, Vec3 b) {
        Vec3 obj;
        synchronized (Vec3.pool) {
            if (0 == Vec3.poolCount * 234126465) {
                obj = new Vec3(a);
            } else {
                Vec3.pool[(Vec3.poolCount -= 1459569096) * 234126465].assignFrom(a, -1645983469);
                obj = Vec3.pool[Vec3.poolCount * 607596561];
            }
        }
        Vec3 result = obj;
        result.cross(b, (byte) 6);
        return result;
    }

    /**
     * Sums the squares in float and takes a double square root, cast back to float. For example,
     * (3, 4, 0) gives 5.
     */
    final float length(byte unused) {
        try {
            return (float) Math.sqrt(this.x * this.x + this.y * this.y + this.z * this.z);
        } catch (RuntimeException exc) {
            throw ExceptionWrapper.wrapException(exc, "tu.aq(" + ')');
        }
    }

    /**
     * Subtracts b from a component by component and leaves b unchanged. For example, a = (5, 5, 5)
     * and b = (1, 2, 3) leave a at (4, 3, 2).
     */
    public static void subtractInPlace(Vec3 a, Vec3 b) {
        if (a == null) {
            a.addInPlace(a);
        }
        a.x -= b.x;
        a.y -= b.y;
        a.z -= b.z;
    }

    /**
     * Computes this × other. All three new values are evaluated from the old components before
     * assign writes any of them, so updating in place does not corrupt the result.
     */
    final void cross(Vec3 other, byte unused) {
        try {
            this.assign(other.z * this.y - this.z * other.y, other.x * this.z - other.z * this.x, this.x * other.y - this.y * other.x, (byte) -77);
        } catch (RuntimeException exc) {
            throw ExceptionWrapper.wrapException(exc, "tu.ai(" + ')');
        }
    }

    /**
     * Formats the vector as "x, y, z", so (1, 2, 3) gives "1.0, 2.0, 3.0".
     */
    public String describeAlt() {
        return this.x + ", " + this.y + ", " + this.z;
    }

    /**
     * Multiplies each component by factor, so (1, 2, 3) scaled by 2 becomes (2, 4, 6).
     */
    final void scale(float factor, byte unused) {
        try {
            this.x *= factor;
            this.y *= factor;
            this.z *= factor;
        } catch (RuntimeException exc) {
            throw ExceptionWrapper.wrapException(exc, "tu.am(" + ')');
        }
    }

    /**
     * Applies the same quaternion sequence as rotateByQuat, writing the result back into v.
     */
    public static void transformInto(Vec3 v, PooledObject q) {
        PooledObject pureVec = PooledObject.obtainOf(v.x, v.y, v.z, 0.0f);
        PooledObject qInv = ObjectPool.acquire(q, (byte) 110);
        qInv.negate(-1255784437);
        PooledObject qInv2 = qInv;
        PooledObject result = ChatPlayerData.mergeComponents(qInv2, pureVec, 2036061844);
        PooledObject.multiplyInto(result, q, -966950628);
        v.assign(result.x, result.y, result.z, (byte) -113);
        pureVec.recycle(982835687);
        qInv2.recycle(982835687);
        result.recycle(982835687);
    }

    public String describe() {
        return this.x + ", " + this.y + ", " + this.z;
    }

    /**
     * Adds the first argument to x, the second to y and the third to z.
     */
    public final void translate(float lhs, float rhs, float sum) {
        this.x += lhs;
        this.y += rhs;
        this.z += sum;
    }

    /**
     * Pushes this vector only while the pool has room. When the pool is full, the vector is simply
     * not kept.
     */
    public void recycle(int count) {
        try {
            synchronized (Vec3.pool) {
                if (Vec3.poolCount * 234126465 < Vec3.poolCapacity * -1471517665) {
                    // Callers must pass a value above 1538859016, or an IllegalStateException is
                    // thrown and then wrapped by the catch below. recycleNow passes 1970586180,
                    // which passes. The check runs only when the pool has room.
                    if (count <= 1538859016) {
                        throw new IllegalStateException();
                    }
                    // The count is advanced before the store, so the slot written is the one just
                    // below the updated count.
                    Vec3.pool[(Vec3.poolCount += 1568129921) * 234126465 - 1] = this;
                }
            }
        } catch (RuntimeException exc) {
            throw ExceptionWrapper.wrapException(exc, "tu.ah(" + ')');
        }
    }

    @Override
    public String toString() {
        try {
            return this.x + ", " + this.y + ", " + this.z;
        } catch (RuntimeException exc) {
            throw ExceptionWrapper.wrapException(exc, "tu.toString(" + ')');
        }
    }

    /**
     * Subtracts other from this vector component by component and leaves other unchanged.
     */
    public final void subtract(Vec3 other, byte unused) {
        try {
            this.x -= other.x;
            this.y -= other.y;
            this.z -= other.z;
        } catch (RuntimeException exc) {
            throw ExceptionWrapper.wrapException(exc, "tu.an(" + ')');
        }
    }

    public final void add(Vec3 other, byte unused) {
        try {
            this.x += other.x;
            this.y += other.y;
            this.z += other.z;
        } catch (RuntimeException exc) {
            throw ExceptionWrapper.wrapException(exc, "tu.au(" + ')');
        }
    }

    /**
     * For a non-null a, returns the standard dot product. For example, (1, 2, 3)·(4, 5, 6) = 4 +
     * 10 + 18 = 32.
     */
    public static float dotChecked(Vec3 a, Vec3 b, short unused) {
        if (a == null) {
            return a.dotWith(a, unused);
        }
        try {
            return b.x * a.x + a.y * b.y + b.z * a.z;
        } catch (RuntimeException exc) {
            throw ExceptionWrapper.wrapException(exc, "tu.aa(" + ')');
        }
    }

    /**
     * Replaces the shared static ImageEntry.archive, which affects every later reader of that
     * field.
     */
    public static void lookupArchive(Archive arc, int unused) {
        try {
            ImageEntry.archive = arc;
        } catch (RuntimeException exc) {
            throw ExceptionWrapper.wrapException(exc, "tu.ak(" + ')');
        }
    }

    /**
     * Copies the three components, so later changes to other do not affect this vector.
     */
    public Vec3(Vec3 other) {
        super();
        this.x = other.x;
        this.y = other.y;
        this.z = other.z;
    }

    /**
     * Takes the default Handle from TimeClock, looks up the entry for dispatchKey, and dispatches
     * it with the current DispatchContext, clientProt and flushFlag.
     */
    static void dispatchHandle(int dispatchKey, BitUtil clientProt, boolean flushFlag, int unused) {
        try {
            Handle handle = TimeClock.getDefaultHandle((byte) 1);
            Handle.dispatch(handle, Handle.lookup(handle, dispatchKey, -269924304), DispatchContext.current(1174260226), clientProt, flushFlag, 773462580);
        } catch (RuntimeException exc) {
            throw ExceptionWrapper.wrapException(exc, "tu.cr(" + ')');
        }
    }

    /**
     * Uses the same in-place cross product formula as cross, without exception wrapping.
     */
    final void crossAssign(Vec3 other) {
        this.assign(other.z * this.y - this.z * other.y, other.x * this.z - other.z * this.x, this.x * other.y - this.y * other.x, (byte) 48);
    }

    public void recycleAlt() {
        synchronized (Vec3.pool) {
            if (Vec3.poolCount * 234126465 < Vec3.poolCapacity * -1471517665) {
                Vec3.pool[(Vec3.poolCount += 1568129921) * 234126465 - 1] = this;
            }
        }
    }

    /**
     * Gives the same result as length, without exception wrapping.
     */
    final float magnitude() {
        return (float) Math.sqrt(this.x * this.x + this.y * this.y + this.z * this.z);
    }

    final float magnitudeAlt() {
        return (float) Math.sqrt(this.x * this.x + this.y * this.y + this.z * this.z);
    }

    /**
     * Compares with exact ==, so NaN components never compare equal.
     */
    public static boolean equalsStatic(Vec3 a, Vec3 b) {
        return b.x == a.x && a.y == b.y && b.z == a.z;
    }

    public static boolean isZeroStatic(Vec3 v, int unused) {
        if (v == null) {
            return v.isZero(unused);
        }
        try {
            boolean xOk;
            if (v.x < 0.0009765625f) {
                // The int argument must stay below 1007694475. Otherwise this check throws
                // IllegalStateException, which the catch wraps.
                if (unused >= 1007694475) {
                    throw new IllegalStateException();
                }
                if (v.x > -0.0009765625f) {
                    if (unused >= 1007694475) {
                        throw new IllegalStateException();
                    }
                    xOk = true;
                } else {
                    xOk = false;
                }
            } else {
                xOk = false;
            }
            boolean yOk;
            if (v.y < 0.0009765625f) {
                if (unused >= 1007694475) {
                    throw new IllegalStateException();
                }
                if (v.y > -0.0009765625f) {
                    if (unused >= 1007694475) {
                        throw new IllegalStateException();
                    }
                    yOk = true;
                } else {
                    yOk = false;
                }
            } else {
                yOk = false;
            }
            boolean zOk = (v.z < 0.0009765625f && v.z > -0.0009765625f);
            return xOk & yOk & zOk;
        } catch (RuntimeException exc) {
            throw ExceptionWrapper.wrapException(exc, "tu.af(" + ')');
        }
    }

    public final boolean isZero(int unused) {
        try {
            boolean zOk;
            if (this.z < 0.0009765625f) {
                // The same guard as isZeroStatic applies: values at or above 1007694475 throw, and
                // the exception is wrapped.
                if (unused >= 1007694475) {
                    throw new IllegalStateException();
                }
                if (this.z > -0.0009765625f) {
                    if (unused >= 1007694475) {
                        throw new IllegalStateException();
                    }
                    zOk = true;
                } else {
                    zOk = false;
                }
            } else {
                zOk = false;
            }
            boolean zOkAgain;
            if (this.z < 0.0009765625f) {
                if (unused >= 1007694475) {
                    throw new IllegalStateException();
                }
                if (this.z > -0.0009765625f) {
                    if (unused >= 1007694475) {
                        throw new IllegalStateException();
                    }
                    zOkAgain = true;
                } else {
                    zOkAgain = false;
                }
            } else {
                zOkAgain = false;
            }
            boolean xOk = (this.x < 0.0009765625f && this.x > -0.0009765625f);
            return zOk & zOkAgain & xOk;
        } catch (RuntimeException exc) {
            throw ExceptionWrapper.wrapException(exc, "tu.af(" + ')');
        }
    }

    public final void zeroAll(int unused) {
        try {
            this.x = 0.0f;
            this.y = 0.0f;
            this.z = 0.0f;
        } catch (RuntimeException exc) {
            throw ExceptionWrapper.wrapException(exc, "tu.as(" + ')');
        }
    }

    public final void normalizeSelf() {
        float invLen = 1.0f / this.length((byte) -127);
        this.x *= invLen;
        this.y *= invLen;
        this.z *= invLen;
    }

    public void setCoords(float xVal, float yVal, float zVal) {
        this.x = xVal;
        this.y = yVal;
        this.z = zVal;
    }

    public void set(float xVal, float yVal, float zVal) {
        this.x = xVal;
        this.y = yVal;
        this.z = zVal;
    }

    /**
     * Copies other into this vector. The pool acquire paths call this to reset a reused vector to
     * their input.
     */
    public void assignFrom(Vec3 other, int unused) {
        try {
            this.assign(other.x, other.y, other.z, (byte) -22);
        } catch (RuntimeException exc) {
            throw ExceptionWrapper.wrapException(exc, "tu.ay(" + ')');
        }
    }

    final void crossAssignAlt(Vec3 other) {
        this.assign(other.x * this.x - this.y * other.z, other.y * this.y - other.x * this.z, this.y * other.y - this.z * other.y, (byte) -24);
    }

    /**
     * Returns false as soon as x or y differs, before any token check. Once x matches, the int
     * must be 1031758621, or an IllegalStateException is thrown and wrapped.
     */
    public boolean equalsChecked(Vec3 other, int unused) {
        try {
            if (other.x != this.x ) {
                return false;
            }
            if (unused != 1031758621) {
                throw new IllegalStateException();
            }
            if (this.y != other.y ) {
                return false;
            }
            if (unused != 1031758621) {
                throw new IllegalStateException();
            }
            if (other.z == this.z) {
                return true;
            }
            if (unused != 1031758621) {
                throw new IllegalStateException();
            }
            return false;
        } catch (RuntimeException exc) {
            throw ExceptionWrapper.wrapException(exc, "tu.ar(" + ')');
        }
    }

    /**
     * For a non-null canvas, the item comes from RenderHelper with the key shifted down by 256, so
     * key 300 looks up 44.
     */
    public static CanvasItem lookupCanvas(Canvas canvas, int key) {
        if (canvas == null) {
            return canvas.getItem(key);
        }
        return RenderHelper.getItem(key - 256, (byte) 18);
    }

    /**
     * Follows the same steps and constants as crossPooled.
     */
    public static final Vec3 crossReuse(Vec3 a, Vec3 b) {
        Vec3 obj;
        synchronized (Vec3.pool) {
            if (0 == Vec3.poolCount * 234126465) {
                obj = new Vec3(a);
            } else {
                Vec3.pool[(Vec3.poolCount -= 1568129921) * 234126465].assignFrom(a, -1645983469);
                obj = Vec3.pool[Vec3.poolCount * 234126465];
            }
        }
        Vec3 result = obj;
        result.cross(b, (byte) 6);
        return result;
    }

    /**
     * Follows the same steps and constants as crossPooled.
     */
    public static final Vec3 crossFromPool(Vec3 a, Vec3 b) {
        Vec3 obj;
        synchronized (Vec3.pool) {
            if (0 == Vec3.poolCount * 234126465) {
                obj = new Vec3(a);
            } else {
                Vec3.pool[(Vec3.poolCount -= 1568129921) * 234126465].assignFrom(a, -1645983469);
                obj = Vec3.pool[Vec3.poolCount * 234126465];
            }
        }
        Vec3 result = obj;
        result.cross(b, (byte) 6);
        return result;
    }

    /**
     * Returns a unit vector in v's direction and leaves v unchanged. For example, (3, 0, 4) has
     * length 5 and gives (0.6, 0, 0.8).
     */
    public static final Vec3 inverseScale(Vec3 v) {
        Vec3 obj;
        synchronized (Vec3.pool) {
            if (0 == Vec3.poolCount * 234126465) {
                obj = new Vec3();
            } else {
                Vec3.pool[(Vec3.poolCount -= 1723919406) * 303080969].zeroAll(734044691);
                obj = Vec3.pool[Vec3.poolCount * 735848616];
            }
        }
        Vec3 result = obj;
        // The result's fields are fully overwritten below, so whatever the pooled vector held does
        // not matter.
        float invLen = 1.0f / v.length((byte) -56);
        result.x = v.x * invLen;
        result.y = v.y * invLen;
        result.z = v.z * invLen;
        return result;
    }

    /**
     * Computes the same dot product as dotChecked, without the null branch or exception wrapping.
     */
    public static float dotFast(Vec3 a, Vec3 b) {
        return b.x * a.x + a.y * b.y + b.z * a.z;
    }

    /**
     * Passes a token above the threshold that recycle checks, so the push is never rejected by
     * that guard.
     */
    public void recycleNow() {
        this.recycle(1970586180);
    }

    /**
     * Delegates to dotChecked. For a non-null a, the short value is not read.
     */
    public static final float dot(Vec3 a, Vec3 b) {
        return dotChecked(a, b, (short) -23202);
    }

    public static final float dotAlt(Vec3 a, Vec3 b) {
        return dotChecked(a, b, (short) -14170);
    }

    /**
     * Repeats the rotateByQuat sequence step for step.
     */
    public final void rotateByQuatAlt(PooledObject q) {
        PooledObject pureVec = PooledObject.obtainOf(this.x, this.y, this.z, 0.0f);
        PooledObject qInv = ObjectPool.acquire(q, (byte) 56);
        qInv.negate(1624792725);
        PooledObject qInv2 = qInv;
        PooledObject result = ChatPlayerData.mergeComponents(qInv2, pureVec, 220050064);
        PooledObject.multiplyInto(result, q, -966950628);
        this.assign(result.x, result.y, result.z, (byte) -48);
        pureVec.recycle(982835687);
        qInv2.recycle(982835687);
        result.recycle(982835687);
    }



    public final void zeroSelf() {
        this.x = 0.0f;
        this.y = 0.0f;
        this.z = 0.0f;
    }

    /**
     * Transforms this vector in place through transformIntoChecked.
     */
    public void transformSelf(PooledObject q) {
        transformIntoChecked(this, q, -1867064929);
    }

    /**
     * Follows the transformInto sequence inside a try block, so failures are rethrown with a tag.
     */
    public static void transformIntoChecked(Vec3 v, PooledObject q, int unused) {
        if (v == null) {
            v.transformSwapped(q, unused);
        }
        try {
            PooledObject pureVec = PooledObject.obtainOf(v.x, v.y, v.z, 0.0f);
            PooledObject qInv = ObjectPool.acquire(q, (byte) 113);
            qInv.negate(1622439229);
            PooledObject qInv2 = qInv;
            PooledObject result = ChatPlayerData.mergeComponents(qInv2, pureVec, 1840137986);
            PooledObject.multiplyInto(result, q, -966950628);
            v.assign(result.x, result.y, result.z, (byte) -4);
            pureVec.recycle(982835687);
            qInv2.recycle(982835687);
            result.recycle(982835687);
        } catch (RuntimeException exc) {
            throw ExceptionWrapper.wrapException(exc, "tu.ad(" + ')');
        }
    }

    public final void addInPlace(Vec3 other) {
        this.x += other.x;
        this.y += other.y;
        this.z += other.z;
    }

    /**
     * Returns a copy of a scaled by factor and leaves a unchanged. For example, a = (1, 2, 3) with
     * factor 2 gives (2, 4, 6).
     */
    public static final Vec3 scaledPooled(Vec3 a, float factor) {
        Vec3 obj;
        synchronized (Vec3.pool) {
            if (0 == Vec3.poolCount * 234126465) {
                obj = new Vec3(a);
            } else {
                Vec3.pool[(Vec3.poolCount -= 1568129921) * 234126465].assignFrom(a, -1645983469);
                obj = Vec3.pool[Vec3.poolCount * 234126465];
            }
        }
        Vec3 result = obj;
        result.scale(factor, (byte) 0);
        return result;
    }

    /**
     * Has the same push logic and constants as recycleAlt.
     */
    public void recycleSelfAlt() {
        synchronized (Vec3.pool) {
            if (Vec3.poolCount * 234126465 < Vec3.poolCapacity * -1471517665) {
                Vec3.pool[(Vec3.poolCount += 1568129921) * 234126465 - 1] = this;
            }
        }
    }

    /**
     * Normalizes in place like normalizeSelf, but any runtime exception is wrapped. A zero-length
     * vector still ends with NaN components.
     */
    public final void normalize(int unused) {
        try {
            float invLen = 1.0f / this.length((byte) -28);
            this.x *= invLen;
            this.y *= invLen;
            this.z *= invLen;
        } catch (RuntimeException exc) {
            throw ExceptionWrapper.wrapException(exc, "tu.al(" + ')');
        }
    }

    public final float dotWith(Vec3 other, short unused) {
        try {
            return other.y * this.y + this.y * other.y + other.y * this.z;
        } catch (RuntimeException exc) {
            throw ExceptionWrapper.wrapException(exc, "tu.aa(" + ')');
        }
    }

    /**
     * Repeats the rotateByQuat sequence step for step.
     */
    public final void rotateByQuatSecond(PooledObject q) {
        PooledObject pureVec = PooledObject.obtainOf(this.x, this.y, this.z, 0.0f);
        PooledObject qInv = ObjectPool.acquire(q, (byte) 64);
        qInv.negate(-736025454);
        PooledObject qInv2 = qInv;
        PooledObject result = ChatPlayerData.mergeComponents(qInv2, pureVec, -595368938);
        PooledObject.multiplyInto(result, q, -966950628);
        this.assign(result.x, result.y, result.z, (byte) 1);
        pureVec.recycle(982835687);
        qInv2.recycle(982835687);
        result.recycle(982835687);
    }

    public final void transformSwapped(PooledObject q, int unused) {
        try {
            PooledObject pureVec = PooledObject.obtainOf(this.y, this.x, this.x, 0.0f);
            PooledObject qInv = ObjectPool.acquire(q, (byte) 113);
            qInv.negate(1622439229);
            PooledObject qInv2 = qInv;
            PooledObject result = ChatPlayerData.mergeComponents(qInv2, pureVec, 1840137986);
            PooledObject.multiplyInto(result, q, -966950628);
            this.assign(result.z, result.y, result.x, (byte) -4);
            pureVec.recycle(982835687);
            qInv2.recycle(982835687);
            result.recycle(982835687);
        } catch (RuntimeException exc) {
            throw ExceptionWrapper.wrapException(exc, "tu.ad(" + ')');
        }
    }


    /**
     * Uses the same exclusive 1/1024 bound as isNearZero, applied to v.
     */
    public static boolean isNearZeroStatic(Vec3 v) {
        boolean xOk = (v.x < 0.0009765625f && v.x > -0.0009765625f);
        boolean yOk = (v.y < 0.0009765625f && v.y > -0.0009765625f);
        boolean zOk = (v.z < 0.0009765625f && v.z > -0.0009765625f);
        return xOk & yOk & zOk;
    }
}
