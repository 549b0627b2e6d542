package unnamed;

/**
 * The program's one software mixer and the device that plays it. start is called once at
 * startup; without an audio device the mixer still runs (sounds are mixed nowhere).
 */
public class SoundSystem {
    static final SampleMixer mixer = new SampleMixer();
    static AudioDevice device;

    /** Opens the audio device over the mixer, unless that was done already. */
    static synchronized void start() {
        if (device == null) {
            device = AudioDevice.open(mixer, AudioConfig.sampleRate);
        }
    }

    /** Closes the audio device. */
    static synchronized void stop() {
        if (device != null) {
            device.close();
            device = null;
        }
    }
}
