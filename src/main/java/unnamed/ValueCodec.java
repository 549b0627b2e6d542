/*
 * Declares paired writers and readers for script values in bare, plain and tagged forms, so one
 * codec can carry a value through a ByteStream and back.
 */
package unnamed;

/**
 * Writes a script value to a stream and reads it back: StringCodec for strings, ObjectCodec for
 * arrays.
 */
public interface ValueCodec {
    void writeBare(Object value, ByteStream stream);

    void writeValue(Object value, ByteStream stream);

    void writeTagged(Object value, ByteStream stream, byte guard);

    Object readTagged(ByteStream stream, int guard);

    Object readValue(ByteStream stream);

    Object readUntagged(ByteStream stream);
}
