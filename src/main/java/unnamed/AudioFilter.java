/*
 * Stores the poles and zeros of a synth filter, which can sweep, and turns them into IIR
 * coefficients. decode reads the pair counts, the unity values and each section's start and end
 * frequency and magnitude from a stream. It reads the envelope only when something changes over
 * time. getAmplitude and getPhase interpolate one section at a sweep position, and
 * IirFilter.computeCoefficients uses them, via compute, to fill the static tables. Those tables
 * are shared by every filter, so a track must use them before another compute overwrites them.
 */
package unnamed;

/**
 * The filter of a synth track: two stages of second-order sections (stage 0 the zeros, stage 1
 * the poles), each section a frequency and a magnitude that sweep from a first to a second value
 * as the filter envelope runs from 0 to 1. IirFilter.computeCoefficients turns one sweep position
 * into the shared coefficient tables below, which the track applies sample by sample.
 */
public class AudioFilter {
    /** The overall gain of the last computed stage 0, as a float and as 16.16 fixed point. */
    static float gain;
    static int fixedGain;
    /** Polynomial coefficients of both stages (up to 8 pairs, so 16 each). */
    static float[][] coefficients = new float[2][16];
    static int[][] fixedCoefficients = new int[2][16];

    /** Section count per stage. */
    int[] pairs = new int[2];
    /** Attenuation at sweep 0 and 1, in 1/327.68 dB. */
    int[] unity = new int[2];
    /** frequencies[stage][end][pair] in Hz, magnitudes[stage][end][pair] in 1/327.68 dB. */
    int[][][] frequencies = new int[2][2][8];
    int[][][] magnitudes = new int[2][2][8];

    /** The pole/zero radius of a section at sweep: 1 - 10^(-dB/20). */
    float getAmplitude(int stage, int pair, float sweep) {
        // A linear blend of the two ends. For example, a magnitude of 6554 at both ends is about
        // 20 dB, so the radius is 1 - 0.1 = 0.9.
        float db = magnitudes[stage][0][pair] + sweep * (magnitudes[stage][1][pair] - magnitudes[stage][0][pair]);
        return 1.0F - (float) Math.pow(10.0, -db * 0.0030517578125F / 20.0F);
    }

    /** The angle of a section at sweep, for rate samples per second. */
    float getPhase(int stage, int pair, float sweep, int rate) {
        float frequency = frequencies[stage][0][pair] + sweep * (frequencies[stage][1][pair] - frequencies[stage][0][pair]);
        // A 1000 Hz section at 22050 Hz gives 2π·1000/22050, about 0.285 radians per sample.
        return (float) (2.0 * Math.PI * frequency / rate);
    }

    /** Computes the coefficients of stage at sweep; returns their count. */
    int compute(int stage, int unused, float sweep, int rate) {
        return IirFilter.computeCoefficients(this, stage, sweep, rate);
    }

    /**
     * Reads the filter: a byte with the pair counts (stage 0 high nibble, stage 1 low), and when
     * nonzero the two unity values, a byte marking which sections sweep, the start value of each
     * section, the end value of each sweeping section, and the envelope's points when anything
     * sweeps.
     */
    void decode(ByteStream stream, EnvelopeSampler envelope) {
        int counts = stream.readUByteRawAlt((byte) 1);
        pairs[0] = counts >> 4;
        // A count byte of 0x21 gives two zero pairs and one pole pair.
        pairs[1] = counts & 15;
        if (counts == 0) {
            // An empty filter reads nothing more. The old frequency and magnitude arrays stay as
            // they are, but pair counts of zero leave them unused.
            unity[0] = unity[1] = 0;
            return;
        }
        unity[0] = stream.readShort(1);
        unity[1] = stream.readShort(1);
        int sweeping = stream.readUByteRawAlt((byte) 1);
        for (int stage = 0; stage < 2; stage++) {
            for (int pair = 0; pair < pairs[stage]; pair++) {
                frequencies[stage][0][pair] = stream.readShort(1);
                magnitudes[stage][0][pair] = stream.readShort(1);
            }
        }
        for (int stage = 0; stage < 2; stage++) {
            for (int pair = 0; pair < pairs[stage]; pair++) {
                // The bit tested is stage*4 + pair, since multiplication binds before the shifts.
                // For example, stage 1, pair 2 tests bit 6.
                if ((sweeping & 1 << stage * 4 << pair) != 0) {
                    frequencies[stage][1][pair] = stream.readShort(1);
                    magnitudes[stage][1][pair] = stream.readShort(1);
                } else {
                    // A section that does not sweep copies its start as its end, so interpolation
                    // gives the same value at every sweep.
                    frequencies[stage][1][pair] = frequencies[stage][0][pair];
                    magnitudes[stage][1][pair] = magnitudes[stage][0][pair];
                }
            }
        }
        // When no section sweeps and the unity values are equal, the stream carries no envelope
        // points to read.
        if (sweeping != 0 || unity[1] != unity[0]) {
            envelope.decodeTail(stream);
        }
    }
}
