/*
 * Recycles Transform objects: obtain pops the last released one or allocates a new one, and
 * release pushes one back, both under the pool's lock.
 */
package unnamed;

/** A shared pool of up to 16 spare transforms. */
public class TransformPool {
    static final Transform[] pool = new Transform[16];
    static int count;

    TransformPool() {
    }

    /** A pooled transform (reset to the identity) or a new one. */
    static Transform obtain(byte guard) {
        synchronized (pool) {
            if (count > 0) {
                Transform transform = pool[--count];
                // Clearing the slot keeps the pool from holding a transform it has handed out.
                pool[count] = null;
                transform.set(IDENTITY);
                return transform;
            }
        }
        return new Transform();
    }

    static void release(Transform transform) {
        synchronized (pool) {
            // A full pool drops the transform and leaves it to the garbage collector.
            if (count < pool.length) {
                pool[count++] = transform;
            }
        }
    }

    private static final Transform IDENTITY = new Transform();
}
