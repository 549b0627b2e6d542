/*
 * Plays a decoded sound into the mixer with resampling, volume and looping. mix converts each
 * output position to a sample index by the ratio of the rates and jumps back to loopStart while
 * loops remain. It reports the end once the index runs past the sample array. mixSamples mixes at
 * the device rate and removes the stream when mix reports that end.
 */
package unnamed;

/**
 * A playing instance of a SoundData: read position, playback rate (percent of the sound's own
 * rate), level (volume, 0 to 255) and the number of times the loop window repeats (-1 forever).
 * The mixer links it while it plays; it is unlinked once it has finished.
 */
public class AudioStream extends AudioSource {
    final SoundData sound;
    int ratePercent;
    int level;
    /**
     * Zero by default, so a new stream plays through once. A value of -1 is never decremented.
     */
    int loopCount;
    /** Read position in samples. */
    int position;

    AudioStream(SoundData sound, int ratePercent, int level) {
        this.sound = sound;
        this.ratePercent = ratePercent;
        this.level = level;
    }

    /** A stream of sound at ratePercent (100 = as recorded) and level; null without samples. */
    public static AudioStream create(SoundData sound, int ratePercent, int level) {
        if (sound == null || sound.samples == null || sound.samples.length == 0) {
            return null;
        }
        return new AudioStream(sound, ratePercent, level);
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLoopCount(int loops) {
        this.loopCount = loops;
    }

    /**
     * Mixes up to length output samples (rate outputRate) into out from offset, scaled by the
     * level, and advances the position; returns false once the sound has ended.
     */
    public boolean mix(int[] out, int offset, int length, int outputRate) {
        short[] samples = sound.samples;
        int end = sound.loopEnd > sound.loopStart ? sound.loopEnd : samples.length;
        for (int i = 0; i < length; i++) {
            // Uses long arithmetic to avoid overflow. For example, with an 11025 Hz sound at 100%
            // mixed into 22050 Hz, position 10 gives index 5, so each sample is used twice.
            int index = (int) ((long) position * sound.sampleRate * ratePercent / 100L / outputRate);
            if (index >= end) {
                // With no valid loop window, or no loops left, playback runs on past loopEnd to
                // the end of the array.
                if (loopCount == 0 || sound.loopEnd <= sound.loopStart) {
                    if (index >= samples.length) {
                        return false;
                    }
                } else {
                    if (loopCount > 0) {
                        loopCount--;
                    }
                    // This inverts the index formula, so the next index comes out at loopStart and
                    // playback continues from there.
                    position = (int) ((long) sound.loopStart * outputRate * 100L / ratePercent / sound.sampleRate);
                    index = sound.loopStart;
                }
            }
            // A disabled sound adds nothing but still advances, so it stays in time.
            if (sound.enabled) {
                // Scales by level/256. For example, sample 1000 at level 128 adds 500.
                out[offset + i] += samples[index] * level >> 8;
            }
            position++;
        }
        return true;
    }

    /** Mixes at the device rate; a stream that has ended unlinks itself from the mixer. */
    @Override
    public void mixSamples(int[] buffer, int offset, int length) {
        if (!mix(buffer, offset, length, AudioConfig.sampleRate)) {
            remove();
        }
    }

    /** Lets length device samples pass, by mixing them into a scratch buffer. */
    @Override
    public void skipSamples(int length) {
        // Uses a fresh zeroed buffer on each call. The stream still reaches its end and removes
        // itself, just as it would while playing.
        mixSamples(new int[length], 0, length);
    }
}
