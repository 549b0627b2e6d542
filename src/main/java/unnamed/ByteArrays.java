/*
 * Hands out byte arrays through ByteBufferCodec.acquireBuffer, passing the size with false and 0.
 */
package unnamed;

/**
 * Allocation of buffer arrays, from BufferPool when one of the exact size is free.
 */
public final class ByteArrays {

    ByteArrays() {
    }

    public static byte[] allocate(int size, int guard) {
        return ByteBufferCodec.acquireBuffer(size, false, 0);
    }
}
