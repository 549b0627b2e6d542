/*
 * A plain holder of a decoded sound; all its fields are public and mutable, and checkEnabled only
 * reports the enabled flag.
 */
package unnamed;

/**
 * A decoded sound: 16-bit PCM samples at a sample rate, with a loop window in sample indices.
 */
public class SoundData extends ListNode {
    public int sampleRate;
    public short[] samples;
    public int loopStart;
    public int loopEnd;
    public boolean loopBackwards;
    /** True when the samples only carry 8 bits of precision. */
    public boolean eightBit;
    /** False once the sound is switched off; streams of a disabled sound stay silent. */
    public boolean enabled = true;

    /**
     * The constructor keeps the samples array by reference, so later writes to it by the caller
     * show in this sound; enabled starts true.
     */
    public SoundData(int sampleRate, short[] samples, int loopStart, int loopEnd, boolean loopBackwards, boolean eightBit) {
        this.sampleRate = sampleRate;
        this.samples = samples;
        this.loopStart = loopStart;
        this.loopEnd = loopEnd;
        this.loopBackwards = loopBackwards;
        this.eightBit = eightBit;
    }

    public boolean checkEnabled() {
        return enabled;
    }
}
