/*
 * Fills both tables once, when the class loads, so each lookup is a plain array read.
 */
package unnamed;

/**
 * Trigonometric tables over a circle of 2048 steps, in 16.16 fixed point: sinTable[i] is
 * sin(i * 2pi / 2048) * 65536 and values[i] the cosine.
 */
public class LookupTable {
	static final int[] sinTable = new int[2048];
	static final int[] values = new int[2048];

	static {
		for (int i = 0; i < 2048; i++) {
			// 0.0030679615 is 2pi / 2048, one step. The cast truncates toward zero, so step 1
			// gives about 201.06, stored as 201.
			sinTable[i] = (int) (65536.0D * Math.sin(i * 0.0030679615D));
			values[i] = (int) (65536.0D * Math.cos(i * 0.0030679615D));
		}
	}

	LookupTable() {
	}
}
