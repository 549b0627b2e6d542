/*
 * The table is filled once at class load. Entry 31 is set directly because Java's 1 << 32 equals
 * 1, which would make that entry 0.
 */
package unnamed;

/**
 * masks[n] keeps the low n + 1 bits: masks[0] = 1, masks[3] = 15, masks[31] = -1.
 */
public class ShiftTable {
	public static final int[] masks = new int[32];

	static {
		for (int n = 0; n < 32; n++) {
			masks[n] = n == 31 ? -1 : (1 << n + 1) - 1;
		}
	}
}
