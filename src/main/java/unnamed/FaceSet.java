/*
 * Holds rise, fall and falloff curves, each starting at ConstantTable.DEFAULT, and rise and fall
 * durations starting at 0; each setter replaces a curve and its duration together.
 */
package unnamed;

/**
 * Fade tuning of a sound set: the rise (fade-in) curve and duration, set by opcode 3, and the fall
 * (fade-out) curve and duration, set by opcode 4 (ModelData2).
 */
public class FaceSet {
	ConstantTable riseEasing = ConstantTable.DEFAULT;
	int riseDuration;
	ConstantTable fallEasing = ConstantTable.DEFAULT;
	int fallDuration;

	void setPrimary(ConstantTable easing, int duration, int guard) {
		riseEasing = easing;
		riseDuration = duration;
	}

	void setSecondary(ConstantTable easing, int duration, byte guard) {
		fallEasing = easing;
		fallDuration = duration;
	}

	int getRiseDuration(byte guard) {
		return riseDuration;
	}

	ConstantTable getRiseEasing(byte guard) {
		return riseEasing;
	}

	/**
	 * Static, unlike the other getters, so it takes the set as an argument.
	 */
	static int getFallDuration(FaceSet faces, byte guard) {
		return faces.fallDuration;
	}

	ConstantTable getFallEasing(int guard) {
		return fallEasing;
	}

	/** How the volume falls off between the inner and outer distance of an area sound. */
	ConstantTable falloff = ConstantTable.DEFAULT;

	ConstantTable getFalloff(int guard) {
		return falloff;
	}
}
