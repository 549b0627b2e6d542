/*
 * Gives buffered random access to a BlockFile through two byte arrays: a read buffer filled in
 * large blocks from the current position, and a write window that collects consecutive writes and
 * writes them out in one call. Reads take bytes from the window when it covers the whole request,
 * otherwise from the read buffer and then the file, and finally lay any pending window bytes over
 * the result so unwritten data is visible. Writes extend the window when they continue it, write
 * it out when they start outside it, and go straight to the file when larger than the window,
 * patching the read buffer where the ranges overlap. The logical position is kept apart from the
 * backing file's offset, and most paths seek only when the two differ. The flush and sync methods
 * write out the window before flushing the backing file.
 */
package unnamed;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;

/**
 * Random-access view over a {@link BlockFile} that keeps a read buffer and a
 * separate write window which is flushed back to the file on demand.
 */
public class BufferedRandomAccess {

    /**
     * File offset held by buffer[0]; with bufferLimit it gives the range of file bytes the read
     * buffer mirrors, which every read and direct write checks before copying.
     */
    long bufferStart;
    /**
     * Offset the backing file is taken to be at after the last seek, read or write. Code compares
     * it with position and seeks only on a mismatch, and it advances by every byte count the
     * backing file returns or accepts.
     */
    long syncedPosition;

    /**
     * Logical offset for the next read or write; set by seek and setPosition and moved by every
     * byte delivered or written, independently of where the backing file sits.
     */
    long position;
    /**
     * Highest file offset reached by a write to the backing file; raised after a window write-out
     * or a direct write when syncedPosition passes it, and set together with fileLength in the
     * constructor.
     */
    long highWater;

    /**
     * Length reported by getLength and lengthOf; starts at the backing file's length and grows as
     * soon as a write ends past it, even while those bytes are still in the window.
     */
    long fileLength;

    /**
     * Count of valid bytes at the start of buffer; reset to zero before each refill and raised by
     * each successful read, so bytes beyond it are not treated as file data.
     */
    int bufferLimit;

    /**
     * Underlying file; every real seek, read, write and flush goes through it.
     */
    BlockFile backing;
    /**
     * Read buffer; a remaining request larger than its length bypasses it and is read straight
     * into the caller's array.
     */
    byte[] buffer;

    /**
     * Write window; its length caps how many pending bytes can collect and is the threshold above
     * which a write goes directly to the file.
     */
    byte[] windowBuffer;

    /**
     * Number of pending bytes in windowBuffer counted from index 0; the window covers file offsets
     * from windowOffset up to windowOffset plus this count.
     */
    int bufferLength;
    /**
     * File offset of windowBuffer[0] while a window is pending; when none is, it holds the value
     * every window branch tests for first, and the next buffered write sets it from the current
     * position.
     */
    long windowOffset;

    /**
     * Replaces the read buffer with file bytes starting at the current position. It loops because
     * one backing read may return fewer bytes than asked, and stops when the buffer is full or at
     * end of file; fillBuffer and reloadFully repeat these steps, and reloadBuffer differs only in
     * its per-read cap.
     */
    void refillBuffer() throws IOException {
        // Clearing the count first means an immediate end of file leaves an empty buffer rather
        // than stale bytes credited to the new start.
        bufferLimit = 0;

        // The seek is skipped when the backing file already sits at the position, for example
        // right after an earlier refill that ended there.
        if (position * -2499942309841615733L != syncedPosition * -5344748666552936523L) {
            backing.seek(position * -2499942309841615733L);
            syncedPosition = position * 4087389332763710271L;
        }

        // The start moves to the position before reading, so after an early end of file the buffer
        // still describes its range correctly, only with a short bufferLimit.
        bufferStart = position * -6934093294469841493L;
        while (bufferLimit * -162912051 < buffer.length) {
            int length = buffer.length - bufferLimit * -162912051;
            // Each backing read asks for at most 200000000 bytes; a larger buffer is filled over
            // several iterations.
            if (length > 200000000) {
                length = 200000000;
            }

            int read = backing.read(buffer, bufferLimit * -162912051, length, -1069453761);
            // A result of -1 marks end of file; the loop ends with whatever was read so far, which
            // may be nothing.
            if (read == -1) {
                break;
            }

            // Both counters advance by the bytes actually returned, so after the loop
            // syncedPosition equals bufferStart plus bufferLimit.
            syncedPosition += read * -8801582076287066467L;
            bufferLimit += read * -812514299;
        }
    }

    /**
     * Writes any pending window through syncPending and only then flushes the backing file; the
     * reverse order would flush without the window's bytes. Runtime exceptions from either step
     * are wrapped with a fixed context string.
     */
    public void flush(int guard) throws IOException {
        try {
            syncPending(this, 1576979688);
            backing.flush((byte) 89);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("zu.ak(").append(')').toString());
        }
    }

    /**
     * Moves only the logical position; no backing seek happens here, so the next read or write
     * seeks if the offsets then differ. Offsets past the current length are accepted.
     */
    public void seek(long pos) throws IOException {
        try {
            // A negative offset is rejected with an IOException carrying an empty message, and the
            // position is left unchanged.
            if (pos < 0L) {
                throw new IOException("");
            }
            this.position = pos * 1305409097678684963L;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("zu.ag(").append(')').toString());
        }
    }

    /**
     * Performs the same refill as refillBuffer and is what the read methods call when the
     * remaining bytes fit in the buffer. Its guard checks throw IllegalStateException when guard
     * is 1359002833 or less; the callers in this class pass larger values. Runtime exceptions are
     * wrapped by ExceptionWrapper.
     */
    void fillBuffer(int guard) throws IOException {
        try {
            bufferLimit = 0;
            if (position * -2499942309841615733L != syncedPosition * -5344748666552936523L) {
                if (guard <= 1359002833) {
                    throw new IllegalStateException();
                }
                backing.seek(position * -2499942309841615733L);
                syncedPosition = position * 4087389332763710271L;
            }

            // As in refillBuffer, the buffer start is moved before reading so the buffer mirrors
            // the file from the position.
            bufferStart = position * -6934093294469841493L;
            while (bufferLimit * -162912051 < buffer.length) {
                if (guard <= 1359002833) {
                    throw new IllegalStateException();
                }
                int length = buffer.length - bufferLimit * -162912051;
                if (length > 200000000) {
                    if (guard <= 1359002833) {
                        throw new IllegalStateException();
                    }
                    length = 200000000;
                }

                // Short reads are accumulated; only -1 ends the loop early, leaving bufferLimit
                // below buffer.length.
                int read = backing.read(buffer, bufferLimit * -162912051, length, -1113686865);
                if (read != -1) {
                    syncedPosition += read * -8801582076287066467L;
                    bufferLimit += read * -812514299;
                } else {
                    if (guard <= 1359002833) {
                        throw new IllegalStateException();
                    }
                    break;
                }
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("zu.aw(").append(')').toString());
        }
    }

    /**
     * Fills all of data from the current position by calling read over the whole array, so it
     * advances the position by data.length or throws EOFException; writeArray, writeBuffer and
     * fillFrom make the same call.
     */
    public void write(byte[] data, byte guard) throws IOException {
        try {
            read(data, 0, data.length, 1535799479);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("zu.ae(").append(')').toString());
        }
    }

    public static ListNode fromSource(ListHolder src) {
        if (src == null) {
            src.clear();
        }

        return src.peek();
    }

    /**
     * Fills data from offset for length bytes at the current position and advances the position by
     * the bytes delivered. Sources are tried in order: the pending window when it covers the whole
     * request, the read buffer, the file (directly or through a refill), then a zero fill and
     * window overlay so unwritten bytes win over older file data. Guard checks throw or return
     * early unless guard equals 1535799479, which the callers in this class pass.
     */
    public void read(byte[] data, int offset, int length, int guard) throws IOException {
        try {
            try {
                // The thrown index is how far the request reaches past the array; offset 10 and
                // length 20 on a 25-byte array throw with 5.
                if (offset + length > data.length) {
                    if (guard == 1535799479) {
                        throw new ArrayIndexOutOfBoundsException(offset + length - data.length);
                    } else {
                        throw new IllegalStateException();
                    }
                }

                // Fast path: a request lying wholly inside the pending window is copied from
                // windowBuffer and the method returns without touching the read buffer or the
                // file.
                if (-6118238142145806367L * this.windowOffset != -1L) {
                    if (guard != 1535799479) {
                        throw new IllegalStateException();
                    }

                    if (position * -2499942309841615733L >= this.windowOffset * -6118238142145806367L) {
                        if (guard != 1535799479) {
                            throw new IllegalStateException();
                        }

                        // The request must end at or before the window end; for a window at 1000
                        // holding 200 bytes, a 50-byte read at 1150 ends at 1200 and qualifies,
                        // while one at 1160 falls through.
                        if (position * -2499942309841615733L + length <= -6118238142145806367L * this.windowOffset + bufferLength * -1403379691) {
                            if (guard != 1535799479) {
                                throw new IllegalStateException();
                            }

                            System.arraycopy(windowBuffer, (int) (position * -2499942309841615733L - this.windowOffset * -6118238142145806367L), data, offset, length);
                            position += length * 1305409097678684963L;
                            return;
                        }
                    }
                }

                // The starting position, offset and length are saved because the window overlay
                // below is placed against the whole request, after the working copies have moved.
                long startPosition = position * -2499942309841615733L;
                int startOffset = offset;
                int startLength = length;

                // When the position lies in the valid part of the read buffer, as many bytes as
                // are both buffered and requested are copied first. Buffer at 100 with 64 valid
                // bytes, position 150 and length 30 give 64 - 50 = 14 bytes, leaving 16.
                if (position * -2499942309841615733L >= bufferStart * 347143014997865633L) {
                    if (guard != 1535799479) {
                        throw new IllegalStateException();
                    }

                    if (position * -2499942309841615733L < bufferLimit * -162912051 + bufferStart * 347143014997865633L) {
                        if (guard != 1535799479) {
                            throw new IllegalStateException();
                        }

                        int cmpLength = (int) (bufferLimit * -162912051 - (position * -2499942309841615733L - bufferStart * 347143014997865633L));
                        if (cmpLength > length) {
                            if (guard != 1535799479) {
                                throw new IllegalStateException();
                            }
                            cmpLength = length;
                        }
                        System.arraycopy(buffer, (int) (position * -2499942309841615733L - bufferStart * 347143014997865633L), data, offset, cmpLength);
                        position += cmpLength * 1305409097678684963L;
                        offset += cmpLength;
                        length -= cmpLength;
                    }
                }

                // A remainder larger than the whole read buffer skips it and is read straight into
                // data; this path seeks without comparing offsets first.
                if (length > buffer.length) {
                    if (guard != 1535799479) {
                        throw new IllegalStateException();
                    }

                    backing.seek(position * -2499942309841615733L);
                    syncedPosition = position * 4087389332763710271L;

                    // Loops over short reads until the request is met or the file ends; position
                    // and syncedPosition move together because the file is being read at the
                    // position.
                    while (length > 0) {
                        if (guard != 1535799479) {
                            throw new IllegalStateException();
                        }

                        int read = backing.read(data, offset, length, -927875138);
                        if (read == -1) {
                            if (guard != 1535799479) {
                                throw new IllegalStateException();
                            }

                            break;
                        }

                        syncedPosition += read * -8801582076287066467L;
                        position += read * 1305409097678684963L;
                        offset += read;
                        length -= read;
                    }
                } else if (length > 0) {
                    if (guard != 1535799479) {
                        throw new IllegalStateException();
                    }

                    fillBuffer(1777185009);
                    int amt = length;
                    if (amt > bufferLimit * -162912051) {
                        amt = bufferLimit * -162912051;
                    }

                    System.arraycopy(buffer, 0, data, offset, amt);
                    offset += amt;
                    length -= amt;
                    position += amt * 1305409097678684963L;
                }

                // With a window pending, its bytes inside the request replace what the file
                // returned, since the file does not yet hold them.
                if (-6118238142145806367L * this.windowOffset != -1L) {
                    // When the file ended before the window start, the gap up to the window is
                    // zero-filled so window bytes land at their own offsets. File ends at 160,
                    // window holds 170..180, request 150..180: after 10 file bytes, 10 zeros cover
                    // 160..170.
                    if (this.windowOffset * -6118238142145806367L > position * -2499942309841615733L) {
                        if (guard != 1535799479) {
                            return;
                        }

                        if (length > 0) {
                            if (guard != 1535799479) {
                                throw new IllegalStateException();
                            }

                            // size is the array index where the window starts, capped at the end
                            // of the request; each zero written also advances the position and
                            // shrinks the remaining length.
                            int size = offset + (int) (this.windowOffset * -6118238142145806367L - position * -2499942309841615733L);
                            if (size > offset + length) {
                                if (guard != 1535799479) {
                                    throw new IllegalStateException();
                                }
                                size = length + offset;
                            }

                            while (offset < size) {
                                if (guard != 1535799479) {
                                    return;
                                }

                                data[offset++] = 0;
                                --length;
                                position += 1305409097678684963L;
                            }
                        }
                    }

                    // copyStart is the first offset shared by the request and the window: the
                    // window start if it lies inside the request, else the request start if it
                    // lies inside the window; it stays -1 when they do not meet.
                    long copyStart = -1L;
                    long copyEnd = -1L;
                    findStart: {
                        if (-6118238142145806367L * this.windowOffset >= startPosition) {
                            if (guard != 1535799479) {
                                throw new IllegalStateException();
                            }

                            if (-6118238142145806367L * this.windowOffset < startPosition + startLength) {
                                if (guard != 1535799479) {
                                    return;
                                }

                                copyStart = -6118238142145806367L * this.windowOffset;
                                break findStart;
                            }
                        }

                        if (startPosition >= -6118238142145806367L * this.windowOffset) {
                            if (startPosition < -1403379691 * bufferLength + windowOffset * -6118238142145806367L) {
                                if (guard != 1535799479) {
                                    throw new IllegalStateException();
                                }
                                copyStart = startPosition;
                            }
                        }
                    }

                    // copyEnd is found the same way from the window end and the request end; for
                    // the request 150..180 and window 170..180 the two bounds come out as 170 and
                    // 180.
                    findEnd: {
                        if (bufferLength * -1403379691 + -6118238142145806367L * this.windowOffset > startPosition) {
                            if (guard != 1535799479) {
                                throw new IllegalStateException();
                            }

                            if (this.windowOffset * -6118238142145806367L + -1403379691 * bufferLength <= startLength + startPosition) {
                                if (guard != 1535799479) {
                                    throw new IllegalStateException();
                                }

                                copyEnd = this.windowOffset * -6118238142145806367L + -1403379691 * bufferLength;
                                break findEnd;
                            }
                        }

                        if (startPosition + startLength > -6118238142145806367L * this.windowOffset) {
                            if (guard != 1535799479) {
                                return;
                            }

                            if (startLength + startPosition <= -6118238142145806367L * this.windowOffset + -1403379691 * bufferLength) {
                                if (guard != 1535799479) {
                                    throw new IllegalStateException();
                                }

                                copyEnd = startLength + startPosition;
                            }
                        }
                    }

                    // Copying needs both bounds and a non-empty range; the destination index comes
                    // from the saved start, so window bytes go to the right place however far the
                    // steps above got.
                    if (copyStart > -1L) {
                        if (guard != 1535799479) {
                            throw new IllegalStateException();
                        }

                        if (copyEnd > copyStart) {
                            if (guard != 1535799479) {
                                return;
                            }

                            System.arraycopy(windowBuffer, (int) (copyStart - this.windowOffset * -6118238142145806367L), data, (int) (copyStart - startPosition) + startOffset, (int) (copyEnd - copyStart));
                            // If the overlay reaches past what was delivered, the position jumps
                            // to its end and the remaining length drops to match; in the example
                            // position goes from 170 to 180 and length from 10 to 0, so no
                            // EOFException follows.
                            if (copyEnd > position * -2499942309841615733L) {
                                if (guard != 1535799479) {
                                    throw new IllegalStateException();
                                }

                                length = (int) (length - (copyEnd - position * -2499942309841615733L));
                                position = copyEnd * 1305409097678684963L;
                            }
                        }
                    }
                }
            } catch (IOException e) {
                // On an I/O failure the recorded file offset is overwritten with a fixed value
                // before the exception is rethrown, discarding the offset counted during the
                // failed call; position keeps what it had reached.
                syncedPosition = 8801582076287066467L;
                throw e;
            }

            // Any length still undelivered means the file ended with no window bytes to cover it;
            // EOFException is thrown after the position has already advanced by the bytes copied.
            if (length > 0) {
                if (guard != 1535799479) {
                    throw new IllegalStateException();
                }
                throw new EOFException();
            }
        } catch (RuntimeException e) {
            // Runtime exceptions, including the guard failures and array bounds errors above, are
            // wrapped with a fixed context string; IOExceptions propagate unwrapped.
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("zu.ah(").append(')').toString());
        }
    }

    /**
     * Writes the pending window at its file offset, seeking only if the backing file is elsewhere,
     * then copies the written bytes into the read buffer where the ranges overlap so later
     * buffered reads do not return older contents. Does nothing with no window pending;
     * flushPending, flushTail and flushRegion have the same body.
     */
    public void flushWindow() throws IOException {
        if (-1L != -6118238142145806367L * windowOffset) {
            if (syncedPosition * -5344748666552936523L != -6118238142145806367L * windowOffset) {
                backing.seek(-6118238142145806367L * windowOffset);
                syncedPosition = windowOffset * 3533630145433520893L;
            }

            backing.write(windowBuffer, 0, bufferLength * -1403379691, 1162159560);
            syncedPosition += bufferLength * -9042808752460930335L;
            // The write may have carried the file offset past every earlier write, in which case
            // it becomes the new high-water mark.
            if (syncedPosition * -5344748666552936523L > highWater * 5371414262094697819L) {
                highWater = syncedPosition * 3771751398160516143L;
            }

            long copyStart = -1L;
            long copyEnd = -1L;
            // copyStart is the window start if it lies inside the valid read buffer, else the
            // buffer start if it lies inside the window, else it stays -1.
            if (windowOffset * -6118238142145806367L < bufferStart * 347143014997865633L || -6118238142145806367L * windowOffset >= -162912051 * bufferLimit + 347143014997865633L * bufferStart) {
                if (347143014997865633L * bufferStart >= -6118238142145806367L * windowOffset && bufferStart * 347143014997865633L < bufferLength * -1403379691 + -6118238142145806367L * windowOffset) {
                    copyStart = 347143014997865633L * bufferStart;
                }
            } else {
                copyStart = windowOffset * -6118238142145806367L;
            }

            // copyEnd is the window end if it lies inside the buffer range, else the buffer end if
            // it lies inside the window. Window 1000..1250 over buffer 900..1100 gives 1000 and
            // 1100, so 100 bytes go from windowBuffer[0] to buffer[100].
            if (bufferLength * -1403379691 + windowOffset * -6118238142145806367L <= 347143014997865633L * bufferStart || -6118238142145806367L * windowOffset + bufferLength * -1403379691 > 347143014997865633L * bufferStart + bufferLimit * -162912051) {
                if (bufferStart * 347143014997865633L + bufferLimit * -162912051 > windowOffset * -6118238142145806367L && bufferLimit * -162912051 + bufferStart * 347143014997865633L <= -1403379691 * bufferLength + windowOffset * -6118238142145806367L) {
                    copyEnd = 347143014997865633L * bufferStart + -162912051 * bufferLimit;
                }
            } else {
                copyEnd = windowOffset * -6118238142145806367L + -1403379691 * bufferLength;
            }

            if (copyStart > -1L && copyEnd > copyStart) {
                System.arraycopy(windowBuffer, (int) (copyStart - -6118238142145806367L * windowOffset), buffer, (int) (copyStart - 347143014997865633L * bufferStart), (int) (copyEnd - copyStart));
            }

            // The window fields are reset together once their bytes are in the file, so a later
            // flush does not write them again.
            windowOffset = -6845944213320320033L;
            bufferLength = 0;
        }
    }

    /**
     * Writes data at the current position, through the window when the bytes fit in it and
     * directly to the file when they exceed its size, keeping fileLength, highWater and the read
     * buffer in step with the new bytes. Guard checks return early or throw unless guard is above
     * 1403480703. IOExceptions are rethrown after the recorded file offset is reset; runtime
     * exceptions are wrapped.
     */
    public void writeAt(byte[] data, int offset, int length, int guard) throws IOException {
        try {
            try {
                // fileLength grows to the end of this write even if the bytes stay in the window;
                // a 50-byte write at 1200 on a 1220-byte file sets it to 1250.
                if (position * -2499942309841615733L + length > fileLength * -6780855968729231977L) {
                    fileLength = (position * -2499942309841615733L + length) * -7288660114508824025L;
                }

                // A pending window is written out first when the new position does not continue
                // it, either before its start or beyond its end, since the window cannot hold a
                // gap. A write starting inside the window or exactly at its end keeps it.
                if (-1L != windowOffset * -6118238142145806367L) {
                    if (guard <= 1403480703) {
                        return;
                    }

                    if (position * -2499942309841615733L >= windowOffset * -6118238142145806367L) {
                        if (guard <= 1403480703) {
                            return;
                        }

                        if (position * -2499942309841615733L > windowOffset * -6118238142145806367L + bufferLength * -1403379691) {
                            if (guard <= 1403480703) {
                                return;
                            }
                            syncPending(this, 1576979688);
                        }
                    } else {
                        syncPending(this, 1576979688);
                    }
                }

                if (-1L != windowOffset * -6118238142145806367L) {
                    if (guard <= 1403480703) {
                        return;
                    }

                    // When the write starts in the window but runs past windowBuffer's capacity,
                    // the part that fits fills the window, the full window is written out, and the
                    // rest goes on from its end. Window at 1000 with 500 of 512 bytes used and a
                    // 50-byte write at 1500: 12 bytes go in, then 38 remain at 1512.
                    if (position * -2499942309841615733L + length > windowOffset * -6118238142145806367L + windowBuffer.length) {
                        int cmpsize = (int) (windowBuffer.length - (position * -2499942309841615733L - windowOffset * -6118238142145806367L));
                        System.arraycopy(data, offset, windowBuffer, (int) (position * -2499942309841615733L - windowOffset * -6118238142145806367L), cmpsize);
                        position += cmpsize * 1305409097678684963L;
                        offset += cmpsize;
                        length -= cmpsize;
                        // The window counts as full because the bytes just copied end at its last
                        // index.
                        bufferLength = windowBuffer.length * -1774670019;
                        syncPending(this, 1576979688);
                    }
                }

                // Remaining bytes larger than the whole window skip it and are written to the file
                // in one call at the position, seeking only if needed.
                if (length > windowBuffer.length) {
                    if (guard <= 1403480703) {
                        return;
                    }

                    if (position * -2499942309841615733L != syncedPosition * -5344748666552936523L) {
                        if (guard <= 1403480703) {
                            throw new IllegalStateException();
                        }

                        backing.seek(position * -2499942309841615733L);
                        syncedPosition = position * 4087389332763710271L;
                    }

                    backing.write(data, offset, length, -1612054424);
                    syncedPosition += length * -8801582076287066467L;
                    if (syncedPosition * -5344748666552936523L > highWater * 5371414262094697819L) {
                        if (guard <= 1403480703) {
                            throw new IllegalStateException();
                        }

                        highWater = syncedPosition * 3771751398160516143L;
                    }

                    // After a direct write, the part overlapping the read buffer is copied into it
                    // so buffered reads return the new bytes. copyStart is the write start if
                    // inside the buffer, else the buffer start if inside the write; copyEnd is
                    // found likewise from the two ends.
                    long copyStart = -1L;
                    long copyEnd = -1L;

                    if (position * -2499942309841615733L >= bufferStart * 347143014997865633L) {
                        if (guard <= 1403480703) {
                            throw new IllegalStateException();
                        }

                        if (position * -2499942309841615733L < bufferLimit * -162912051 + bufferStart * 347143014997865633L) {
                            if (guard <= 1403480703) {
                                throw new IllegalStateException();
                            }

                            copyStart = position * -2499942309841615733L;
                        } else if (bufferStart * 347143014997865633L >= position * -2499942309841615733L) {
                            if (bufferStart * 347143014997865633L < position * -2499942309841615733L + length) {
                                if (guard <= 1403480703) {
                                    return;
                                }
                                copyStart = bufferStart * 347143014997865633L;
                            }
                        }
                    } else if (bufferStart * 347143014997865633L >= position * -2499942309841615733L) {
                        if (bufferStart * 347143014997865633L < position * -2499942309841615733L + length) {
                            if (guard <= 1403480703) {
                                return;
                            }
                            copyStart = bufferStart * 347143014997865633L;
                        }
                    }

                    if (position * -2499942309841615733L + length > bufferStart * 347143014997865633L && position * -2499942309841615733L + length <= bufferLimit * -162912051 + bufferStart * 347143014997865633L) {
                        copyEnd = position * -2499942309841615733L + length;
                    } else if (bufferStart * 347143014997865633L + bufferLimit * -162912051 > position * -2499942309841615733L) {
                        if (guard <= 1403480703) {
                            throw new IllegalStateException();
                        }

                        if (bufferStart * 347143014997865633L + -162912051 * bufferLimit <= length + position * -2499942309841615733L) {
                            if (guard <= 1403480703) {
                                throw new IllegalStateException();
                            }
                            copyEnd = bufferStart * 347143014997865633L + bufferLimit * -162912051;
                        }
                    }

                    if (copyStart > -1L) {
                        if (guard <= 1403480703) {
                            throw new IllegalStateException();
                        }

                        if (copyEnd > copyStart) {
                            if (guard <= 1403480703) {
                                throw new IllegalStateException();
                            }
                            // Buffer 900..1100 and a 600-byte write at 1000 give copyStart 1000
                            // and copyEnd 1100, so the first 100 bytes of the write go to
                            // buffer[100].
                            System.arraycopy(data, (int) (offset + copyStart - position * -2499942309841615733L), buffer, (int) (copyStart - bufferStart * 347143014997865633L), (int) (copyEnd - copyStart));
                        }
                    }

                    // The position moves past the write only after the buffer patch, because the
                    // copy offsets above are computed from the write's start.
                    position += length * 1305409097678684963L;
                } else {
                    // A zero or negative remaining length ends the call here without opening a
                    // window.
                    if (length <= 0) {
                        return;
                    }

                    // With no window pending, a new one starts at the current position, so the
                    // first byte goes to windowBuffer[0].
                    if (-6118238142145806367L * windowOffset == -1L) {
                        if (guard <= 1403480703) {
                            throw new IllegalStateException();
                        }
                        windowOffset = position * -9024103903508282901L;
                    }

                    // The bytes go at the position's offset within the window; the steps above
                    // ensure that offset is not past the window end and that the bytes fit in
                    // windowBuffer.
                    System.arraycopy(data, offset, windowBuffer, (int) (position * -2499942309841615733L - -6118238142145806367L * windowOffset), length);
                    position += length * 1305409097678684963L;
                    // The window length only grows: overwriting bytes inside it leaves the count
                    // alone, while writing past its end extends it to the position, e.g. start
                    // 1000 and position 1250 give 250.
                    if (position * -2499942309841615733L - windowOffset * -6118238142145806367L > bufferLength * -1403379691) {
                        if (guard <= 1403480703) {
                            throw new IllegalStateException();
                        }

                        bufferLength = -1774670019 * (int) (position * -2499942309841615733L - windowOffset * -6118238142145806367L);
                    }
                }
            } catch (IOException e) {
                syncedPosition = 8801582076287066467L;
                throw e;
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("zu.ay(").append(')').toString());
        }
    }

    /**
     * Returns the backing file's File, wrapping runtime exceptions with a fixed context string;
     * getFile and getCacheFile make the same call without the wrapping.
     */
    public final File getFileOrThrow(int guard) {
        try {
            return backing.getFile(-1046252223);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("zu.av(").append(')').toString());
        }
    }

    /**
     * Same as flush without the guard or the wrapping: the window is written out before the
     * backing file is flushed.
     */
    public void sync() throws IOException {
        syncPending(this, 1576979688);
        backing.flush((byte) 24);
    }

    /**
     * Same check and assignment as seek, without wrapping runtime exceptions.
     */
    public void setPosition(long pos) throws IOException {
        if (pos < 0L) {
            throw new IOException("");
        }
        this.position = pos * 1305409097678684963L;
    }

    /**
     * fileLength includes bytes still pending in the window, so this can exceed the length of the
     * file on disk until the window is written.
     */
    public long getLength() {
        return fileLength * -6780855968729231977L;
    }

    /**
     * Same refill as refillBuffer except for the per-read cap below.
     */
    void reloadBuffer() throws IOException {
        bufferLimit = 0;

        if (position * -2499942309841615733L != syncedPosition * -5344748666552936523L) {
            backing.seek(position * -2499942309841615733L);
            syncedPosition = position * 4087389332763710271L;
        }

        bufferStart = position * -6934093294469841493L;
        while (bufferLimit * -162912051 < buffer.length) {
            int length = buffer.length - bufferLimit * -162912051;
            // Per-read requests over 550397641 bytes are cut to 217088024; smaller requests are
            // passed on unchanged.
            if (length > 550397641) {
                length = 217088024;
            }

            int read = backing.read(buffer, bufferLimit * -162912051, length, -1419668978);
            if (read == -1) {
                break;
            }

            syncedPosition += read * -8801582076287066467L;
            bufferLimit += read * -812514299;
        }
    }

    public final File getFile() {
        return backing.getFile(-945831087);
    }

    /**
     * Reads data.length bytes into data at the current position through read, throwing
     * EOFException when the file runs out.
     */
    public void writeArray(byte[] data) throws IOException {
        read(data, 0, data.length, 1535799479);
    }

    /**
     * Same call as writeArray and write.
     */
    public void writeBuffer(byte[] data) throws IOException {
        read(data, 0, data.length, 1535799479);
    }

    public final File getCacheFile() {
        return backing.getFile(-1287958118);
    }

    /**
     * Writes the pending window to the backing file and copies the overlapping
     * part into the read buffer.
     */
    public static void syncPending(BufferedRandomAccess file, int guard) throws IOException {
        if (file == null) {
            file.flushSegment(guard);
        } else {
            try {
                // Acts only while a window is pending: it writes the window at its start, raises
                // highWater, copies the overlap into the read buffer and clears the window, the
                // sequence flushWindow follows. Guard checks return or throw unless guard is
                // 1576979688, the value each caller in this class passes.
                if (-1L != -6118238142145806367L * file.windowOffset) {
                    if (guard != 1576979688) {
                        return;
                    }

                    // Seeking only on a mismatch saves a call when the backing file already sits
                    // at the window start.
                    if (file.syncedPosition * -5344748666552936523L != -6118238142145806367L * file.windowOffset) {
                        if (guard != 1576979688) {
                            throw new IllegalStateException();
                        }

                        file.backing.seek(-6118238142145806367L * file.windowOffset);
                        file.syncedPosition = file.windowOffset * 3533630145433520893L;
                    }

                    // All pending bytes are written in one call, and the recorded file offset
                    // advances by that count.
                    file.backing.write(file.windowBuffer, 0, file.bufferLength * -1403379691, -512934622);
                    file.syncedPosition += file.bufferLength * -9042808752460930335L;
                    if (file.syncedPosition * -5344748666552936523L > file.highWater * 5371414262094697819L) {
                        if (guard != 1576979688) {
                            return;
                        }

                        file.highWater = file.syncedPosition * 3771751398160516143L;
                    }

                    long copyStart = -1L;
                    long copyEnd = -1L;

                    // copyStart is the window start if it lies inside the valid buffer, else the
                    // buffer start if it lies inside the window; these nested branches reach the
                    // same result as the combined tests in flushWindow.
                    if (file.windowOffset * -6118238142145806367L >= file.bufferStart * 347143014997865633L) {
                        if (guard != 1576979688) {
                            return;
                        }

                        if (-6118238142145806367L * file.windowOffset < -162912051 * file.bufferLimit + 347143014997865633L * file.bufferStart) {
                            if (guard != 1576979688) {
                                throw new IllegalStateException();
                            }

                            copyStart = file.windowOffset * -6118238142145806367L;
                        } else if (347143014997865633L * file.bufferStart >= -6118238142145806367L * file.windowOffset) {
                            if (guard != 1576979688) {
                                throw new IllegalStateException();
                            }

                            if (file.bufferStart * 347143014997865633L < file.bufferLength * -1403379691 + -6118238142145806367L * file.windowOffset) {
                                if (guard != 1576979688) {
                                    throw new IllegalStateException();
                                }
                                copyStart = 347143014997865633L * file.bufferStart;
                            }
                        }
                    } else if (347143014997865633L * file.bufferStart >= -6118238142145806367L * file.windowOffset) {
                        if (guard != 1576979688) {
                            throw new IllegalStateException();
                        }

                        if (file.bufferStart * 347143014997865633L < file.bufferLength * -1403379691 + -6118238142145806367L * file.windowOffset) {
                            if (guard != 1576979688) {
                                throw new IllegalStateException();
                            }
                            copyStart = 347143014997865633L * file.bufferStart;
                        }
                    }

                    // copyEnd is the window end if it falls within the buffer, else the buffer end
                    // if it falls within the window; the labelled block lets the first case skip
                    // the second test.
                    findEnd: {
                        if (file.bufferLength * -1403379691 + file.windowOffset * -6118238142145806367L > 347143014997865633L * file.bufferStart) {
                            if (guard != 1576979688) {
                                return;
                            }

                            if (-6118238142145806367L * file.windowOffset + file.bufferLength * -1403379691 <= 347143014997865633L * file.bufferStart + file.bufferLimit * -162912051) {
                                if (guard != 1576979688) {
                                    throw new IllegalStateException();
                                }
                                copyEnd = file.windowOffset * -6118238142145806367L + -1403379691 * file.bufferLength;
                                break findEnd;
                            }
                        }

                        if (file.bufferStart * 347143014997865633L + file.bufferLimit * -162912051 > file.windowOffset * -6118238142145806367L) {
                            if (guard != 1576979688) {
                                throw new IllegalStateException();
                            }

                            if (file.bufferLimit * -162912051 + file.bufferStart * 347143014997865633L <= -1403379691 * file.bufferLength + file.windowOffset * -6118238142145806367L) {
                                if (guard != 1576979688) {
                                    return;
                                }

                                copyEnd = 347143014997865633L * file.bufferStart + -162912051 * file.bufferLimit;
                            }
                        }
                    }

                    // The overlap is copied only when both bounds were found and the range is
                    // non-empty, so a window wholly outside the buffer leaves the buffer
                    // untouched.
                    if (copyStart > -1L) {
                        if (guard != 1576979688) {
                            throw new IllegalStateException();
                        }

                        if (copyEnd > copyStart) {
                            if (guard != 1576979688) {
                                throw new IllegalStateException();
                            }
                            System.arraycopy(file.windowBuffer, (int) (copyStart - -6118238142145806367L * file.windowOffset), file.buffer, (int) (copyStart - 347143014997865633L * file.bufferStart), (int) (copyEnd - copyStart));
                        }
                    }

                    // Clearing the window here is what lets writeAt and writeFrom open a fresh
                    // window at the current position right after calling this.
                    file.windowOffset = -6845944213320320033L;
                    file.bufferLength = 0;
                }
            } catch (RuntimeException e) {
                throw ExceptionWrapper.wrapException(e, new StringBuilder().append("zu.as(").append(')').toString());
            }
        }
    }

    /**
     * Static form of getLength for the given file, wrapping runtime exceptions with a fixed
     * context string.
     */
    public static long lengthOf(BufferedRandomAccess file, int guard) {
        if (file == null) {
            file.getSize(guard);
        }

        try {
            return file.fileLength * -6780855968729231977L;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("zu.az(").append(')').toString());
        }
    }

    /**
     * Same steps as read without the guard argument or runtime-exception wrapping: the window fast
     * path, the read buffer, the file directly or through a refill, the zero fill and window
     * overlay, and EOFException for a shortfall. readInto and readPart have the same body.
     */
    public void readFully(byte[] data, int offset, int length) throws IOException {
        try {
            if (offset + length > data.length) {
                throw new ArrayIndexOutOfBoundsException(offset + length - data.length);
            }

            // Only a request lying wholly inside the window returns early; a partial overlap is
            // handled by the overlay at the end.
            if (-6118238142145806367L * this.windowOffset != -1L) {
                if (position * -2499942309841615733L >= this.windowOffset * -6118238142145806367L) {
                    if (position * -2499942309841615733L + length <= -6118238142145806367L * this.windowOffset + bufferLength * -1403379691) {
                        System.arraycopy(windowBuffer, (int) (position * -2499942309841615733L - this.windowOffset * -6118238142145806367L), data, offset, length);
                        position += length * 1305409097678684963L;
                        return;
                    }
                }
            }

            // Saved so the overlay can place window bytes by their offset within the full request.
            long startPosition = position * -2499942309841615733L;
            int startOffset = offset;
            int startLength = length;

            // Buffered bytes are used only from the position onward; a position before bufferStart
            // or at or past its valid end skips this step.
            if (position * -2499942309841615733L >= bufferStart * 347143014997865633L && position * -2499942309841615733L < -162912051 * bufferLimit + bufferStart * 347143014997865633L) {
                int cmpLength = (int) (bufferLimit * -162912051 - (position * -2499942309841615733L - bufferStart * 347143014997865633L));
                if (cmpLength > length) {
                    cmpLength = length;
                }
                System.arraycopy(buffer, (int) (position * -2499942309841615733L - bufferStart * 347143014997865633L), data, offset, cmpLength);
                position += cmpLength * 1305409097678684963L;
                offset += cmpLength;
                length -= cmpLength;
            }

            // With a 4096-byte buffer, an 8000-byte remainder is read directly into data, while a
            // 100-byte remainder refills the buffer at the position and copies from its start.
            if (length > buffer.length) {
                backing.seek(position * -2499942309841615733L);
                syncedPosition = position * 4087389332763710271L;

                while (length > 0) {
                    int read = backing.read(data, offset, length, -1578179548);
                    if (read == -1) {
                        break;
                    }

                    syncedPosition += read * -8801582076287066467L;
                    position += read * 1305409097678684963L;
                    offset += read;
                    length -= read;
                }
            } else if (length > 0) {
                // The refill starts at the position, so the bytes wanted are at the start of
                // buffer.
                fillBuffer(2100853444);
                int amt = length;
                if (amt > bufferLimit * -162912051) {
                    amt = -162912051 * bufferLimit;
                }

                System.arraycopy(buffer, 0, data, offset, amt);
                offset += amt;
                length -= amt;
                position += amt * 1305409097678684963L;
            }

            // Unwritten window bytes replace what the file returned, and zeros fill any gap
            // between the file end and the window start.
            if (-6118238142145806367L * this.windowOffset != -1L) {
                if (this.windowOffset * -6118238142145806367L > position * -2499942309841615733L) {
                    if (length > 0) {
                        int size = offset + (int) (this.windowOffset * -6118238142145806367L - position * -2499942309841615733L);
                        if (size > offset + length) {
                            size = length + offset;
                        }

                        while (offset < size) {
                            data[offset++] = 0;
                            --length;
                            position += 1305409097678684963L;
                        }
                    }
                }

                long copyStart = -1L;
                long copyEnd = -1L;
                if (-6118238142145806367L * this.windowOffset >= startPosition && -6118238142145806367L * this.windowOffset < startPosition + startLength) {
                    copyStart = -6118238142145806367L * this.windowOffset;
                } else if (startPosition >= -6118238142145806367L * this.windowOffset) {
                    if (startPosition < -1403379691 * bufferLength + windowOffset * -6118238142145806367L) {
                        copyStart = startPosition;
                    }
                }

                if (bufferLength * -1403379691 + -6118238142145806367L * this.windowOffset > startPosition && this.windowOffset * -6118238142145806367L + -1403379691 * bufferLength <= startLength + startPosition) {
                    copyEnd = this.windowOffset * -6118238142145806367L + -1403379691 * bufferLength;
                } else if (startPosition + startLength > -6118238142145806367L * this.windowOffset && startLength + startPosition <= -6118238142145806367L * this.windowOffset + -1403379691 * bufferLength) {
                    copyEnd = startLength + startPosition;
                }

                // For request 150..180 and window 170..180, 10 bytes from windowBuffer[0] go to
                // data at startOffset plus 20.
                if (copyStart > -1L && copyEnd > copyStart) {
                    System.arraycopy(windowBuffer, (int) (copyStart - this.windowOffset * -6118238142145806367L), data, (int) (copyStart - startPosition) + startOffset, (int) (copyEnd - copyStart));
                    if (copyEnd > position * -2499942309841615733L) {
                        length = (int) (length - (copyEnd - position * -2499942309841615733L));
                        position = copyEnd * 1305409097678684963L;
                    }
                }
            }
        } catch (IOException e) {
            // As in read, the recorded file offset is overwritten before an I/O failure is
            // rethrown.
            syncedPosition = 8801582076287066467L;
            throw e;
        }

        // The shortfall check sits outside the try, so EOFException leaves the recorded file
        // offset as it is.
        if (length > 0) {
            throw new EOFException();
        }
    }

    /**
     * Same body as readFully: window fast path, read buffer, file, zero fill, window overlay, then
     * EOFException for any shortfall.
     */
    public void readInto(byte[] data, int offset, int length) throws IOException {
        try {
            if (offset + length > data.length) {
                throw new ArrayIndexOutOfBoundsException(offset + length - data.length);
            }

            if (-6118238142145806367L * this.windowOffset != -1L) {
                if (position * -2499942309841615733L >= this.windowOffset * -6118238142145806367L) {
                    if (position * -2499942309841615733L + length <= -6118238142145806367L * this.windowOffset + bufferLength * -1403379691) {
                        System.arraycopy(windowBuffer, (int) (position * -2499942309841615733L - this.windowOffset * -6118238142145806367L), data, offset, length);
                        position += length * 1305409097678684963L;
                        return;
                    }
                }
            }

            long startPosition = position * -2499942309841615733L;
            int startOffset = offset;
            int startLength = length;

            if (position * -2499942309841615733L >= bufferStart * 347143014997865633L && position * -2499942309841615733L < bufferLimit * -162912051 + bufferStart * 347143014997865633L) {
                int cmpLength = (int) (bufferLimit * -162912051 - (position * -2499942309841615733L - bufferStart * 347143014997865633L));
                if (cmpLength > length) {
                    cmpLength = length;
                }
                System.arraycopy(buffer, (int) (position * -2499942309841615733L - bufferStart * 347143014997865633L), data, offset, cmpLength);
                position += cmpLength * 1305409097678684963L;
                offset += cmpLength;
                length -= cmpLength;
            }

            // A remainder larger than the read buffer is read straight into data after an
            // unconditional seek.
            if (length > buffer.length) {
                backing.seek(position * -2499942309841615733L);
                syncedPosition = position * 4087389332763710271L;

                while (length > 0) {
                    int read = backing.read(data, offset, length, -1210700617);
                    if (read == -1) {
                        break;
                    }

                    syncedPosition += read * -8801582076287066467L;
                    position += read * 1305409097678684963L;
                    offset += read;
                    length -= read;
                }
            } else if (length > 0) {
                fillBuffer(1756126253);
                int amt = length;
                if (amt > bufferLimit * -162912051) {
                    amt = -162912051 * bufferLimit;
                }

                System.arraycopy(buffer, 0, data, offset, amt);
                offset += amt;
                length -= amt;
                position += amt * 1305409097678684963L;
            }

            // The overlay runs even after a full read, since window bytes are newer than the file
            // bytes just returned.
            if (-6118238142145806367L * this.windowOffset != -1L) {
                if (this.windowOffset * -6118238142145806367L > position * -2499942309841615733L) {
                    if (length > 0) {
                        int size = offset + (int) (this.windowOffset * -6118238142145806367L - position * -2499942309841615733L);
                        if (size > offset + length) {
                            size = length + offset;
                        }

                        while (offset < size) {
                            data[offset++] = 0;
                            --length;
                            position += 1305409097678684963L;
                        }
                    }
                }

                long copyStart = -1L;
                long copyEnd = -1L;
                if (-6118238142145806367L * this.windowOffset >= startPosition && -6118238142145806367L * this.windowOffset < startPosition + startLength) {
                    copyStart = -6118238142145806367L * this.windowOffset;
                } else if (startPosition >= -6118238142145806367L * this.windowOffset) {
                    if (startPosition < -1403379691 * bufferLength + windowOffset * -6118238142145806367L) {
                        copyStart = startPosition;
                    }
                }

                if (bufferLength * -1403379691 + -6118238142145806367L * this.windowOffset > startPosition && this.windowOffset * -6118238142145806367L + -1403379691 * bufferLength <= startLength + startPosition) {
                    copyEnd = this.windowOffset * -6118238142145806367L + -1403379691 * bufferLength;
                } else if (startPosition + startLength > -6118238142145806367L * this.windowOffset && startLength + startPosition <= -6118238142145806367L * this.windowOffset + -1403379691 * bufferLength) {
                    copyEnd = startLength + startPosition;
                }

                if (copyStart > -1L && copyEnd > copyStart) {
                    System.arraycopy(windowBuffer, (int) (copyStart - this.windowOffset * -6118238142145806367L), data, (int) (copyStart - startPosition) + startOffset, (int) (copyEnd - copyStart));
                    if (copyEnd > position * -2499942309841615733L) {
                        length = (int) (length - (copyEnd - position * -2499942309841615733L));
                        position = copyEnd * 1305409097678684963L;
                    }
                }
            }
        } catch (IOException e) {
            syncedPosition = 8801582076287066467L;
            throw e;
        }

        if (length > 0) {
            throw new EOFException();
        }
    }

    /**
     * Same steps as writeAt without the guard argument or wrapping of runtime exceptions: extend
     * fileLength, write out a window the position does not continue, spill a write that overflows
     * the window, then either write directly and patch the read buffer or copy into the window.
     */
    public void writeFrom(byte[] data, int offset, int length) throws IOException {
        try {
            // Example: a 50-byte write at 1200 on a 1220-byte file makes the length 1250 before
            // any bytes move.
            if (position * -2499942309841615733L + length > fileLength * -6780855968729231977L) {
                fileLength = (position * -2499942309841615733L + length) * -7288660114508824025L;
            }

            // A window is written out when the position is before its start or past its end;
            // starting exactly at the end keeps it so the write extends it.
            if (-1L != windowOffset * -6118238142145806367L) {
                if (position * -2499942309841615733L < windowOffset * -6118238142145806367L || position * -2499942309841615733L > windowOffset * -6118238142145806367L + -1403379691 * bufferLength) {
                    syncPending(this, 1576979688);
                }
            }

            if (-1L != windowOffset * -6118238142145806367L) {
                // Window at 1000 holding 500 of 512 bytes and a 50-byte write at 1500: 12 bytes
                // fill the window, it is written out, and 38 bytes continue at 1512.
                if (position * -2499942309841615733L + length > windowOffset * -6118238142145806367L + windowBuffer.length) {
                    int cmpsize = (int) (windowBuffer.length - (position * -2499942309841615733L - windowOffset * -6118238142145806367L));
                    System.arraycopy(data, offset, windowBuffer, (int) (position * -2499942309841615733L - windowOffset * -6118238142145806367L), cmpsize);
                    position += cmpsize * 1305409097678684963L;
                    offset += cmpsize;
                    length -= cmpsize;
                    bufferLength = windowBuffer.length * -1774670019;
                    syncPending(this, 1576979688);
                }
            }

            // Bytes beyond the window size go straight to the file in one call; the read buffer is
            // patched afterwards where the ranges overlap.
            if (length > windowBuffer.length) {
                if (position * -2499942309841615733L != syncedPosition * -5344748666552936523L) {
                    backing.seek(position * -2499942309841615733L);
                    syncedPosition = position * 4087389332763710271L;
                }

                backing.write(data, offset, length, -2019404845);
                syncedPosition += length * -8801582076287066467L;
                if (syncedPosition * -5344748666552936523L > highWater * 5371414262094697819L) {
                    highWater = syncedPosition * 3771751398160516143L;
                }

                // copyStart is the write start if inside the buffer, else the buffer start if
                // inside the write; copyEnd is the write end if inside the buffer, else the buffer
                // end if inside the write.
                long copyStart = -1L;
                long copyEnd = -1L;

                if (position * -2499942309841615733L >= bufferStart * 347143014997865633L && position * -2499942309841615733L < bufferLimit * -162912051 + bufferStart * 347143014997865633L) {
                    copyStart = position * -2499942309841615733L;
                } else if (bufferStart * 347143014997865633L >= position * -2499942309841615733L && bufferStart * 347143014997865633L < position * -2499942309841615733L + length) {
                    copyStart = bufferStart * 347143014997865633L;
                }

                if (position * -2499942309841615733L + length <= bufferStart * 347143014997865633L || position * -2499942309841615733L + length > bufferLimit * -162912051 + bufferStart * 347143014997865633L) {
                    if (bufferStart * 347143014997865633L + bufferLimit * -162912051 > position * -2499942309841615733L && bufferStart * 347143014997865633L + -162912051 * bufferLimit <= position * -2499942309841615733L + length) {
                        copyEnd = bufferStart * 347143014997865633L + -162912051 * bufferLimit;
                    }
                } else {
                    copyEnd = position * -2499942309841615733L + length;
                }

                // Buffer 900..1100 and a 600-byte write at 1000 copy data[offset..offset+100) into
                // buffer[100..200).
                if (copyStart > -1L && copyEnd > copyStart) {
                    System.arraycopy(data, (int) (offset + copyStart - position * -2499942309841615733L), buffer, (int) (copyStart - bufferStart * 347143014997865633L), (int) (copyEnd - copyStart));
                }

                // The position moves only after the patch, since the offsets above are computed
                // from the write's start.
                position += length * 1305409097678684963L;
            } else {
                // An empty remainder returns here, so no empty window is opened.
                if (length <= 0) {
                    return;
                }

                // A new window starts at the current position, putting the first byte at
                // windowBuffer[0].
                if (-6118238142145806367L * windowOffset == -1L) {
                    windowOffset = -9024103903508282901L * position;
                }

                System.arraycopy(data, offset, windowBuffer, (int) (position * -2499942309841615733L - -6118238142145806367L * windowOffset), length);
                position += length * 1305409097678684963L;
                // Overwriting inside the window leaves its length unchanged; writing past the end
                // extends it to the position.
                if (position * -2499942309841615733L - windowOffset * -6118238142145806367L > bufferLength * -1403379691) {
                    bufferLength = -1774670019 * (int) (position * -2499942309841615733L - windowOffset * -6118238142145806367L);
                }
            }
        } catch (IOException e) {
            syncedPosition = 8801582076287066467L;
            throw e;
        }
    }

    /**
     * Same body as flushWindow: writes the pending window, raises highWater, copies the overlap
     * into the read buffer, then clears the window.
     */
    public void flushPending() throws IOException {
        if (-1L != -6118238142145806367L * windowOffset) {
            if (syncedPosition * -5344748666552936523L != -6118238142145806367L * windowOffset) {
                backing.seek(-6118238142145806367L * windowOffset);
                syncedPosition = windowOffset * 3533630145433520893L;
            }

            backing.write(windowBuffer, 0, bufferLength * -1403379691, 2028971814);
            syncedPosition += bufferLength * -9042808752460930335L;
            if (syncedPosition * -5344748666552936523L > highWater * 5371414262094697819L) {
                highWater = syncedPosition * 3771751398160516143L;
            }

            long copyStart = -1L;
            long copyEnd = -1L;
            if (windowOffset * -6118238142145806367L < bufferStart * 347143014997865633L || -6118238142145806367L * windowOffset >= -162912051 * bufferLimit + 347143014997865633L * bufferStart) {
                if (347143014997865633L * bufferStart >= -6118238142145806367L * windowOffset && bufferStart * 347143014997865633L < bufferLength * -1403379691 + -6118238142145806367L * windowOffset) {
                    copyStart = 347143014997865633L * bufferStart;
                }
            } else {
                copyStart = windowOffset * -6118238142145806367L;
            }

            if (bufferLength * -1403379691 + windowOffset * -6118238142145806367L <= 347143014997865633L * bufferStart || -6118238142145806367L * windowOffset + bufferLength * -1403379691 > 347143014997865633L * bufferStart + bufferLimit * -162912051) {
                if (bufferStart * 347143014997865633L + bufferLimit * -162912051 > windowOffset * -6118238142145806367L && bufferLimit * -162912051 + bufferStart * 347143014997865633L <= -1403379691 * bufferLength + windowOffset * -6118238142145806367L) {
                    copyEnd = 347143014997865633L * bufferStart + -162912051 * bufferLimit;
                }
            } else {
                copyEnd = windowOffset * -6118238142145806367L + -1403379691 * bufferLength;
            }

            if (copyStart > -1L && copyEnd > copyStart) {
                System.arraycopy(windowBuffer, (int) (copyStart - -6118238142145806367L * windowOffset), buffer, (int) (copyStart - 347143014997865633L * bufferStart), (int) (copyEnd - copyStart));
            }

            windowOffset = -6845944213320320033L;
            bufferLength = 0;
        }
    }

    /**
     * Same body as readFully and readInto.
     */
    public void readPart(byte[] data, int offset, int length) throws IOException {
        try {
            if (offset + length > data.length) {
                throw new ArrayIndexOutOfBoundsException(offset + length - data.length);
            }

            if (-6118238142145806367L * this.windowOffset != -1L) {
                if (position * -2499942309841615733L >= this.windowOffset * -6118238142145806367L) {
                    if (position * -2499942309841615733L + length <= -6118238142145806367L * this.windowOffset + bufferLength * -1403379691) {
                        System.arraycopy(windowBuffer, (int) (position * -2499942309841615733L - this.windowOffset * -6118238142145806367L), data, offset, length);
                        position += length * 1305409097678684963L;
                        return;
                    }
                }
            }

            long startPosition = position * -2499942309841615733L;
            int startOffset = offset;
            int startLength = length;

            if (position * -2499942309841615733L >= bufferStart * 347143014997865633L && position * -2499942309841615733L < bufferLimit * -162912051 + bufferStart * 347143014997865633L) {
                int cmpLength = (int) (bufferLimit * -162912051 - (position * -2499942309841615733L - bufferStart * 347143014997865633L));
                if (cmpLength > length) {
                    cmpLength = length;
                }
                System.arraycopy(buffer, (int) (position * -2499942309841615733L - bufferStart * 347143014997865633L), data, offset, cmpLength);
                position += cmpLength * 1305409097678684963L;
                offset += cmpLength;
                length -= cmpLength;
            }

            // Large remainders bypass the buffer so it keeps its current contents.
            if (length > buffer.length) {
                backing.seek(position * -2499942309841615733L);
                syncedPosition = position * 4087389332763710271L;

                while (length > 0) {
                    int read = backing.read(data, offset, length, -1574919536);
                    if (read == -1) {
                        break;
                    }

                    syncedPosition += read * -8801582076287066467L;
                    position += read * 1305409097678684963L;
                    offset += read;
                    length -= read;
                }
            } else if (length > 0) {
                fillBuffer(2104561961);
                int amt = length;
                if (amt > bufferLimit * -162912051) {
                    amt = -162912051 * bufferLimit;
                }

                System.arraycopy(buffer, 0, data, offset, amt);
                offset += amt;
                length -= amt;
                position += amt * 1305409097678684963L;
            }

            // Window overlay and zero fill run as in read, so unwritten bytes are seen here as
            // well.
            if (-6118238142145806367L * this.windowOffset != -1L) {
                if (this.windowOffset * -6118238142145806367L > position * -2499942309841615733L) {
                    if (length > 0) {
                        int size = offset + (int) (this.windowOffset * -6118238142145806367L - position * -2499942309841615733L);
                        if (size > offset + length) {
                            size = length + offset;
                        }

                        while (offset < size) {
                            data[offset++] = 0;
                            --length;
                            position += 1305409097678684963L;
                        }
                    }
                }

                long copyStart = -1L;
                long copyEnd = -1L;
                if (-6118238142145806367L * this.windowOffset >= startPosition && -6118238142145806367L * this.windowOffset < startPosition + startLength) {
                    copyStart = -6118238142145806367L * this.windowOffset;
                } else if (startPosition >= -6118238142145806367L * this.windowOffset) {
                    if (startPosition < -1403379691 * bufferLength + windowOffset * -6118238142145806367L) {
                        copyStart = startPosition;
                    }
                }

                if (bufferLength * -1403379691 + -6118238142145806367L * this.windowOffset > startPosition && this.windowOffset * -6118238142145806367L + -1403379691 * bufferLength <= startLength + startPosition) {
                    copyEnd = this.windowOffset * -6118238142145806367L + -1403379691 * bufferLength;
                } else if (startPosition + startLength > -6118238142145806367L * this.windowOffset && startLength + startPosition <= -6118238142145806367L * this.windowOffset + -1403379691 * bufferLength) {
                    copyEnd = startLength + startPosition;
                }

                if (copyStart > -1L && copyEnd > copyStart) {
                    System.arraycopy(windowBuffer, (int) (copyStart - this.windowOffset * -6118238142145806367L), data, (int) (copyStart - startPosition) + startOffset, (int) (copyEnd - copyStart));
                    if (copyEnd > position * -2499942309841615733L) {
                        length = (int) (length - (copyEnd - position * -2499942309841615733L));
                        position = copyEnd * 1305409097678684963L;
                    }
                }
            }
        } catch (IOException e) {
            syncedPosition = 8801582076287066467L;
            throw e;
        }

        if (length > 0) {
            throw new EOFException();
        }
    }

    /**
     * Starts at position 0 with no valid buffered bytes and no pending window. The two sizes set
     * the thresholds for direct reads and writes.
     */
    public BufferedRandomAccess(BlockFile backing, int bufferSize, int windowSize) throws IOException {
        // Whatever bufferStart holds, bufferLimit starts at zero, so no position counts as
        // buffered until the first refill.
        windowOffset = -6845944213320320033L;
        bufferStart = 3565338064033271967L;
        bufferLength = 0;

        this.backing = backing;
        position = 0L;
        // fileLength and highWater both start from the length BlockFile.length reports for the
        // backing file.
        fileLength = (highWater = BlockFile.length(backing, (byte) 104) * -8784279847939403053L) * 9009768553640310493L;
        // With a size of zero, every non-empty read or write bypasses the corresponding array and
        // goes to the file directly.
        buffer = new byte[bufferSize];
        windowBuffer = new byte[windowSize];
    }

    /**
     * Same refill as refillBuffer, with the same 200000000-byte cap per backing read.
     */
    void reloadFully() throws IOException {
        bufferLimit = 0;

        if (position * -2499942309841615733L != syncedPosition * -5344748666552936523L) {
            backing.seek(position * -2499942309841615733L);
            syncedPosition = position * 4087389332763710271L;
        }

        bufferStart = position * -6934093294469841493L;
        while (bufferLimit * -162912051 < buffer.length) {
            int length = buffer.length - bufferLimit * -162912051;
            if (length > 200000000) {
                length = 200000000;
            }

            int read = backing.read(buffer, bufferLimit * -162912051, length, -1709374371);
            if (read == -1) {
                break;
            }

            syncedPosition += read * -8801582076287066467L;
            bufferLimit += read * -812514299;
        }
    }

    public static void fillFrom(BufferedRandomAccess file, byte[] data) throws IOException {
        if (file == null) {
            file.reloadFully();
        } else {
            // Fills all of data from the file's current position through read, throwing
            // EOFException when the file runs out.
            file.read(data, 0, data.length, 1535799479);
        }
    }

    /**
     * Same body as flushWindow: the window is written at its start, then its overlap with the read
     * buffer is refreshed and the window cleared.
     */
    public void flushTail() throws IOException {
        if (-1L != -6118238142145806367L * windowOffset) {
            if (syncedPosition * -5344748666552936523L != -6118238142145806367L * windowOffset) {
                backing.seek(-6118238142145806367L * windowOffset);
                syncedPosition = windowOffset * 3533630145433520893L;
            }

            backing.write(windowBuffer, 0, bufferLength * -1403379691, -768395247);
            syncedPosition += bufferLength * -9042808752460930335L;
            if (syncedPosition * -5344748666552936523L > highWater * 5371414262094697819L) {
                highWater = syncedPosition * 3771751398160516143L;
            }

            long copyStart = -1L;
            long copyEnd = -1L;
            if (windowOffset * -6118238142145806367L < bufferStart * 347143014997865633L || -6118238142145806367L * windowOffset >= -162912051 * bufferLimit + 347143014997865633L * bufferStart) {
                if (347143014997865633L * bufferStart >= -6118238142145806367L * windowOffset && bufferStart * 347143014997865633L < bufferLength * -1403379691 + -6118238142145806367L * windowOffset) {
                    copyStart = 347143014997865633L * bufferStart;
                }
            } else {
                copyStart = windowOffset * -6118238142145806367L;
            }

            if (bufferLength * -1403379691 + windowOffset * -6118238142145806367L <= 347143014997865633L * bufferStart || -6118238142145806367L * windowOffset + bufferLength * -1403379691 > 347143014997865633L * bufferStart + bufferLimit * -162912051) {
                if (bufferStart * 347143014997865633L + bufferLimit * -162912051 > windowOffset * -6118238142145806367L && bufferLimit * -162912051 + bufferStart * 347143014997865633L <= -1403379691 * bufferLength + windowOffset * -6118238142145806367L) {
                    copyEnd = 347143014997865633L * bufferStart + -162912051 * bufferLimit;
                }
            } else {
                copyEnd = windowOffset * -6118238142145806367L + -1403379691 * bufferLength;
            }

            if (copyStart > -1L && copyEnd > copyStart) {
                System.arraycopy(windowBuffer, (int) (copyStart - -6118238142145806367L * windowOffset), buffer, (int) (copyStart - 347143014997865633L * bufferStart), (int) (copyEnd - copyStart));
            }

            windowOffset = -6845944213320320033L;
            bufferLength = 0;
        }
    }

    /**
     * Same body as flushWindow and flushTail.
     */
    public void flushRegion() throws IOException {
        if (-1L != -6118238142145806367L * windowOffset) {
            if (syncedPosition * -5344748666552936523L != -6118238142145806367L * windowOffset) {
                backing.seek(-6118238142145806367L * windowOffset);
                syncedPosition = windowOffset * 3533630145433520893L;
            }

            backing.write(windowBuffer, 0, bufferLength * -1403379691, 1858785053);
            syncedPosition += bufferLength * -9042808752460930335L;
            if (syncedPosition * -5344748666552936523L > highWater * 5371414262094697819L) {
                highWater = syncedPosition * 3771751398160516143L;
            }

            long copyStart = -1L;
            long copyEnd = -1L;
            if (windowOffset * -6118238142145806367L < bufferStart * 347143014997865633L || -6118238142145806367L * windowOffset >= -162912051 * bufferLimit + 347143014997865633L * bufferStart) {
                if (347143014997865633L * bufferStart >= -6118238142145806367L * windowOffset && bufferStart * 347143014997865633L < bufferLength * -1403379691 + -6118238142145806367L * windowOffset) {
                    copyStart = 347143014997865633L * bufferStart;
                }
            } else {
                copyStart = windowOffset * -6118238142145806367L;
            }

            if (bufferLength * -1403379691 + windowOffset * -6118238142145806367L <= 347143014997865633L * bufferStart || -6118238142145806367L * windowOffset + bufferLength * -1403379691 > 347143014997865633L * bufferStart + bufferLimit * -162912051) {
                if (bufferStart * 347143014997865633L + bufferLimit * -162912051 > windowOffset * -6118238142145806367L && bufferLimit * -162912051 + bufferStart * 347143014997865633L <= -1403379691 * bufferLength + windowOffset * -6118238142145806367L) {
                    copyEnd = 347143014997865633L * bufferStart + -162912051 * bufferLimit;
                }
            } else {
                copyEnd = windowOffset * -6118238142145806367L + -1403379691 * bufferLength;
            }

            if (copyStart > -1L && copyEnd > copyStart) {
                System.arraycopy(windowBuffer, (int) (copyStart - -6118238142145806367L * windowOffset), buffer, (int) (copyStart - 347143014997865633L * bufferStart), (int) (copyEnd - copyStart));
            }

            windowOffset = -6845944213320320033L;
            bufferLength = 0;
        }
    }

    public long getSize(int guard) {
        try {
            return bufferStart * -6780855968729231977L;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("zu.az(").append(')').toString());
        }
    }

    /**
     * Same sequence as syncPending applied to this object, except that the seek goes through
     * backing.seekTo and the method declares no checked exceptions. Runtime exceptions are wrapped
     * first, and every throwable, IOException included, is then rethrown through sneakyThrow.
     */
    public void flushSegment(int guard) {
        try {
            try {
                if (-1L != -6118238142145806367L * windowOffset) {
                    if (guard != 1576979688) {
                        return;
                    }

                    if (syncedPosition * -5344748666552936523L != -6118238142145806367L * windowOffset) {
                        if (guard != 1576979688) {
                            throw new IllegalStateException();
                        }

                        // Unlike the other write-out methods, this positions the backing file with
                        // seekTo rather than seek.
                        backing.seekTo(-6118238142145806367L * windowOffset);
                        syncedPosition = windowOffset * 3533630145433520893L;
                    }

                    backing.write(windowBuffer, 0, bufferLength * -1403379691, -512934622);
                    syncedPosition += bufferLength * -9042808752460930335L;
                    if (syncedPosition * -5344748666552936523L > highWater * 5371414262094697819L) {
                        if (guard != 1576979688) {
                            return;
                        }

                        highWater = syncedPosition * 3771751398160516143L;
                    }

                    long copyStart = -1L;
                    long copyEnd = -1L;

                    if (windowOffset * -6118238142145806367L >= bufferStart * 347143014997865633L) {
                        if (guard != 1576979688) {
                            return;
                        }

                        if (-6118238142145806367L * windowOffset < -162912051 * bufferLimit + 347143014997865633L * bufferStart) {
                            if (guard != 1576979688) {
                                throw new IllegalStateException();
                            }

                            copyStart = windowOffset * -6118238142145806367L;
                        } else if (347143014997865633L * bufferStart >= -6118238142145806367L * windowOffset) {
                            if (guard != 1576979688) {
                                throw new IllegalStateException();
                            }

                            if (bufferStart * 347143014997865633L < bufferLength * -1403379691 + -6118238142145806367L * windowOffset) {
                                if (guard != 1576979688) {
                                    throw new IllegalStateException();
                                }
                                copyStart = 347143014997865633L * bufferStart;
                            }
                        }
                    } else if (347143014997865633L * bufferStart >= -6118238142145806367L * windowOffset) {
                        if (guard != 1576979688) {
                            throw new IllegalStateException();
                        }

                        if (bufferStart * 347143014997865633L < bufferLength * -1403379691 + -6118238142145806367L * windowOffset) {
                            if (guard != 1576979688) {
                                throw new IllegalStateException();
                            }
                            copyStart = 347143014997865633L * bufferStart;
                        }
                    }

                    findEnd: {
                        if (bufferLength * -1403379691 + windowOffset * -6118238142145806367L > 347143014997865633L * bufferStart) {
                            if (guard != 1576979688) {
                                return;
                            }

                            if (-6118238142145806367L * windowOffset + bufferLength * -1403379691 <= 347143014997865633L * bufferStart + bufferLimit * -162912051) {
                                if (guard != 1576979688) {
                                    throw new IllegalStateException();
                                }
                                copyEnd = windowOffset * -6118238142145806367L + -1403379691 * bufferLength;
                                break findEnd;
                            }
                        }

                        if (bufferStart * 347143014997865633L + bufferLimit * -162912051 > windowOffset * -6118238142145806367L) {
                            if (guard != 1576979688) {
                                throw new IllegalStateException();
                            }

                            if (bufferLimit * -162912051 + bufferStart * 347143014997865633L <= -1403379691 * bufferLength + windowOffset * -6118238142145806367L) {
                                if (guard != 1576979688) {
                                    return;
                                }
                                copyEnd = 347143014997865633L * bufferStart + -162912051 * bufferLimit;
                            }
                        }
                    }

                    if (copyStart > -1L) {
                        if (guard != 1576979688) {
                            throw new IllegalStateException();
                        }

                        if (copyEnd > copyStart) {
                            if (guard != 1576979688) {
                                throw new IllegalStateException();
                            }
                            System.arraycopy(windowBuffer, (int) (copyStart - -6118238142145806367L * windowOffset), buffer, (int) (copyStart - 347143014997865633L * bufferStart), (int) (copyEnd - copyStart));
                        }
                    }

                    windowOffset = -6845944213320320033L;
                    bufferLength = 0;
                }
            } catch (RuntimeException e) {
                throw ExceptionWrapper.wrapException(e, new StringBuilder().append("zu.as(").append(')').toString());
            }
        } catch (Throwable e) {
            // Both the wrapped runtime exceptions and I/O failures from the backing file arrive
            // here and leave unchanged, without a throws clause.
            throw sneakyThrow(e);
        }
    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is unchecked, so at run time the original object is thrown as it is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) throwable;
    }
}
