/*
 * Fills a 2048-entry sine table once, at class load; values[512], a quarter turn, is 65536.
 */
package unnamed;

/**
 * A sine wave over 2048 steps of a full turn, in 16.16 fixed point.
 */
public final class WaveTable {
    public static final int[] values = new int[2048];

    WaveTable() {
    }

    static {
        for (int i = 0; i < values.length; i++) {
            values[i] = (int) (65536.0 * Math.sin(i * Math.PI * 2.0 / values.length));
        }
    }
}
