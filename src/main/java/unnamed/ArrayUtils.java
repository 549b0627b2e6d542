/*
 * A fixed-capacity int stack: data is sized once in the constructor, and size counts pushed
 * values. The count is stored scaled, and every size accessor reads it back through the same
 * multiplier. push and pushChecked append at the current count. reset, clear and resetChecked only
 * zero the count, leaving old values in data to be overwritten. The index reads get, valueAt and
 * elementAt go straight to data, so they are bounded by capacity, not by the count.
 */
package unnamed;

public class ArrayUtils {
	final int[] data;
	static final int DEFAULT_CAPACITY = 50;
	int size;
	static final int FORMAT_VERSION = 1;

	public void reset() {
		this.size = 0;
	}

	public void push(int value) {
		// Advances the counter before the store and writes to the slot at the new count minus one;
		// a push past capacity throws ArrayIndexOutOfBoundsException.
		this.data[(this.size += 215542381) * -201871515 - 1] = value;
	}

	public void pushChecked(int value, byte guard) {
		try {
			this.data[(this.size += 215542381) * -201871515 - 1] = value;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "yw.ak(" + ')');
		}
	}

	public int getChecked(int index, byte guard) {
		try {
			return this.data[index];
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "yw.ag(" + ')');
		}
	}

	public int get(int index) {
		return this.getChecked(index, (byte)104);
	}

	public static int sizeOf(ArrayUtils array, byte guard) {
		if (array == null) {
			array.sizeChecked(guard);
		}

		try {
			return array.size * -201871515;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "yw.az(" + ')');
		}
	}

	public int size() {
		return sizeOf(this, (byte)43);
	}

	public int valueAt(int index) {
		return this.data[index];
	}

	public static void setLabel(LabelHolder holder, int labelIndex, String label) {
		if (holder == null) {
			holder.applyLabel(label);
		}

		// Stores the index scaled alongside the label; readers must descale it.
		holder.labelIndex = labelIndex * -1301510288;
		holder.label = label;
	}

	public int elementAt(int index) {
		return this.data[index];
	}

	public void resetChecked(int guard) {
		try {
			this.size = 0;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "yw.av(" + ')');
		}
	}

	public int count() {
		return -201871515 * this.size;
	}

	public int length() {
		return -201871515 * this.size;
	}

	public ArrayUtils(int capacity) {
		this.data = new int[capacity];
	}

	public void clear() {
		this.size = 0;
	}

	public int sizeChecked(byte guard) {
		try {
			return -201871515 * this.size;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "yw.az(" + ')');
		}
	}
}
