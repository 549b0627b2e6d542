/*
 * Holds an index and five float bounds read from a ByteStream; readFrom fills them in a fixed
 * order and rethrows any RuntimeException through ExceptionWrapper.
 */
package unnamed;

public class AnimBounds {
	final static int DEFAULT_LIMIT = 100;

	AnimBounds child;

	float minX;
	float minY;
	float minZ;
	float maxX;
	float maxY;
	final static int DEFAULT_CAPACITY = 152;
	public static final int VERSION = 1;
	int index;

	{
		// minX is not set here and starts at 0, while these four start at Float.MAX_VALUE until
		// readFrom overwrites them.
		this.minY = Float.MAX_VALUE;
		this.minZ = Float.MAX_VALUE;
		this.maxX = Float.MAX_VALUE;
		this.maxY = Float.MAX_VALUE;
	}

	AnimBounds() {
	}

	void readFrom(ByteStream stream, int dummy, byte check) {
		try {
			// The stream must supply the index first, then minX, minY, minZ, maxX and maxY, in
			// that order.
			this.index = stream.readSignedShort(1156269875) * 714031555;
			this.minX = stream.readFloatC(-1773761601);
			this.minY = stream.readFloatC(-1773761601);
			this.minZ = stream.readFloatC(-1773761601);
			this.maxX = stream.readFloatC(-1773761601);
			this.maxY = stream.readFloatC(-1773761601);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "sj.ak(" + ')');
		}
	}
}
