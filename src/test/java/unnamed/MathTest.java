/*
 * Checks pooled vectors and quaternions and a tween. The pool counters are saved before and
 * restored after, since recycling changes static pools shared with other tests.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class MathTest {
    /** A pooled vector turned a quarter about Y by a pooled quaternion; both go back to their pools and come out again; a tween steps from start to end along its curve. */
    @Test
    void aPooledVectorTurnsByAPooledQuaternionAndBothComeBack() {
        int vectors = Vec3.poolCount;
        int quaternions = PooledObject.poolSize;
        try {
            Vec3 v = Vec3.of(1, 0, 0);
            PooledObject q = PooledObject.obtainPooled();
            q.set(0, 1, 0, (float) Math.PI / 2);
            v.rotateByQuat(q);
            assertEquals(0, v.x, 1e-6);
            assertEquals(0, v.y, 1e-6);
            // A quarter turn about Y takes (1, 0, 0) to (0, 0, -1); the 1e-6 margin allows for
            // float error.
            assertEquals(-1, v.z, 1e-6);
            v.recycleNow();
            q.release();
            // Recycled objects come out again on the next request, and the quaternion comes back
            // reset to 0, 0, 0, 1.
            assertSame(v, Vec3.of(2, 3, 4));
            assertEquals("2.0, 3.0, 4.0", v.toString());
            assertSame(q, PooledObject.obtainPooled());
            assertEquals("0.0,0.0,0.0,1.0", q.toString());

            Interpolator2 tween = new Interpolator2(10, 30, 2, 5);
            assertEquals(10, tween.computeAt(0));
            tween.step();
            // From 10 toward 30: 25 after one step, and 30 after three, where it holds.
            assertEquals(25, tween.computeAt(0));
            tween.step();
            tween.step();
            assertEquals(30, tween.computeAt(0));
        } finally {
            Vec3.poolCount = vectors;
            PooledObject.poolSize = quaternions;
        }
    }
}
