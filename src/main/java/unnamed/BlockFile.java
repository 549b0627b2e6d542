/*
 * Wraps a RandomAccessFile with its own cursor and a length cap. Every read and write seeks to the
 * cursor first and then advances it by the bytes transferred, so other use of the file pointer
 * between calls does not matter. seek only moves the cursor.
 */
package unnamed;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * A random-access file that may not grow past a fixed length: writes beyond maxLength fail.
 */
public class BlockFile {
    final RandomAccessFile file;
    final long maxLength;
    long position;

    public BlockFile(File path, String mode, long maxLength) throws IOException {
        this.file = new RandomAccessFile(path, mode);
        this.path = path;
        this.maxLength = maxLength;
    }

    /** Writes length bytes of data from offset at the current position. */
    public void write(byte[] data, int offset, int length, int guard) throws IOException {
        // Checked before writing, so a write that would cross the cap writes nothing. For example,
        // with maxLength 100 and position 90, a 20-byte write throws.
        if (position + length > maxLength) {
            throw new EOFException();
        }
        file.seek(position);
        file.write(data, offset, length);
        position += length;
    }

    public void close(byte guard) throws IOException {
        file.close();
    }

    /** The file this block file was opened on. */
    File path;

    /** Moves the cursor; the next read or write starts there. */
    public void seek(long pos) throws IOException {
        // Seeking past the end is allowed; only a negative position is refused.
        if (pos < 0L) {
            throw new IOException("Invalid seek to " + pos + " in file " + path);
        }
        position = pos;
    }

    /** Same as seek. */
    public void seekTo(long pos) throws IOException {
        seek(pos);
    }

    /** Reads up to length bytes at the cursor into data; returns the count read, or -1 at end of file. */
    public int read(byte[] data, int offset, int length, int guard) throws IOException {
        file.seek(position);
        int read = file.read(data, offset, length);
        // At end of file the read returns -1 and the cursor stays where it was.
        if (read > 0) {
            position += read;
        }
        return read;
    }

    /** RandomAccessFile writes straight through to the file, so nothing is held back here. */
    public void flush(byte guard) throws IOException {
    }

    public final File getFile(int guard) {
        return path;
    }

    /** The current length of the file in bytes. */
    public static long length(BlockFile blockFile, byte guard) throws IOException {
        // Counts the bytes on disk, independent of the cursor.
        return blockFile.file.length();
    }
}
