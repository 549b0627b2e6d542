/*
 * Holds a value that moves along one of the curves in ConstantTable.curves. The constructor picks
 * the curve and a step count and computes the first value at once. advance, advanceChecked and
 * step share one rule: while phase is still below count (each compared through its own
 * multiplier), they add a fixed increment to phase and recompute value through
 * NodeEntry.interpolate. getValue and peekValue only return the last computed value.
 */
package unnamed;

public abstract class CurveSampler {
   static final int SIZE_BITS = 22;
   double value;
   int phase;
   static final int MAX_SHIFT = 27;
   int depth;
   int count;

   /**
    * The byte argument is ignored; the try block only turns a runtime failure into an
    * ExceptionWrapper error tagged "vx.au(".
    */
   double getValue(byte b) {
      try {
         return value;
      } catch (RuntimeException runtimeexception) {
         throw ExceptionWrapper.wrapException(runtimeexception, "vx.au(" + ')');
      }
   }

	// Moves one step forward while steps remain and recomputes the value.
	public static void advance(CurveSampler sampler) {
		// When phase is no longer below count, the call changes nothing, so calling past the end
		// keeps the last value.
		if (sampler.phase * 1076816293 < sampler.count * -751100539) {
			sampler.phase += 165533229;
			int i = sampler.phase * 1076816293;
			int b = sampler.count * -751100539;
			int a = sampler.depth * 17728559;
			// interpolate gets the current step, the total steps and the chosen curve; only the
			// last argument differs between the callers.
			sampler.value = NodeEntry.interpolate(i, b, ConstantTable.curves[a], 1530455603);
		}
	}

public void advanceChecked(byte b) {
      try {
         if (phase * 1076816293 < count * -751100539) {
            phase += 165533229;
            int step = 1076816293 * phase;
            int limit = -751100539 * count;
            int index = depth * 17728559;
            // Same step as advance, but a runtime failure is rewrapped with the tag "vx.al(".
            value = NodeEntry.interpolate(step, limit, ConstantTable.curves[index], 394173996);
         }
      } catch (RuntimeException runtimeexception) {
         throw ExceptionWrapper.wrapException(runtimeexception, "vx.al(" + ')');
      }
   }
   
   public void step() {
      if (phase * 1076816293 < count * -751100539) {
         phase += 165533229;
         int current = 1076816293 * phase;
         int limit = -751100539 * count;
         int index = depth * 17728559;
         value = NodeEntry.interpolate(current, limit, ConstantTable.curves[index], 1886698211);
      }
   }
   
   double peekValue() {
      return value;
   }
   
         /**
          * count and depth are stored through multipliers and read back through others. value is
          * computed before the constructor returns, so getValue is valid with no advance call.
          */
         CurveSampler(int count, int depth) {
            phase = 0;
            value = 0.0;
            this.depth = 0;
            this.count = -538029235 * count;
            phase = 0;
            // curve indices outside 0..27 fall back to the first curve
            this.depth = -1929297201 * (depth >= 0 && depth <= 27 ? depth : 0);
            CurveSampler sampler = this;
            int branch = phase * 1076816293;
            int limit = this.count * -751100539;
            int a = 17728559 * this.depth;
            sampler.value = NodeEntry.interpolate(branch, limit, ConstantTable.curves[a], -757623852);
         }
}
