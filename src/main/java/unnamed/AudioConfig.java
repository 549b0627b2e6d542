/*
 * Holds one shared setting, which AudioStream.mixSamples reads as the output rate.
 */
package unnamed;

/**
 * The output sample rate of the mixer and the audio device. Synthesised sound effects are made
 * at 22050 Hz, so that is the default.
 */
public class AudioConfig {
    static int sampleRate = 22050;
}
