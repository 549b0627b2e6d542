/*
 * Which backing array is live depends on type: values for INTEGER, longValues for LONG, strings
 * for anything else. The getters return those arrays directly, so callers edit the array in place.
 * writeTo serializes the first size elements of the live array.
 */
package unnamed;

/**
 * A script array value: its element type and one backing array for that type (ints, longs or
 * objects). size is stored times -69344095 (read times 741408609) and capacity times -1841794027
 * (read times 670939965). The backing array is kept as given, not copied.
 */
public class ArrayValue {
    public final ValueType2 type;
    /** Set by the creator (true for int arrays built by ClientTask.wrapIntArray). */
    public final boolean flag;
    public int[] values;
    public long[] longValues;
    public Object[] strings;
    public int size;
    public int capacity;

    public ArrayValue(ValueType2 type, boolean flag) {
        this.type = type;
        this.flag = flag;
    }

    public int getLength(int guard) {
        // getLength and size both return the same decoded element count.
        return this.size * 741408609;
    }

    public int size(int guard) {
        return this.size * 741408609;
    }

    public int[] getIntArray(int guard) {
        return this.values;
    }

    public int[] getValues(int guard) {
        return this.values;
    }

    public static long[] getLongArray(ArrayValue value, int guard) {
        return value.longValues;
    }

    public static long[] getLongValues(ArrayValue value, int guard) {
        return value.longValues;
    }

    public static Object[] getObjectArray(ArrayValue value, int guard) {
        return value.strings;
    }

    public static Object[] getObjectValues(ArrayValue value, int guard) {
        return value.strings;
    }

    public int[] getIntValues(int guard) {
        return this.values;
    }

    /**
     * Writes the count, the element type (0 ints, 1 longs, 2 strings) and the elements, as
     * ColorState.readValue reads them back.
     */
    public void writeTo(ByteStream stream, int guard) {
        int count = this.size * 741408609;
        // The count comes first, so a reader knows how many elements follow the type tag.
        stream.writeShort(count, -1);
        if (this.type == ValueType2.INTEGER) {
            stream.writeByte(0, -1);
            for (int i = 0; i < count; i++) {
                stream.writeInt(this.values[i], (byte) -1);
            }
        } else if (this.type == ValueType2.LONG) {
            stream.writeByte(1, -1);
            for (int i = 0; i < count; i++) {
                stream.writeLong(this.longValues[i]);
            }
        } else {
            // Any type other than INTEGER or LONG is written as strings; every element up to count
            // must then be a String, or the cast fails.
            stream.writeByte(2, -1);
            for (int i = 0; i < count; i++) {
                stream.writeCString((String) this.strings[i], -1);
            }
        }
    }
}
