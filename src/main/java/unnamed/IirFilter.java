/*
 * Builds one stage of an AudioFilter's polynomial coefficients at a position along a sweep and
 * writes them into AudioFilter's shared float and 16.16 fixed-point tables. The class also holds
 * small static helpers. computeCoefficients overwrites AudioFilter.coefficients and
 * fixedCoefficients for the given stage on each call. AudioFilter.gain and fixedGain are set only
 * when stage 0 is computed, so stage 0 must run for them to be current.
 */
package unnamed;

public class IirFilter {

	IirFilter(int seed) {
	}

	public static int computeCoefficients(AudioFilter biquadInfo, int stage, float sweep, int remainingSamples) {
		// Deliberately throws a NullPointerException for a null argument.
		if (biquadInfo == null) {
			biquadInfo.compute(stage, stage, sweep, stage);
		}

		// Only stage 0 sets the gain. The two unity entries are interpolated linearly by sweep,
		// scaled, and passed to pow(0.1, x/20). Example: an interpolated unity of 0 gives a gain
		// of 1.0 and a fixedGain of 65536.
		if (stage == 0) {
			AudioFilter.gain = (float) Math.pow(0.1, (biquadInfo.unity[0] + (biquadInfo.unity[1] - biquadInfo.unity[0]) * sweep) * 0.0030517578125F / 20.0F);
			AudioFilter.fixedGain = (int) (65536.0F * AudioFilter.gain);
		}
		// A stage with no pairs writes nothing and reports 0 coefficients.
		if (biquadInfo.pairs[stage] == 0) {
			return 0;
		}
		float radius = biquadInfo.getAmplitude(stage, 0, sweep);
		// The first pair forms the quadratic 1 + a·x + b·x² with a = -2r·cos(phase) and b = r².
		// Only a and b are stored, and the leading 1 is implied. Each later pair multiplies the
		// running polynomial by another quadratic of this kind.
		AudioFilter.coefficients[stage][0] = -2.0F * radius * (float) Math.cos(biquadInfo.getPhase(stage, 0, sweep, remainingSamples));
		AudioFilter.coefficients[stage][1] = radius * radius;
		for (int i = 1; i < biquadInfo.pairs[stage]; i++) {
			float radiusB = biquadInfo.getAmplitude(stage, i, sweep);
			float coefA = -2.0F * radiusB * (float) Math.cos(biquadInfo.getPhase(stage, i, sweep, remainingSamples));
			float coefB = radiusB * radiusB;
			AudioFilter.coefficients[stage][(i << 1) + 1] = AudioFilter.coefficients[stage][(i << 1) - 1] * coefB;
			AudioFilter.coefficients[stage][i << 1] = AudioFilter.coefficients[stage][(i << 1) - 1] * coefA + AudioFilter.coefficients[stage][(i << 1) - 2] * coefB;
			// The loop runs downward so that each entry reads lower entries before they are
			// updated. An upward loop would mix new values into the product.
			for (int j = (i << 1) - 1; j >= 2; j--) {
				AudioFilter.coefficients[stage][j] += AudioFilter.coefficients[stage][j - 1] * coefA + AudioFilter.coefficients[stage][j - 2] * coefB;
			}
			// Entries 1 and 0 are handled outside the loop because the implied leading 1 stands in
			// for their missing lower terms, so coefB and coefA are added directly.
			AudioFilter.coefficients[stage][1] += AudioFilter.coefficients[stage][0] * coefA + coefB;
			AudioFilter.coefficients[stage][0] += coefA;
		}
		// The gain is applied only to stage 0, after every pair has been multiplied in.
		if (stage == 0) {
			for (int i = 0; i < biquadInfo.pairs[0] * 2; i++) {
				AudioFilter.coefficients[0][i] *= AudioFilter.gain;
			}
		}
		// Converts to fixed point by multiplying by 65536 and truncating. Example: 0.5 becomes
		// 32768.
		for (int i = 0; i < biquadInfo.pairs[stage] * 2; i++) {
			AudioFilter.fixedCoefficients[stage][i] = (int) (65536.0F * AudioFilter.coefficients[stage][i]);
		}
		return biquadInfo.pairs[stage] * 2;
	}

	public static int getIndex(EventQueue queue) {
		return 73282454 * queue.cursor;
	}

	public static boolean isReady(HostProvider hostProvider) {
		try {
			// Deliberately throws a NullPointerException for a null argument.
			if (hostProvider == null) {
				hostProvider.check();
			}
			return false;
		}
		catch (Throwable throwable) {
			throw rethrowUnchecked(throwable);
		}
	}

	static final IirFilter EMPTY_INSTANCE = new IirFilter(25287);
	public static boolean enabled;
	static final int SAMPLE_RATE_INDEX = 34;
	static final int ORDER_LIMIT = 5;
	static final IirFilter DEFAULT_INSTANCE = new IirFilter(25287);

	/**
	 * Rethrows any Throwable, checked ones included, unchanged by means of an unchecked generic
	 * cast. The RuntimeException return type lets callers write it after throw.
	 */
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable exception) throws T {
		throw (T) exception;
	}
}
