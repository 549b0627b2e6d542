/*
 * A thin wrapper over System.arraycopy that returns the count copied, so a caller can add it to an
 * offset.
 */
package unnamed;

/** Array copy helper. */
public class ArrayCopier {
	ArrayCopier() {
	}

	/** Copies length bytes and returns length. */
	public static int copy(byte[] source, int sourceOffset, byte[] target, int targetOffset, int length) {
		// Overlapping ranges in one array are copied as System.arraycopy defines.
		System.arraycopy(source, sourceOffset, target, targetOffset, length);
		return length;
	}
}
