/*
 * Fills fixed-point sine and cosine tables once, at class load.
 */
package unnamed;

/**
 * Sine and cosine for 2048 steps per turn, scaled by 65536 (16.16 fixed point).
 */
public class TrigTables {
    static final int[] sin = new int[2048];
    static final int[] cos = new int[2048];

    static {
        for (int i = 0; i < 2048; i++) {
            // The cast truncates toward zero: sin[512] is 65536, sin[256] is 46340 and cos[512] is
            // 0.
            sin[i] = (int) (65536.0 * Math.sin(i * Math.PI / 1024.0));
            cos[i] = (int) (65536.0 * Math.cos(i * Math.PI / 1024.0));
        }
    }
}
