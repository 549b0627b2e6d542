/*
 * Tracks one actor's place in an animation sequence: the loaded AnimationSequence, its id, the
 * current step, the time into that step, a cycle count and a delay, with each int kept in encoded
 * form. setSequence and its variants load a sequence by id through AnimationSequence.getAnimation,
 * or clear the state for a negative id. They then report the change to the attached Actor through
 * notifyAnimationChanged, which either flags the actor or posts a RuneLite AnimationChanged event.
 * Getters decode fields, and many equivalent setters, copy helpers and reset helpers write them
 * directly, while the randomize helpers pick a random start point in the loaded sequence. A few
 * static helpers touch no instance state: a gated model render, a client-ready read and a
 * table-driven CRC-32.
 */
package unnamed;

import net.runelite.api.events.AnimationChanged;

public class AnimationState {

   /**
    * Renders only when Interpreter.isDebugEnabled returns true; otherwise it reports false without
    * touching preferences or drawing.
    */
   static final boolean renderModel(Model2 model, int x, int y, int z, int orientation, float floatA, float floatB, float floatC, float floatD, int intA, int intB, int intC, int intD) {
      try {
         if(!Interpreter.isDebugEnabled(111268947)) {
            return false;
         } else {
            // Runs before the draw call, whose boolean result is returned as is.
            ClientPreferences.update(floatA, floatB, floatC, floatD, intA, intB, intC, -98299408);
            return ModelDrawer.draw(model, x, y, z, orientation, (byte)-77);
         }
      } catch (RuntimeException e) {
         // Any runtime failure is rethrown wrapped with a fixed tag string, the same pattern most
         // methods here use.
         throw ExceptionWrapper.wrapException(e, "qa.ai(" + ')');
      }
   }

   public static final int MAX_FRAMES = 30;
   /**
    * Actor told about sequence changes; while it is null, changes are not reported.
    */
   public Actor actor;
   // Int fields are stored multiplied by a constant; reads multiply by the inverse.
   int cycle;
   /**
    * Encoded id of the loaded sequence, compared by setSequence to skip reloading the same id. The
    * cleared branches store -1 times the write multiplier, so it holds -1 when nothing is loaded.
    */
   int index;
   /**
    * Loaded sequence or null; hasSequence, hasAnimation and isSequenceDone test this, and the
    * randomize methods do nothing while it is null.
    */
   AnimationSequence frame;
   /**
    * Encoded step index into frameIds and frameLengths of the sequence; it is -1 when cleared, and
    * loading a new sequence over a cleared state moves it to 0.
    */
   int frameStep;
   /**
    * Encoded time into the current step; the randomize methods pick it below the step's
    * frameLengths entry, and loading a sequence leaves it unchanged.
    */
   int frameTime;
   /**
    * Encoded delay, set to 0 whenever a different sequence loads; the range checks pass only while
    * it lies strictly between 0 and their limit.
    */
   int delay;
   /**
    * Shared instance built once at class initialization; it starts with no actor, so its changes
    * are not reported unless actor is set.
    */
   public static final AnimationState INSTANCE;


   static {
      INSTANCE = new AnimationState();
   }

   /**
    * Starts cleared: index and step get the same values setSequence writes for a negative id,
    * cycle and delay are 0, and frameTime keeps its default 0.
    */
   public AnimationState() {
      this.cycle = 0;
      this.index = 1457597965;
      this.frame = null;
      this.frameStep = -1085309643;
      this.delay = 0;
   }

   /**
    * Loads sequence sequenceId unless it is already current. Loading fetches the sequence, zeroes
    * delay and keeps step, time and cycle, except that a cleared step of -1 becomes 0. Example:
    * with id 7 loaded at step 3, setSequence(7, d) changes nothing, while setSequence(9, d) loads
    * 9, sets delay to 0 and stays at step 3.
    */
   public void setSequence(int sequenceId,  int dummy) {
      try {

         if(sequenceId >= 0) {
            // This dummy value short-circuits: the actor is told about sequenceId and no field
            // changes, even for a new id.
            if(dummy == 1557095087) {
               this.notifyAnimationChanged(sequenceId);
               return;
            }

            if(this.index * 163458875 != sequenceId) {
               this.index = sequenceId * -1457597965;
               this.frame = AnimationSequence.getAnimation(sequenceId);
               this.delay = 0;
               // Only a cleared step moves to 0; any other step carries over into the new
               // sequence.
               if(-1 == this.frameStep * 249909987) {
                  if(dummy == 1557095087) {
                     throw new IllegalStateException();
                  }

                  this.frameStep = 0;
               }
            }
         } else {
            // Every negative id clears index, sequence and step; delay, time and cycle keep their
            // values.
            this.index = 1457597965;
            this.frame = null;
            this.frameStep = -1085309643;
         }

         // Reached on every call that does not short-circuit, including an unchanged id or a
         // negative one.
         this.notifyAnimationChanged(sequenceId);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "qa.az(" + ')');
      }
   }

   public static int cycleOf(AnimationState state, int dummy) {
      if(state == null) {
         state.getCycleValue(dummy);
      }

      try {
         return state.cycle * 1280363601;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "qa.as(" + ')');
      }
   }

   /**
    * True when a sequence is loaded. With one loaded, a dummy at or below -1629636553 throws
    * (wrapped); every caller in this class passes a larger value, so callers see only the null
    * test.
    */
   public boolean hasSequence(int dummy) {
      try {
         boolean result;
         if(null != this.frame) {
            if(dummy <= -1629636553) {
               throw new IllegalStateException();
            }
            result = true;
         } else {
            result = false;
         }

         return result;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "qa.av(" + ')');
      }
   }

   /**
    * Rewinds to step 0, time 0 and cycle 0 while keeping the sequence and the delay; 0 encodes as
    * 0, so no multiplier is needed. resetAll, resetState, clearFrames and resetPlayback do the
    * same.
    */
   public void resetFrame() {
      this.frameStep = 0;
      this.frameTime = 0;
      this.cycle = 0;
   }

   /**
    * Picks a random start point in the loaded sequence and does nothing when none is loaded.
    */
   public static void randomizeFrame(AnimationState state) {
      if(state.frame != null) {
         if(!state.frame.hasMayaAnim(-1410798403)) {
            // The step is uniform over [0, frameIds.length): with 4 frame ids, a Math.random() of
            // 0.6 gives (int)2.4 = 2.
            state.frameStep = (int)(Math.random() * (double) state.frame.frameIds.length) * 1085309643;
            // The time is drawn below the chosen step's frameLengths entry, so the step must be
            // decoded first; a length of 5 yields 0 to 4.
            state.frameTime = (int)(Math.random() * (double) state.frame.frameLengths[state.frameStep * 249909987]) * -585264133;
         } else {
            // When hasMayaAnim is set, only the step is chosen, from [0, getMayaDuration), and
            // frameTime keeps its old value.
            state.frameStep = (int)(Math.random() * (double) state.frame.getMayaDuration(-1509908899)) * 1085309643;
         }
      }

   }

   /**
    * Decodes index, giving the loaded id, or -1 after clearing.
    */
   public int getIndex( byte dummy) {
      try {
         return this.index * 163458875;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "qa.ah(" + ')');
      }
   }

   public int getFrame( int dummy) {
      try {
         return this.frameTime * 1668710195;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "qa.ay(" + ')');
      }
   }

   int getCycle() {
      return this.cycle * 1280363601;
   }

   public int getDelay( int dummy) {
      try {
         return this.delay * 1923491099;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "qa.al(" + ')');
      }
   }

   /**
    * Makes the same selection as randomizeFrame, advanceFrame and advanceRandomFrame.
    */
   public static void randomizeStep(AnimationState state) {
      if(state.frame != null) {
         if(!state.frame.hasMayaAnim(-370818893)) {
            state.frameStep = (int)(Math.random() * (double) state.frame.frameIds.length) * 1085309643;
            state.frameTime = (int)(Math.random() * (double) state.frame.frameLengths[state.frameStep * 249909987]) * -585264133;
         } else {
            state.frameStep = (int)(Math.random() * (double) state.frame.getMayaDuration(-1509908899)) * 1085309643;
         }
      }

   }

   public static int frameStepOf(AnimationState state, int dummy) {
      if(state == null) {
         state.getIndexValue(dummy);
      }

      try {
         return state.frameStep * 249909987;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "qa.aw(" + ')');
      }
   }

   /**
    * Encodes value with the delay write multiplier; setDelayOf does the same from a static call.
    */
   void setDelay(int value,  short dummy) {
      try {
         this.delay = value * -985092845;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "qa.au(" + ')');
      }
   }

   /**
    * A missing sequence counts as ready. With one loaded, the result is its isReady check, and
    * dummy must be above 687824853.
    */
   public boolean hasSequenceReady( int dummy) {
      try {
         if(null != this.frame) {
            if(dummy <= 687824853) {
               throw new IllegalStateException();
            }

            // A sequence that is not ready gives false at once; a ready one falls through to true.
            if(!this.frame.isReady((byte)-114)) {
               return false;
            }

            if(dummy <= 687824853) {
               throw new IllegalStateException();
            }
         }

         return true;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "qa.an(" + ')');
      }
   }

   /**
    * Writes step, time and cycle in encoded form and leaves sequence, index and delay alone.
    * applyFrame, setFrameTuple, setFrameData, setFrameTriple, setFrameTriad and setFrameTriplet
    * write the same three fields the same way.
    */
   public static void setFrameState(AnimationState state, int step, int time, int cycle, byte dummy) {
      if(state == null) {
         state.setFrameTuple(step, step, step, dummy);
      }

      try {
         state.frameStep = 1085309643 * step;
         state.frameTime = time * -585264133;
         state.cycle = -1189872463 * cycle;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "qa.aa(" + ')');
      }
   }

   /**
    * Randomizes step and time as randomizeFrame does, rather than moving to the next step.
    */
   public void advanceFrame( int dummy) {
      try {
         if(this.frame != null) {
            if(!this.frame.hasMayaAnim(1716803727)) {
               this.frameStep = (int)(Math.random() * (double) this.frame.frameIds.length) * 1085309643;
               this.frameTime = (int)(Math.random() * (double) this.frame.frameLengths[249909987 * this.frameStep]) * -585264133;
            } else {
               this.frameStep = (int)(Math.random() * (double) this.frame.getMayaDuration(-1509908899)) * 1085309643;
            }
         }

      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "qa.aq(" + ')');
      }
   }

   /**
    * Clears the sequence through setSequence(-1, ...), which also notifies the actor;
    * resetSequence, clearSequence and restartSequence follow the same path.
    */
   public void restart( int dummy) {
      try {
         this.setSequence(-1, 406376876);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "qa.ag(" + ')');
      }
   }

   /**
    * Copies all six fields raw. Both objects share one encoding, so the stored values carry over
    * without decoding. The sequence is shared by reference, the actor is not copied, and no
    * notification is sent.
    */
   public static void copyFrom(AnimationState target, AnimationState source, int dummy) {
      if(target == null) {
         target.copyFromFrame(target, dummy);
      }

      try {
         target.frame = source.frame;
         target.index = source.index * 1;
         target.frameTime = 1 * source.frameTime;
         target.frameStep = 1 * source.frameStep;
         target.cycle = 1 * source.cycle;
         target.delay = 1 * source.delay;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "qa.ak(" + ')');
      }
   }

   public void assignFrom(AnimationState source) {
      this.frame = source.frame;
      this.index = source.index * 1;
      this.frameTime = 1 * source.frameTime;
      this.frameStep = 1 * source.frameStep;
      this.cycle = 1 * source.cycle;
      this.delay = 1 * source.delay;
   }

   public void copyState(AnimationState source) {
      this.frame = source.frame;
      this.index = source.index * 1;
      this.frameTime = 1 * source.frameTime;
      this.frameStep = 1 * source.frameStep;
      this.cycle = 1 * source.cycle;
      this.delay = 1 * source.delay;
   }

   public void resetSequence() {
      this.setSequence(-1, 1387115373);
   }

   public void clearSequence() {
      this.setSequence(-1, -771801305);
   }

   public int getFrameValue() {
      return this.frameTime * 1668710195;
   }

   public boolean hasAnimation() {
      return null != this.frame;
   }

   public boolean hasSequenceLoaded() {
      return null != this.frame;
   }

   /**
    * True only when a sequence is loaded and the decoded delay lies strictly inside (0, limit).
    * Example: a limit of 5 accepts delays 1 to 4; a delay of 0 or 5 gives false, as does any delay
    * when the limit is 1 or less. isDelayInRange, isDelayBelow and isFrameReady give the same
    * result.
    */
   public boolean isFrameInRange( int limit) {
      return this.hasSequence(323221736) && this.delay * 1923491099 > 0 && this.delay * 1923491099 < limit;
   }

   public static void applyFrame(AnimationState state, int step, int time, int cycle) {
      if(state == null) {
         state.clearDelay(step);
      }

      setFrameState(state, step, time, cycle, (byte)50);
   }

   public int getFrameOffset() {
      return this.frameTime * 1668710195;
   }

   public AnimationSequence getSequence() {
      return this.frame;
   }

   static final boolean isClientReady( byte dummy) {
      try {
         return client.ready;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "qa.ej(" + ')');
      }
   }

   public int getRawIndex() {
      return this.index * -1328817908;
   }

   public int getFrameStep() {
      return 249909987 * this.frameStep;
   }

   public int getStepOffset() {
      return 467852497 * this.frameStep;
   }

   public static int getIndexOf(AnimationState state) {
      if(state == null) {
         state.getFrameScaled();
      }

      return state.index * 163458875;
   }

   int getCycleRaw() {
      return 1280363601 * this.cycle;
   }

   /**
    * Same load-or-clear logic as setSequence but with no notification; setSequenceIfNew is
    * identical.
    */
   public void setSequenceId(int sequenceId) {
      if(sequenceId >= 0) {
         if(this.index * 163458875 != sequenceId) {
            this.index = sequenceId * -1457597965;
            this.frame = AnimationSequence.getAnimation(sequenceId);
            this.delay = 0;
            if(-1 == this.frameStep * 249909987) {
               this.frameStep = 0;
            }
         }
      } else {
         this.index = 1457597965;
         this.frame = null;
         this.frameStep = -1085309643;
      }

   }

   /**
    * Same test as isFrameInRange, except that a dummy of 1295242563 throws once a sequence is
    * loaded; canPlayFrame passes a different value and so gets the plain range test.
    */
   public boolean isFrameInWindow( int limit, int dummy) {
      try {
         if(this.hasSequence(1079594790)) {
            if(dummy == 1295242563) {
               throw new IllegalStateException();
            }

            if(this.delay * 1923491099 > 0) {
               if(dummy == 1295242563) {
                  throw new IllegalStateException();
               }

               if(this.delay * 1923491099 < limit) {
                  if(dummy == 1295242563) {
                     throw new IllegalStateException();
                  }

                  return true;
               }
            }
         }

         return false;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "qa.ax(" + ')');
      }
   }

   /**
    * Same raw six-field copy as copyFrom, assignFrom, copyState and copyStateOf.
    */
   public static void copyAll(AnimationState target, AnimationState source) {
      if(target == null) {
         target.resetCycle();
         return;
      }

      target.frame = source.frame;
      target.index = source.index * 1;
      target.frameTime = 1 * source.frameTime;
      target.frameStep = 1 * source.frameStep;
      target.cycle = 1 * source.cycle;
      target.delay = 1 * source.delay;
   }

   public AnimationSequence getSequenceRef() {
      return this.frame;
   }

   public static void clearCycle(AnimationState state, int dummy) {
      if(state == null) {
         state.clearDelay(dummy);
      } else {
         try {
            state.cycle = 0;
         } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "qa.af(" + ')');
         }
      }
   }

   public void resetAll() {
      this.frameStep = 0;
      this.frameTime = 0;
      this.cycle = 0;
   }

   public void resetState() {
      this.frameStep = 0;
      this.frameTime = 0;
      this.cycle = 0;
   }

   public void clearFrames() {
      this.frameStep = 0;
      this.frameTime = 0;
      this.cycle = 0;
   }

   /**
    * Same result as hasSequenceReady without its dummy checks: a missing sequence counts as done.
    */
   public boolean isSequenceDone() {
      return null == this.frame || this.frame.isReady((byte)-34);
   }

   public void notifyAnimationChanged( int dummy) {
      // A state with no attached actor never reports a change.
      if(this.actor == null) {
         return;
      }

      // When events are deferred, only flag the actor; otherwise post the event right away.
      if(Actor.deferEvents) {
         // Sets the bit with value 2 in pendingFlags to record the pending change; other bits keep
         // their values.
         this.actor.pendingFlags |= 2;
      } else {
         AnimationChanged changed = new AnimationChanged();
         changed.setActor(this.actor);
         // Posted through the callbacks of the client held in ClientHolder, with the actor as the
         // event's subject.
         ClientHolder.clientInstance.getCallbacks().post(changed);
      }

   }

   public static void setDelayOf(AnimationState state, int value) {
      if(state == null) {
         state.clearDelay(value);
      } else {
         state.delay = value * -985092845;
      }
   }

   public void resetCycle() {
      this.cycle = 0;
   }

   /**
    * Loads and notifies; its dummy is not the short-circuit value, so a new id really loads.
    */
   public void playSequence( int sequenceId) {
      this.setSequence(sequenceId, -1465097885);
   }

   public void restartSequence() {
      this.restart(-94627265);
   }

   public void zeroCycle() {
      this.cycle = 0;
   }

   public boolean isDelayInRange(int limit) {
      return this.hasSequence(-1376992746) && this.delay * 1923491099 > 0 && this.delay * 1923491099 < limit;
   }

   /**
    * Writes only step and cycle, so frameTime keeps its value; setFrameCycle, setFrameIndexCycle
    * and setDelayIndex do the same.
    */
   public static void setFrameAndCycle(AnimationState state, int step, int cycle, int unused) {
      if(state == null) {
         state.setDelayIndex(step, step, step);
      }

      try {
         state.frameStep = 1085309643 * step;
         state.cycle = cycle * -1189872463;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "qa.ai(" + ')');
      }
   }

   public int getDelayScaled() {
      return this.delay * -1947727804;
   }

   /**
    * Checksum of data over [start, end), using the lookup table ByteStream.crc32Table and taking
    * one byte per step, low bits first. An empty range, where start equals end, returns 0 because
    * the all-ones start value is inverted at the end.
    */
   public static int crc32(byte[] data, int start, int end,  byte dummy) {
      try {
         // Starts from all ones so that leading zero bytes still change the result.
         int crc = -1;

         for(int position = start; position < end; ++position) {
            int value = data[position];
            if(dummy == 1) {
               throw new IllegalStateException();
            }

            // value is a signed byte, but masking with 255 after the xor keeps the table index
            // within 0 to 255.
            int tableIndex = (value ^ crc) & 255;
            int tableValue = ByteStream.crc32Table[tableIndex];
            int shifted = crc >>> 8;
            crc = tableValue ^ shifted;
         }

         // Final inversion; the returned int is negative whenever its top bit is set.
         crc = ~crc;
         return crc;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "qa.bi(" + ')');
      }
   }

   public AnimationSequence getSequenceAt( int dummy) {
      try {
         return this.frame;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "qa.ae(" + ')');
      }
   }

   public boolean isDelayBelow( int limit) {
      return this.hasSequence(-1629519098) && this.delay * 1923491099 > 0 && this.delay * 1923491099 < limit;
   }

   public static boolean isFrameReady(AnimationState state, int limit) {
      if(state == null) {
         state.notifyAnimationChanged(limit);
      }

      return state.hasSequence(716743426) && state.delay * 1923491099 > 0 && state.delay * 1923491099 < limit;
   }

   public void resetPlayback( int dummy) {
      try {
         this.frameStep = 0;
         this.frameTime = 0;
         this.cycle = 0;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "qa.ar(" + ')');
      }
   }

   public void setSequenceIfNew( int sequenceId) {
      if(sequenceId >= 0) {
         if(this.index * 163458875 != sequenceId) {
            this.index = sequenceId * -1457597965;
            this.frame = AnimationSequence.getAnimation(sequenceId);
            this.delay = 0;
            if(-1 == this.frameStep * 249909987) {
               this.frameStep = 0;
            }
         }
      } else {
         this.index = 1457597965;
         this.frame = null;
         this.frameStep = -1085309643;
      }

   }

   public int getDelayRaw() {
      return this.delay * 1923491099;
   }

   void setFrameData(int step, int time, int cycle) {
      this.frameStep = 1085309643 * step;
      this.frameTime = time * -585264133;
      this.cycle = -1189872463 * cycle;
   }

   void setFrameTriple(int step, int time, int cycle) {
      this.frameStep = 1085309643 * step;
      this.frameTime = time * -585264133;
      this.cycle = -1189872463 * cycle;
   }

   void setFrameTriad(int step, int time, int cycle) {
      this.frameStep = 1085309643 * step;
      this.frameTime = time * -585264133;
      this.cycle = -1189872463 * cycle;
   }

   void setFrameTriplet(int step, int time, int cycle) {
      this.frameStep = 1085309643 * step;
      this.frameTime = time * -585264133;
      this.cycle = -1189872463 * cycle;
   }

   public boolean canPlayFrame( int limit) {
      return this.isFrameInWindow(limit, -19746732);
   }

   void setFrameCycle(int step, int cycle) {
      this.frameStep = 1085309643 * step;
      this.cycle = cycle * -1189872463;
   }

   void setFrameIndexCycle(int step, int cycle) {
      this.frameStep = 1085309643 * step;
      this.cycle = cycle * -1189872463;
   }

   public void advanceRandomFrame() {
      if(this.frame != null) {
         if(!this.frame.hasMayaAnim(1879597650)) {
            this.frameStep = (int)(Math.random() * (double) this.frame.frameIds.length) * 1085309643;
            this.frameTime = (int)(Math.random() * (double) this.frame.frameLengths[249909987 * this.frameStep]) * -585264133;
         } else {
            this.frameStep = (int)(Math.random() * (double) this.frame.getMayaDuration(-1509908899)) * 1085309643;
         }
      }

   }

   public static void copyStateOf(AnimationState target, AnimationState source) {
      if(target == null) {
         target.copyState(target);
      } else {
         target.frame = source.frame;
         target.index = source.index * 1;
         target.frameTime = 1 * source.frameTime;
         target.frameStep = 1 * source.frameStep;
         target.cycle = 1 * source.cycle;
         target.delay = 1 * source.delay;
      }
   }

   public int getFrameScaled() {
      return this.frameTime * 163458875;
   }

   /**
    * Zeroes time and step but, unlike resetFrame, leaves the cycle as it was.
    */
   public void clearFrameState() {
      this.frameTime = 0;
      this.frameStep = 0;
      this.frameStep = 0;
   }

   /**
    * Decodes frameStep rather than index, giving the same result as getFrameStep.
    */
   public int getIndexValue( int dummy) {
      try {
         return 249909987 * this.frameStep;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "qa.aw(" + ')');
      }
   }

   int getCycleValue( int dummy) {
      try {
         return 1280363601 * this.cycle;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "qa.as(" + ')');
      }
   }

   public void clearDelay( int dummy) {
      try {
         this.delay = 0;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "qa.af(" + ')');
      }
   }

   void setFrameTuple( int first, int second, int third,  byte dummy) {
      try {
         this.frameStep = 1085309643 * first;
         this.frameTime = second * -585264133;
         this.cycle = -1189872463 * third;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "qa.aa(" + ')');
      }
   }

   void setDelayIndex( int first, int second, int unused) {
      try {
         this.frameStep = 1085309643 * first;
         this.cycle = second * -1189872463;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "qa.ai(" + ')');
      }
   }

   /**
    * Same raw six-field copy as copyFrom in a different order; the order has no effect, since no
    * field is computed from another.
    */
   public void copyFromFrame( AnimationState source, int dummy) {
      try {
         this.frame = source.frame;
         this.cycle = source.cycle * 1;
         this.index = 1 * source.index;
         this.frameTime = 1 * source.frameTime;
         this.delay = 1 * source.delay;
         this.frameStep = 1 * source.frameStep;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "qa.ak(" + ')');
      }
   }
}
