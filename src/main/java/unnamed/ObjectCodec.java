/*
 * Serializes ArrayValue objects for the ValueCodec interface. Every write method casts its
 * argument to ArrayValue and has it write itself through writeTo, while every read method hands
 * the stream to ColorState.readValue. The int and byte arguments of the interface methods are not
 * read here, only passed along or dropped.
 */
package unnamed;

final class ObjectCodec implements ValueCodec {

    static final int  DEFAULT_VALUE = 0;
    static long lastValue;

    /**
     * An object that is not an ArrayValue fails here with ClassCastException before anything is
     * written.
     */
    @Override
    public void writeBare(Object o, ByteStream buffer) {
        writeValueStatic(this, (ArrayValue) o, buffer, -2096657750);
    }

    public static void writeValueStatic(ObjectCodec target, ArrayValue o, ByteStream buffer, int i) {
        if (target == null) {
            target.writeValueChecked(o, buffer, i);
        } else {
            // Failures inside writeTo are rethrown through ExceptionWrapper.wrapException with a
            // fixed tag, so callers see the wrapped form.
            try {
                o.writeTo(buffer, 1886100220);
            } catch (RuntimeException re) {
                throw ExceptionWrapper.wrapException(re, "yf.ak(" + ')');
            }
        }
    }

    @Override
    public Object readTagged(ByteStream buffer, int i) {
        try {
            return ColorState.readValue(buffer, -1400939325);
        } catch (RuntimeException re) {
            throw ExceptionWrapper.wrapException(re, "yf.ag(" + ')');
        }
    }

    @Override
    public void writeTagged(Object x, ByteStream y, byte z) {
        try {
            writeValueStatic(this, (ArrayValue) x, y, -2096657750);
        } catch (RuntimeException re) {
            throw ExceptionWrapper.wrapException(re, "yf.az(" + ')');
        }
    }

    @Override
    public void writeValue(Object o, ByteStream buffer) {
        writeValueStatic(this, (ArrayValue) o, buffer, -2096657750);
    }

    /**
     * The three read methods differ only in the int passed to ColorState.readValue, and none
     * checks the stream before reading.
     */
    @Override
    public Object readValue(ByteStream b) {
        return ColorState.readValue(b, -817977623);
    }

    @Override
    public Object readUntagged(ByteStream buffer) {
        return ColorState.readValue(buffer, 1609943621);
    }

    void writeElement(ArrayValue arrayValue, ByteStream packetBuffer2) {
        arrayValue.writeTo(packetBuffer2, 36801460);
    }

    void writeElementB(ArrayValue arrayValue, ByteStream packetBuffer2) {
        arrayValue.writeTo(packetBuffer2, 2025706321);
    }

    void writeValueChecked(ArrayValue arrayValue, ByteStream packetBuffer2, int i) {
        try {
            arrayValue.writeTo(packetBuffer2, 1886100220);
        } catch (RuntimeException re) {
            throw ExceptionWrapper.wrapException(re, "yf.ak(" + ')');
        }
    }
}
