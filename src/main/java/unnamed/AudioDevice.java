/*
 * Runs the mixer on a daemon thread of its own. open sets up a 16-bit mono line, starts it and
 * then starts the thread. The thread's loop clears a block, mixes the source into it, converts it
 * to bytes and writes it. The line's blocking write sets the pace, and close ends the loop and
 * then releases the line.
 */
package unnamed;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.SourceDataLine;

/**
 * Plays a source (the mixer) on the default audio output: a daemon thread pulls blocks of
 * samples, clamps them to 16 bits and writes them to a mono SourceDataLine. open gives null when
 * the system has no usable audio device.
 */
public class AudioDevice implements Runnable {
    /** Samples per block: about 23 ms at 22050 Hz. */
    static final int BLOCK = 512;

    final AudioSource source;
    final SourceDataLine line;
    final Thread thread;
    /**
     * Volatile, so the audio thread sees the false set by close at its next loop check.
     */
    volatile boolean running = true;

    AudioDevice(AudioSource source, SourceDataLine line) {
        this.source = source;
        this.line = line;
        this.thread = new Thread(this, "Audio");
        this.thread.setDaemon(true);
    }

    /** Starts playing source at rate Hz; null when no device can be opened. */
    static AudioDevice open(AudioSource source, int rate) {
        try {
            AudioFormat format = new AudioFormat(rate, 16, 1, true, false);
            SourceDataLine line = AudioSystem.getSourceDataLine(format);
            // The line buffer is 8192 bytes: eight blocks of 1024 bytes, since each of the 512
            // samples takes two bytes.
            line.open(format, BLOCK * 2 * 8);
            line.start();
            AudioDevice device = new AudioDevice(source, line);
            // The thread starts only after the line is open and started, so its first write has a
            // running line to go to.
            device.thread.start();
            return device;
        } catch (LineUnavailableException | IllegalArgumentException | SecurityException e) {
            return null;
        }
    }

    @Override
    public void run() {
        int[] samples = new int[BLOCK];
        byte[] bytes = new byte[BLOCK * 2];
        while (running) {
            // Cleared on every pass because mixInto adds into the array instead of overwriting it.
            java.util.Arrays.fill(samples, 0);
            AudioSource.mixInto(source, samples, 0, BLOCK);
            toBytes(samples, bytes);
            // write blocks while the line's buffer is full, which paces this loop in real time
            line.write(bytes, 0, bytes.length);
        }
    }

    /** The samples clamped to 16 bits into bytes, two a sample, signed little endian. */
    static void toBytes(int[] samples, byte[] bytes) {
        for (int i = 0; i < samples.length; i++) {
            int value = samples[i];
            if (value > 32767) {
                value = 32767;
            } else if (value < -32768) {
                value = -32768;
            }
            bytes[i * 2] = (byte) value;
            // Low byte first, then high. For example, 40000 clamps to 32767 and gives 0xFF then
            // 0x7F, while -1 gives 0xFF, 0xFF.
            bytes[i * 2 + 1] = (byte) (value >> 8);
        }
    }

    /** Stops the thread and releases the line. */
    void close() {
        running = false;
        try {
            // Waits at most one second for the loop to see running as false, because a write in
            // progress can block. The line is stopped and closed either way.
            thread.join(1000);
        } catch (InterruptedException e) {
            // Restores the interrupt flag, which catching the exception cleared.
            Thread.currentThread().interrupt();
        }
        line.stop();
        line.close();
    }
}
