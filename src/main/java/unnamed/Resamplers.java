/*
 * forRate makes a fresh converter on each call. resample builds a new SoundData at the target rate
 * and scales the sample count and loop points by target rate over source rate.
 */
package unnamed;

/**
 * Converts sounds to one output rate (linear interpolation), so the mixer can play them
 * without converting on the fly.
 */
public class Resamplers {
    final int rate;

    Resamplers(int rate) {
        this.rate = rate;
    }

    /** The resampler to rate. */
    static Resamplers forRate(int rate, int guard) {
        return new Resamplers(rate);
    }

    /** sound at this resampler's rate; the same object when it is already at that rate. */
    SoundData resample(SoundData sound) {
        // A null sound, a matching rate or a source rate of 0 or less returns the input unchanged;
        // the last case also keeps the division below from dividing by zero.
        if (sound == null || sound.sampleRate == rate || sound.sampleRate <= 0) {
            return sound;
        }
        short[] in = sound.samples;
        int length = (int) ((long) in.length * rate / sound.sampleRate);
        short[] out = new short[length];
        for (int i = 0; i < length; i++) {
            long pos = (long) i * sound.sampleRate;
            int index = (int) (pos / rate);
            int frac = (int) (pos % rate);
            int a = in[index];
            int b = index + 1 < in.length ? in[index + 1] : a;
            // Blends the two nearest input samples, repeating the last sample at the end; e.g.
            // 22050 to 44100, output 3 gives pos 66150, index 1, frac 22050, halfway between in[1]
            // and in[2].
            out[i] = (short) (a + (long) (b - a) * frac / rate);
        }
        int loopStart = (int) ((long) sound.loopStart * rate / sound.sampleRate);
        int loopEnd = (int) ((long) sound.loopEnd * rate / sound.sampleRate);
        return new SoundData(rate, out, loopStart, loopEnd, sound.loopBackwards, sound.eightBit);
    }
}
