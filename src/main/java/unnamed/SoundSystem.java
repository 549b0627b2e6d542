/*
 * Keeps one mixer alive for the whole run and decides where its output goes. start opens either a
 * sample file, when the client.soundFile property is set, or an audio device built over the mixer.
 * drain pulls samples by hand only while no device exists, and stop releases whichever of the two
 * is open. All three methods share the static device and file fields under the class lock, so
 * calls from different threads never interleave.
 */
package unnamed;

/**
 * The program's one software mixer and the device that plays it. start is called once at
 * startup; without an audio device the mixer still runs (sounds are mixed nowhere): the loop
 * drains it each tick, so streams move on and finish. The setting client.soundFile sends the
 * mixed samples to that file instead of the device (SampleFile).
 */
public class SoundSystem {
    static final SampleMixer mixer = new SampleMixer();
    static AudioDevice device;
    static SampleFile file;

    /** Opens the audio device over the mixer, or the file the setting names, unless that was done already. */
    static synchronized void start() {
        String path = System.getProperty("client.soundFile");
        // Repeated calls open nothing new. While the property is set no device is ever opened, so
        // drain always runs and writes each tick to the file.
        if (path != null && file == null) {
            file = SampleFile.open(path);
        } else if (path == null && device == null) {
            device = AudioDevice.open(mixer, AudioConfig.sampleRate);
        }
    }

    /** One tick (20 ms) of the mixer's samples when no device plays it; to the file when there is one. */
    static synchronized void drain() {
        if (device != null) {
            return;
        }
        // Integer division by 50 gives one 20 ms tick, for example 441 samples at a rate of 22050.
        int[] samples = new int[AudioConfig.sampleRate / 50];
        AudioSource.mixInto(mixer, samples, 0, samples.length);
        if (file != null) {
            file.write(samples);
        }
    }

    /** Closes the audio device or the file. */
    static synchronized void stop() {
        if (device != null) {
            device.close();
            device = null;
        }
        if (file != null) {
            file.close();
            file = null;
        }
    }
}
