/*
 * One int field only; the reader does the scaling when it reads it.
 */
package unnamed;

/** Something with a size (ByteBufferCodec.getSize reads sizeValue times -552044659). */
public class SizedItem {
    int sizeValue;
}
