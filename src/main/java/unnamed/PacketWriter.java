/*
 * Collects outgoing packets in a first-in, first-out queue and writes them in order when flush is
 * called, returning each buffer to its pool after the write is tried. An I/O failure during flush
 * closes the stream and empties the queue; with out null, flush still drains the queue and returns
 * its buffers without writing.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayDeque;

/**
 * The game connection's sending side: the key stream that masks opcodes, and the queue of
 * packets waiting to go out. flush writes them to the socket stream and returns them to the
 * pool. With no stream attached (not connected) packets are only queued.
 */
public class PacketWriter {
    KeyStream cipher;
    OutputStream out;
    final ArrayDeque<PooledBuffer> queue = new ArrayDeque<>();

    PacketWriter(KeyStream cipher, OutputStream out) {
        this.cipher = cipher;
        this.out = out;
    }

    /** Queues a packet to go out on the next flush. */
    void enqueue(PooledBuffer packet, int guard) {
        // addPacket, send and sendPacket all end here, so every path keeps the same order.
        queue.add(packet);
    }

    void addPacket(PooledBuffer packet, int guard) {
        enqueue(packet, guard);
    }

    void send(PooledBuffer packet, int guard) {
        enqueue(packet, guard);
    }

    void sendPacket(PooledBuffer packet, int guard) {
        enqueue(packet, guard);
    }

    /** Writes every queued packet; an I/O failure closes the connection. */
    void flush(int guard) {
        PooledBuffer packet;
        while ((packet = queue.poll()) != null) {
            try {
                if (out != null) {
                    // Writes bytes from 0 up to the packet's decoded write position.
                    out.write(packet.buffer.buffer, 0, packet.buffer.offset * -661977895);
                }
            } catch (IOException e) {
                // close empties the queue, so the loop ends after this packet is recycled.
                close(guard);
            }
            // Recycled after the write attempt, so a packet whose write failed still goes back to
            // the pool.
            packet.recycle(0);
        }
        try {
            if (out != null) {
                out.flush();
            }
        } catch (IOException e) {
            close(guard);
        }
    }

    /** Drops queued packets and closes the stream. */
    void close(int guard) {
        queue.clear();
        if (out != null) {
            try {
                out.close();
            } catch (IOException e) {
            }
            // Set to null so that later flushes and closes skip the stream.
            out = null;
        }
    }
}
