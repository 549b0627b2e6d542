/*
 * Synthesises one voice of a sound effect into 16-bit samples. read decodes the envelopes,
 * harmonics, echo and filter from a stream, and decode renders them. decode steps every envelope
 * once per output sample, adds up the harmonics of the pitch waveform, then applies the gate, the
 * echo, the filter and finally a clamp, in that order.
 */
package unnamed;

import java.util.Random;

/**
 * One synthesised instrument voice of a sound effect. A pitch envelope (its form is the waveform:
 * 1 square, 2 sine, 3 saw, 4 noise; start and end the frequency range in Hz) and a volume
 * envelope (start and end the amplitude range, 16-bit) drive up to ten harmonics; optional
 * vibrato, tremolo and gate envelopes, an echo and a filter shape the result. length and offset
 * are in milliseconds.
 */
public class SoundTrack {
    /**
     * The seed is fixed and the generator is shared by every track, so the noise in a render
     * depends on how many noise values were drawn before it.
     */
    static final Random NOISE = new Random(0);
    static final int[] SINE = new int[32768];

    static {
        for (int i = 0; i < 32768; i++) {
            // 32768 divided by 5215.1903 is about 2π, so the table holds exactly one sine cycle
            // scaled to ±16384.
            SINE[i] = (int) (Math.sin(i / 5215.1903) * 16384.0);
        }
    }

    EnvelopeSampler pitch;
    EnvelopeSampler volume;
    /** Vibrato: rate envelope (form is its waveform) and depth envelope; null when absent. */
    EnvelopeSampler vibratoRate;
    EnvelopeSampler vibratoDepth;
    /** Tremolo: rate and depth, as for vibrato. */
    EnvelopeSampler tremoloRate;
    EnvelopeSampler tremoloDepth;
    /** Gate: the sound is silent wherever the release envelope is below the attack envelope. */
    EnvelopeSampler release;
    EnvelopeSampler attack;
    /**
     * A volume of 0 ends the harmonic list in both read and decode. Each volume is a percentage of
     * the current amplitude.
     */
    final int[] harmonicVolumes = new int[10];
    /**
     * decode turns this value into a frequency factor of 2^(value/1200), so 1200 doubles the
     * frequency.
     */
    final int[] harmonicSemitones = new int[10];
    /**
     * Milliseconds of silence before the harmonic starts; decode converts them to samples.
     */
    final int[] harmonicDelays = new int[10];
    /**
     * echoDelay is in milliseconds and echoVolume is a percentage of the delayed sample.
     */
    int echoDelay;
    int echoVolume = 100;
    AudioFilter filter;
    EnvelopeSampler filterEnvelope;
    int length = 500;
    int offset;
    /** End of the track in milliseconds (read by an unused mixing variant). */
    int endOffset;

    /** An envelope read with decodeFull. */
    static EnvelopeSampler readEnvelope(ByteStream stream) {
        EnvelopeSampler envelope = new EnvelopeSampler();
        envelope.decodeFull(stream);
        return envelope;
    }

    /**
     * Reads the voice. It starts with the pitch envelope, whose nonzero form byte is the slot
     * marker SoundEffect reads first. Each optional envelope pair is announced by its own nonzero
     * first byte, read again as part of the envelope.
     */
    final void read(ByteStream stream) {
        pitch = readEnvelope(stream);
        volume = readEnvelope(stream);
        if (stream.readUByteRawAlt((byte) 1) != 0) {
            stream.offset -= 228932457;
            vibratoRate = readEnvelope(stream);
            vibratoDepth = readEnvelope(stream);
        }
        if (stream.readUByteRawAlt((byte) 1) != 0) {
            stream.offset -= 228932457;
            tremoloRate = readEnvelope(stream);
            tremoloDepth = readEnvelope(stream);
        }
        if (stream.readUByteRawAlt((byte) 1) != 0) {
            stream.offset -= 228932457;
            release = readEnvelope(stream);
            attack = readEnvelope(stream);
        }
        // At most ten harmonics are read. A zero level byte ends the list early, but a full list
        // of ten has no zero byte after it.
        for (int i = 0; i < 10; i++) {
            int level = stream.readUByteRawAlt((byte) 1);
            if (level == 0) {
                break;
            }
            harmonicVolumes[i] = level;
            harmonicSemitones[i] = stream.readSignedShort(1156269875);
            harmonicDelays[i] = stream.readShort(1);
        }
        echoDelay = stream.readShort(1);
        echoVolume = stream.readShort(1);
        length = stream.readShort(1);
        offset = stream.readShort(1);
        endOffset = offset + length;
        // A filter is always created here, so decode's null test only matters for a track that was
        // never read. Whether it actually filters depends on its pair counts.
        filter = new AudioFilter();
        filterEnvelope = new EnvelopeSampler();
        filter.decode(stream, filterEnvelope);
    }

    /** One waveform value (-16384..16384) at a phase of 0..32767 per cycle, times amplitude / 16384. */
    static int wave(int form, int phase, int amplitude) {
        // The mask wraps phases that keep growing. For example, 40000 becomes 7232.
        phase &= 32767;
        switch (form) {
            case 1:
                return phase < 16384 ? amplitude : -amplitude;
            case 2:
                return SINE[phase] * amplitude >> 14;
            case 3:
                // A rising saw: phase 0 gives -amplitude, and phase 32767 gives almost +amplitude.
                return ((phase * amplitude) >> 14) - amplitude;
            case 4:
                return (NOISE.nextInt(32768) - 16384) * amplitude >> 14;
            default:
                return 0;
        }
    }

    /** The envelope's next value mapped onto its start..end range. */
    static int range(EnvelopeSampler envelope, int count) {
        // nextSample's value acts as a 16-bit fraction of the way from endValue to segmentEnd. For
        // example, endValue 100, segmentEnd 300 and a sample of 32768 give 100 + (200 × 32768 >>
        // 16) = 200.
        return envelope.endValue + (int) ((long) (envelope.segmentEnd - envelope.endValue) * envelope.nextSample(count) >> 16);
    }

    /** Renders count samples (lengthMs of sound) at rate Hz. */
    final int[] decode(int count, int lengthMs, int rate) {
        int[] out = new int[count];
        // A render shorter than 10 ms, or a track without pitch or volume, returns count zeros.
        if (count == 0 || lengthMs < 10 || pitch == null || volume == null) {
            return out;
        }
        // Resetting lets decode be called again and again with each render starting from the
        // envelopes' beginnings.
        pitch.reset();
        volume.reset();
        EnvelopeSampler[] optional = {vibratoRate, vibratoDepth, tremoloRate, tremoloDepth, release, attack};
        for (EnvelopeSampler envelope : optional) {
            if (envelope != null) {
                envelope.reset();
            }
        }
        int[] phases = new int[10];
        int vibratoPhase = 0;
        int tremoloPhase = 0;
        for (int i = 0; i < count; i++) {
            // Each range call advances its envelope by one of count steps. Each envelope is
            // therefore called exactly once per sample, so it spans the whole render.
            int frequency = range(pitch, count);
            int amplitude = range(volume, count);
            if (vibratoRate != null) {
                int depth = range(vibratoDepth, count);
                // The vibrato envelope's startValue chooses the waveform, and depth is added to
                // the frequency in Hz.
                frequency += wave(vibratoRate.startValue, vibratoPhase, depth);
                // The phase step is 32768 × rate in Hz / sample rate. For example, 5 Hz at 22050
                // gives 7 per sample.
                vibratoPhase += (int) (32768L * range(vibratoRate, count) / rate);
            }
            if (tremoloRate != null) {
                int depth = range(tremoloDepth, count);
                // The amplitude is scaled by (16384 + wave) / 16384, so a depth of 16384 swings it
                // between silence and double.
                amplitude = amplitude * (16384 + wave(tremoloRate.startValue, tremoloPhase, depth)) >> 14;
                tremoloPhase += (int) (32768L * range(tremoloRate, count) / rate);
            }
            for (int h = 0; h < 10 && harmonicVolumes[h] != 0; h++) {
                // Delay in samples. For example, 100 ms at 22050 starts the harmonic at sample
                // 2205.
                int start = harmonicDelays[h] * rate / 1000;
                if (i >= start) {
                    // For example, 440 Hz, a value of 0 and a rate of 22050 give 32768 × 440 /
                    // 22050 ≈ 653 phase units per sample, while a value of 1200 doubles that.
                    double step = 32768.0 * frequency * Math.pow(2.0, harmonicSemitones[h] / 1200.0) / rate;
                    // The pitch envelope's startValue chooses the waveform of every harmonic. Each
                    // harmonic's phase begins at 0 when its delay ends.
                    out[i] += wave(pitch.startValue, phases[h], amplitude * harmonicVolumes[h] / 100);
                    phases[h] += (int) step;
                }
            }
        }
        // read fills release and attack as a pair. They were reset above and not stepped in the
        // loop, so here they run from their start over the count samples.
        if (release != null) {
            for (int i = 0; i < count; i++) {
                if (release.nextSample(count) < attack.nextSample(count)) {
                    out[i] = 0;
                }
            }
        }
        if (echoDelay > 0 && echoVolume > 0) {
            int delay = echoDelay * rate / 1000;
            // The loop runs forwards, so out[i - delay] already includes earlier echoes. The echo
            // therefore repeats, each time scaled by echoVolume percent again.
            for (int i = delay; i < count; i++) {
                out[i] += out[i - delay] * echoVolume / 100;
            }
        }
        // The filter runs only when it has at least one coefficient pair in either direction.
        if (filter != null && (filter.pairs[0] > 0 || filter.pairs[1] > 0)) {
            applyFilter(out, count, rate);
        }
        // The clamp comes after the echo and the filter, so neither can push a sample out of
        // 16-bit range.
        for (int i = 0; i < count; i++) {
            if (out[i] < -32768) {
                out[i] = -32768;
            } else if (out[i] > 32767) {
                out[i] = 32767;
            }
        }
        return out;
    }

    /** Runs the samples through the filter, recomputing its coefficients every 128 samples. */
    void applyFilter(int[] samples, int count, int rate) {
        // input keeps the unfiltered samples for the feed-forward terms, while samples is
        // overwritten in place and supplies the feedback terms.
        int[] input = samples.clone();
        filterEnvelope.reset();
        int zeros = 0;
        int poles = 0;
        for (int i = 0; i < count; i++) {
            if ((i & 127) == 0) {
                // The filter envelope takes count / 128 + 1 steps, one for each block of 128
                // samples.
                float sweep = filterEnvelope.nextSample(count / 128 + 1) / 65536.0F;
                zeros = IirFilter.computeCoefficients(filter, 0, sweep, rate);
                poles = IirFilter.computeCoefficients(filter, 1, sweep, rate);
                if (zeros == 0) {
                    // Gain in 16.16 fixed point, 65536 × 0.1^(x/20), where x is the unity value
                    // interpolated by the sweep and scaled down. A larger x gives a smaller gain.
                    AudioFilter.fixedGain = (int) (65536.0 * Math.pow(0.1, (filter.unity[0] + (filter.unity[1] - filter.unity[0]) * sweep) * 0.0030517578125 / 20.0));
                }
            }
            long value = (long) input[i] * AudioFilter.fixedGain;
            // The i - 1 - k >= 0 test treats samples before the start as zero.
            for (int k = 0; k < zeros && i - 1 - k >= 0; k++) {
                value += (long) input[i - 1 - k] * AudioFilter.fixedCoefficients[0][k];
            }
            for (int k = 0; k < poles && i - 1 - k >= 0; k++) {
                value -= (long) samples[i - 1 - k] * AudioFilter.fixedCoefficients[1][k];
            }
            // Drops the 16 fraction bits of the fixed-point sum. No clamp is applied here; decode
            // clamps afterwards.
            samples[i] = (int) (value >> 16);
        }
    }
}
