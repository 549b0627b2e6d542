/*
 * Stand-in for the audio device, for a machine without one (the setting client.soundFile): it
 * writes the samples the mixer gives each tick to a file, clamped to 16 bits, signed little
 * endian, mono, at AudioConfig.sampleRate (22050 Hz), with no header.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

final class SampleFile {
    final OutputStream out;

    SampleFile(OutputStream out) {
        this.out = out;
    }

    /** The file at path, emptied; null when it cannot be written. */
    static SampleFile open(String path) {
        try {
            return new SampleFile(new FileOutputStream(path));
        } catch (IOException e) {
            System.err.println("sound file " + path + ": " + e);
            return null;
        }
    }

    void write(int[] samples) {
        byte[] bytes = new byte[samples.length * 2];
        AudioDevice.toBytes(samples, bytes);
        try {
            out.write(bytes);
            out.flush();
        } catch (IOException e) {
            System.err.println("sound file: " + e);
        }
    }

    void close() {
        try {
            out.close();
        } catch (IOException e) {
            System.err.println("sound file: " + e);
        }
    }
}
