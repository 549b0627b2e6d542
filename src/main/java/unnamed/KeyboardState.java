/*
 * Keyboard events arrive through the KeySink methods. Presses and releases set the per-key flags
 * and append to this frame's press and release lists. Key and char events alike go into the ring
 * at writePos. Once per frame, flush or reset sets markPos from writePos, which makes the queued
 * events readable and empties the lists and one-frame flags. Readers then loop on nextKey or one
 * of its twins, taking entries into lastValue and lastChar until readPos meets markPos. Several
 * counters are stored scaled, so each access goes through a multiplier pair.
 */
package unnamed;

import java.util.Arrays;

/**
 * Keyboard state sink: per-key down/held/released flags for codes 0..111, per-frame lists of
 * pressed and released codes, and a 128-slot ring buffer of key and char events.
 */
public class KeyboardState
   implements KeySink {
   
   /**
    * Positions and counts are stored scaled: readPos and writePos are decoded with -51953095 and
    * -2043860685, and re-encoded with -1696330743 and -2067596805. A new multiplier must be
    * changed as a matched pair or every index it touches is corrupted.
    */
   int readPos;
   // ring buffer of typed characters, parallel to keyCodes
   char[] charCodes;
   /**
    * Reads stop at markPos rather than writePos, so events queued after the last flush stay unread
    * until the next one.
    */
   int markPos;
   /**
    * Parallel to charCodes. A char entry stores -1 here, and a key entry stores char 0 in
    * charCodes.
    */
   int[] keyCodes;
   /**
    * Per-frame flags cleared by flush. pressedKeys is not cleared there, because it is the current
    * down state.
    */
   boolean[] heldKeys;
   /**
    * True for a key released since the last flush or reset. A press of the same key clears it.
    */
   boolean[] releasedFlags;
   /**
    * Producers move only writePos. Readers never pass markPos, which is set from writePos at each
    * flush.
    */
   int writePos;
   /**
    * Set by a press and cleared only by a release of the same code. It stays true across flushes
    * while the key is down.
    */
   boolean[] pressedKeys;
   /**
    * The char of the entry last taken from the ring, or 0 for a key entry.
    */
   public char lastChar;
   /**
    * Holds at most 128 codes per frame. Releases past that still update the flags but are not
    * listed.
    */
   int[] releaseQueue;
   /**
    * Stored scaled; multiplying by -1398458967 gives the count. The initial 0 decodes to 0.
    */
   int releaseCount;
   /**
    * Stored scaled; multiplying by 1509281207 gives the number of codes in keyBuffer this frame.
    * Zero decodes to zero, which is why flush can clear it with a plain 0.
    */
   public int keyCount = 0;
   public static int sharedCount;
   /**
    * This frame's press list, in press order. Its length of 128 sets the cap used by every press
    * method.
    */
   public int[] keyBuffer = new int[128];
   public int intOutputSize;
   /**
    * Release codes recorded by keyReleased outside simple mode. flush leaves them, and only
    * resetOutput or reset clears the count.
    */
   public int[] intOutput;
   public static final int rowCount = 16;
   /**
    * Press codes recorded by keyPressed outside simple mode. Like intOutput, flush leaves them.
    */
   public int[] charBuffer;
   public int outputCount;
   /**
    * Matches the 128-slot ring and list size, which the methods write as literals 127 and 128.
    */
   static final int bufferSize = 128;
   /**
    * Set by the read methods to the entry's key code times 1163775085, so readers need the
    * matching multiplier to get the code back.
    */
   public int lastValue;
   
   /**
    * Queues a char entry and returns false, so the event counts as not taken. typeChar, putChar,
    * appendChar and inputChar do the same.
    */
   @Override
   public boolean charInput(char char0) {
      // Masking with 127 wraps the ring of 128 slots. The buffer counts as full when the next
      // write slot equals the read slot, so one slot always stays empty and at most 127 events
      // wait. A char typed while it is full is dropped silently.
      int i = this.writePos * -2043860685 + 1 & 127;
      // Example: decoded writePos 127 gives i = 128 & 127 = 0, so the write wraps to slot 0 unless
      // the read slot is 0.
      if (-51953095 * this.readPos != i) {
         this.keyCodes[-2043860685 * this.writePos] = -1;
         this.charCodes[-2043860685 * this.writePos] = char0;
         this.writePos = -2067596805 * i;
      }
      return false;
   }
   
   /**
    * Ends a frame. The press and release lists and one-frame flags are emptied, but charBuffer and
    * intOutput keep their entries.
    */
   public void flush() {
      // readPos must take markPos before markPos is overwritten on the next line. Swapping the two
      // lines would skip the events of the frame just ended.
      this.readPos = 1756863649 * this.markPos;
      this.markPos = this.writePos * 1829941227;
      this.keyCount = 0;
      this.releaseCount = 0;
      // Edge flags last one frame. pressedKeys keeps its values so that keys still down stay down.
      Arrays.fill(this.heldKeys, false);
      Arrays.fill(this.releasedFlags, false);
   }
   
   /**
    * Only the counts are cleared. Old values past them stay in the arrays, and the copy methods
    * never read them.
    */
   public void resetOutput() {
      this.outputCount = 0;
      this.intOutputSize = 0;
   }
   
   /**
    * Returns a new array of this frame's presses, sized by the decoded keyCount. copyPressed,
    * pressedCopy, getPressed and pressedSnapshot return the same.
    */
   public static int[] copyInts(KeyboardState input) {
      int[] is = new int[1509281207 * input.keyCount];
      for (int i = 0; i < input.keyCount * 1509281207; i++) {
         is[i] = input.keyBuffer[i];
      }
      return is;
   }
   
   /**
    * Copies the first outputCount codes of charBuffer into a new array.
    */
   public static int[] copyPressedOutput(KeyboardState input, int origin) {
      if (input == null) {
         input.getPressedOutput(origin);
      }
      int[] is = new int[input.outputCount];
      for (int i = 0; i < input.outputCount; i++) {
         is[i] = input.charBuffer[i];
      }
      return is;
   }
   
   /**
    * Takes one ring entry exactly as nextKey does, whatever kind of entry it is.
    */
   public final boolean nextReleaseKey() {
      // The ring reads as empty when the read slot reaches markPos, even if later events are
      // waiting before writePos.
      if (this.markPos * 2022334937 == this.readPos * -51953095) {
         return false;
      }
      this.lastValue = this.keyCodes[this.readPos * -51953095] * 1163775085;
      this.lastChar = this.charCodes[this.readPos * -51953095];
      this.readPos = -1696330743 * (this.readPos * -51953095 + 1 & 127);
      return true;
   }
   
   /**
    * Returns true in both modes, so presses always count as taken.
    */
   @Override
   public boolean keyPressed(int origin, int mark) {
      // In simple mode only the press list is recorded. Key flags, the event ring and charBuffer
      // are left untouched.
      if (InputConfig.simpleInput) {
         // The cap here is keyBuffer.length, and the other branch writes 128; both are 128 while
         // keyBuffer keeps its initial size.
         if (this.keyCount * 1509281207 < this.keyBuffer.length) {
            int index = this.keyCount * 1509281207;
            // The encoded count is (index + 1) * -2081185785, so it decodes back to index + 1.
            this.keyCount = (index + 1) * -2081185785;
            this.keyBuffer[index] = origin;
         }
      } else {
         // check is a constant above 1509682725, so the throw below it never runs.
         int check = 1905801461;
         try {
            // The event is queued before the flags change. The ring may drop it when full, but the
            // flags are still updated.
            addKeyEvent(this, origin, (short) -13119);
            // origin is used as an index with no range check, so a code outside 0..111 throws here
            // and is rethrown through ContextInfo.
            this.pressedKeys[origin] = true;
            this.heldKeys[origin] = true;
            this.releasedFlags[origin] = false;
            if (this.keyCount * 1509281207 < 128) {
               if (check <= 1509682725) {
                  throw new IllegalStateException();
               }
               // Subtracting 2081185785 adds exactly one to the decoded count. Subtracting 1 then
               // gives the slot just claimed, for example decoded 4 becomes 5 and writes slot 4.
               this.keyBuffer[(this.keyCount -= 2081185785) * 1509281207 - 1] = origin;
            }
         } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrapException(runtimeexception, "fi.av(" + ')');
         }
         // charBuffer has the same length as keyBuffer (128), so this list caps at the same count.
         if (this.outputCount < this.charBuffer.length) {
            this.charBuffer[this.outputCount++] = origin;
         }
      }
      return true;
   }
   
   /**
    * Same as charInput.
    */
   @Override
   public boolean typeChar(char char0) {
      int i = this.writePos * -2043860685 + 1 & 127;
      if (-51953095 * this.readPos != i) {
         this.keyCodes[-2043860685 * this.writePos] = -1;
         this.charCodes[-2043860685 * this.writePos] = char0;
         this.writePos = -2067596805 * i;
      }
      return false;
   }
   
   /**
    * Keeps no state and returns false; a focus change does not clear any key flags. focusLost and
    * focusGained behave the same way.
    */
   @Override
   public boolean focusChanged(boolean bool, int origin) {
      try {
         return false;
      } catch (RuntimeException runtimeexception) {
         throw ExceptionWrapper.wrapException(runtimeexception, "fi.aw(" + ')');
      }
   }
   
   /**
    * Static form of nextKey on input, without the exception wrapping.
    */
   public static boolean nextKeyAgain(KeyboardState input) {
      if (input == null) {
         input.nextReleaseKey();
      }
      if (input.markPos * 2022334937 == input.readPos * -51953095) {
         return false;
      }
      input.lastValue = input.keyCodes[input.readPos * -51953095] * 1163775085;
      input.lastChar = input.charCodes[input.readPos * -51953095];
      input.readPos = -1696330743 * (input.readPos * -51953095 + 1 & 127);
      return true;
   }
   
   /**
    * releaseQueue must exist before allocateOutput runs, since that method sizes intOutput from
    * it. keyBuffer is already set by its field initializer.
    */
   public KeyboardState() {
      this.releaseQueue = new int[128];
      this.releaseCount = 0;
      this.charCodes = new char[128];
      this.keyCodes = new int[128];
      this.readPos = 0;
      this.writePos = 0;
      this.markPos = 0;
      // Key codes must stay below 112. The query methods return false outside that range, while
      // the update methods throw.
      this.pressedKeys = new boolean[112];
      this.heldKeys = new boolean[112];
      this.releasedFlags = new boolean[112];
      this.allocateOutput();
   }
   
   public void reset(int origin) {
      // Output counters are cleared first, then the same per-frame rollover as flush runs.
      this.resetOutput();
      try {
         this.readPos = 1756863649 * this.markPos;
         this.markPos = this.writePos * 1829941227;
         this.keyCount = 0;
         this.releaseCount = 0;
         Arrays.fill(this.heldKeys, false);
         Arrays.fill(this.releasedFlags, false);
      } catch (RuntimeException runtimeexception) {
         throw ExceptionWrapper.wrapException(runtimeexception, "fi.ag(" + ')');
      }
   }
   
   /**
    * Reads releasedFlags, so it is true only in the frame the key was released. Codes outside
    * 0..111 give false.
    */
   public static boolean isNewKey(KeyboardState input, int origin) {
      if (input == null) {
         return input.takeKey();
      }
      if (origin >= 0 && origin < 112)
         return input.releasedFlags[origin];
      return false;
   }
   
   /**
    * Returns a new array of this frame's releases, sized by the decoded releaseCount.
    * releasedSnapshot does the same.
    */
   public int[] copyReleased() {
      int[] is = new int[-1398458967 * this.releaseCount];
      for (int i = 0; i < this.releaseCount * -1398458967; i++) {
         is[i] = this.releaseQueue[i];
      }
      return is;
   }
   
   public int[] releasedSnapshot() {
      int[] is = new int[-1398458967 * this.releaseCount];
      for (int i = 0; i < this.releaseCount * -1398458967; i++) {
         is[i] = this.releaseQueue[i];
      }
      return is;
   }
   
   public int[] pressedCopy() {
      int[] is = new int[1509281207 * this.keyCount];
      for (int i = 0; i < this.keyCount * 1509281207; i++) {
         is[i] = this.keyBuffer[i];
      }
      return is;
   }
   
   /**
    * Stays true from the release until the next flush or reset. It is false for codes outside
    * 0..111.
    */
   public boolean isKeyReleased(int origin) {
      if (origin >= 0 && origin < 112)
         return this.releasedFlags[origin];
      return false;
   }
   
   /**
    * Works like keyPressed in full mode, but has no simple-mode branch, no charBuffer entry and no
    * exception wrapping. A code outside 0..111 throws ArrayIndexOutOfBoundsException directly,
    * after the event has been queued.
    */
   @Override
   public boolean pressKey(int origin) {
      addKeyEvent(this, origin, (short) -11236);
      this.pressedKeys[origin] = true;
      this.heldKeys[origin] = true;
      this.releasedFlags[origin] = false;
      // Once 128 presses are listed, later presses this frame still set flags and queue events but
      // are not listed.
      if (this.keyCount * 1509281207 < 128) {
         this.keyBuffer[(this.keyCount -= 2081185785) * 1509281207 - 1] = origin;
      }
      return true;
   }
   
   public int[] getPressed() {
      int[] is = new int[1509281207 * this.keyCount];
      for (int i = 0; i < this.keyCount * 1509281207; i++) {
         is[i] = this.keyBuffer[i];
      }
      return is;
   }
   
   /**
    * Releases a key like keyReleased in full mode, without intOutput or exception wrapping.
    * releaseKey is identical.
    */
   @Override
   public boolean dropKey(int origin) {
      this.pressedKeys[origin] = false;
      this.heldKeys[origin] = false;
      this.releasedFlags[origin] = true;
      if (this.releaseCount * -1398458967 < 128) {
         // As in keyReleased, subtracting the encoding step adds one to the stored count.
         this.releaseQueue[(this.releaseCount -= 1096532327) * -1398458967 - 1] = origin;
      }
      return true;
   }
   
   @Override
   public boolean putChar(char char0) {
      int i = this.writePos * -2043860685 + 1 & 127;
      if (-51953095 * this.readPos != i) {
         this.keyCodes[-2043860685 * this.writePos] = -1;
         this.charCodes[-2043860685 * this.writePos] = char0;
         this.writePos = -2067596805 * i;
      }
      return false;
   }
   
   /**
    * offset 6 throws a wrapped IllegalStateException. Otherwise it returns pressedKeys for codes
    * 0..111 and false for the rest.
    */
   public boolean isDownChecked(int origin, byte offset) {
      try {
         if (origin >= 0) {
            if (offset == 6) {
               throw new IllegalStateException();
            }
            if (origin < 112) {
               return this.pressedKeys[origin];
            }
         }
         return false;
      } catch (RuntimeException runtimeexception) {
         throw ExceptionWrapper.wrapException(runtimeexception, "fi.ay(" + ')');
      }
   }
   
   /**
    * mark must be below -756467437, otherwise the call throws IllegalStateException wrapped by
    * ContextInfo, even for a valid key.
    */
   public boolean isDown(int origin, int mark) {
      try {
         if (origin >= 0) {
            if (mark >= -756467437) {
               throw new IllegalStateException();
            }
            if (origin < 112) {
               return this.pressedKeys[origin];
            }
            if (mark >= -756467437) {
               throw new IllegalStateException();
            }
         }
         return false;
      } catch (RuntimeException runtimeexception) {
         throw ExceptionWrapper.wrapException(runtimeexception, "fi.ar(" + ')');
      }
   }
   
   /**
    * Static form of isHeld on input: the same offset 6 rule, reading heldKeys.
    */
   public static boolean checkHeld(KeyboardState input, int origin, byte offset) {
      if (input == null) {
         return input.isDownChecked(origin, offset);
      }
      try {
         if (origin >= 0) {
            if (offset == 6) {
               throw new IllegalStateException();
            }
            if (origin < 112) {
               return input.heldKeys[origin];
            }
         }
         return false;
      } catch (RuntimeException runtimeexception) {
         throw ExceptionWrapper.wrapException(runtimeexception, "fi.ay(" + ')');
      }
   }
   
   /**
    * Reads pressedKeys, giving the same answer as isKeyDown.
    */
   public boolean isPressed(int origin) {
      // checkPressed only accepts offset 10, so this passes exactly that.
      return checkPressed(this, origin, (byte) 10);
   }
   
   /**
    * offset 6 is rejected with a wrapped IllegalStateException. Any other value is ignored.
    */
   public boolean isHeld(int origin, byte offset) {
      try {
         if (origin >= 0) {
            if (offset == 6) {
               throw new IllegalStateException();
            }
            if (origin < 112) {
               return this.heldKeys[origin];
            }
         }
         return false;
      } catch (RuntimeException runtimeexception) {
         throw ExceptionWrapper.wrapException(runtimeexception, "fi.ay(" + ')');
      }
   }
   
   @Override
   public boolean focusLost(boolean bool) {
      return false;
   }
   
   /**
    * This returns the live array, not a copy. Writes by the caller change the key state directly.
    */
   public boolean[] getKeyStates() {
      return this.pressedKeys;
   }
   
   @Override
   public boolean focusGained(boolean bool) {
      return false;
   }
   
   /**
    * Queues a key entry without touching any flag or list. pushKey, pushKeyCode and queueKey do
    * the same.
    */
   public static void enqueueKey(KeyboardState input, int origin) {
      if (input == null) {
         input.pressKey(origin);
      }
      // Key entries use the same full-buffer rule as chars and store char 0, so readers can tell
      // them apart from char entries, which carry keyCode -1.
      int i = -2043860685 * input.writePos + 1 & 127;
      if (input.readPos * -51953095 != i) {
         input.keyCodes[-2043860685 * input.writePos] = origin;
         input.charCodes[input.writePos * -2043860685] = (char) 0;
         input.writePos = i * -2067596805;
      }
   }
   
   void markKey(int origin, short offset) {
      try {
         int i = -2043860685 * this.writePos + 1 & 127;
         if (this.markPos * -51953095 != i) {
            // offset 3302 leaves the buffer unchanged even when there is room.
            if (offset == 3302) {
               return;
            }
            this.keyCodes[-2043860685 * this.markPos] = origin;
            this.charCodes[this.markPos * -2043860685] = (char) 0;
            this.markPos = i * -2067596805;
         }
      } catch (RuntimeException runtimeexception) {
         throw ExceptionWrapper.wrapException(runtimeexception, "fi.ak(" + ')');
      }
   }
   
   /**
    * Unlike the other char methods it returns true. In simple mode it drops the char but still
    * returns true.
    */
   @Override
   public boolean keyTyped(char char0, short offset) {
      if (!InputConfig.simpleInput) {
         try {
            int i = this.writePos * -2043860685 + 1 & 127;
            if (-51953095 * this.readPos != i) {
               this.keyCodes[-2043860685 * this.writePos] = -1;
               this.charCodes[-2043860685 * this.writePos] = char0;
               this.writePos = -2067596805 * i;
            }
         } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrapException(runtimeexception, "fi.ah(" + ')');
         }
      }
      return true;
   }
   
   /**
    * Copies the first intOutputSize codes of intOutput; origin is not used.
    */
   public int[] getReleasedOutput(int origin) {
      int[] is = new int[this.intOutputSize];
      for (int i = 0; i < this.intOutputSize; i++) {
         is[i] = this.intOutput[i];
      }
      return is;
   }
   
   /**
    * Copies the first outputCount codes of charBuffer; origin is not used.
    */
   public int[] getPressedOutput(int origin) {
      int[] is = new int[this.outputCount];
      for (int i = 0; i < this.outputCount; i++) {
         is[i] = this.charBuffer[i];
      }
      return is;
   }
   
   void pushKey(int origin) {
      int i = -2043860685 * this.writePos + 1 & 127;
      if (this.readPos * -51953095 != i) {
         this.keyCodes[-2043860685 * this.writePos] = origin;
         this.charCodes[this.writePos * -2043860685] = (char) 0;
         this.writePos = i * -2067596805;
      }
   }
   
   /**
    * Both arrays take their sizes from keyBuffer and releaseQueue, 128 each, which caps the two
    * output lists.
    */
   public void allocateOutput() {
      this.charBuffer = new int[this.keyBuffer.length];
      this.intOutput = new int[this.releaseQueue.length];
   }
   
   /**
    * Returns true in both modes.
    */
   @Override
   public boolean keyReleased(int origin, int mark) {
      // Simple mode only lists the release. The flags and intOutput are not updated.
      if (InputConfig.simpleInput) {
         if (this.releaseCount * -1398458967 < this.releaseQueue.length) {
            int index = this.releaseCount * -1398458967;
            // The encoded count is (index + 1) * -1096532327, which decodes back to index + 1
            // through -1398458967.
            this.releaseCount = (index + 1) * -1096532327;
            this.releaseQueue[index] = origin;
         }
      } else {
         try {
            // There is no range check, so a code outside 0..111 throws here.
            this.pressedKeys[origin] = false;
            this.heldKeys[origin] = false;
            this.releasedFlags[origin] = true;
            if (this.releaseCount * -1398458967 < 128) {
               this.releaseQueue[(this.releaseCount -= 1096532327) * -1398458967 - 1] = origin;
            }
         } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrapException(runtimeexception, "fi.ae(" + ')');
         }
         // intOutput is sized from releaseQueue, so it also caps at 128 codes per frame.
         if (this.intOutputSize < this.intOutput.length) {
            this.intOutput[this.intOutputSize++] = origin;
         }
      }
      return true;
   }
   
   public static void pushKeyCode(KeyboardState input, int origin) {
      int i = -2043860685 * input.writePos + 1 & 127;
      if (input.readPos * -51953095 != i) {
         input.keyCodes[-2043860685 * input.writePos] = origin;
         input.charCodes[input.writePos * -2043860685] = (char) 0;
         input.writePos = i * -2067596805;
      }
   }
   
   /**
    * pressKey and keyPressed call this before changing flags. A full ring drops the event, and any
    * RuntimeException is wrapped.
    */
   public static void addKeyEvent(KeyboardState input, int origin, short offset) {
      if (input == null) {
         input.markKey(origin, offset);
      }
      try {
         int i = -2043860685 * input.writePos + 1 & 127;
         if (input.readPos * -51953095 != i) {
            // offset 3302 skips the enqueue. pressKey and keyPressed pass other values, so their
            // events are queued.
            if (offset == 3302) {
               return;
            }
            input.keyCodes[-2043860685 * input.writePos] = origin;
            input.charCodes[input.writePos * -2043860685] = (char) 0;
            input.writePos = i * -2067596805;
         }
      } catch (RuntimeException runtimeexception) {
         throw ExceptionWrapper.wrapException(runtimeexception, "fi.ak(" + ')');
      }
   }
   
   /**
    * Same mark rule as isDown, but reads releasedFlags.
    */
   public static boolean checkReleased(KeyboardState input, int origin, int mark) {
      if (input == null) {
         input.isDown(origin, origin);
      }
      try {
         if (origin >= 0) {
            if (mark >= -756467437) {
               throw new IllegalStateException();
            }
            if (origin < 112) {
               return input.releasedFlags[origin];
            }
            if (mark >= -756467437) {
               throw new IllegalStateException();
            }
         }
         return false;
      } catch (RuntimeException runtimeexception) {
         throw ExceptionWrapper.wrapException(runtimeexception, "fi.ar(" + ')');
      }
   }
   
   /**
    * Reads pressedKeys, not heldKeys.
    */
   public static boolean checkPressed(KeyboardState input, int origin, byte offset) {
      if (input == null) {
         return input.isHeld(origin, offset);
      }
      try {
         if (origin >= 0) {
            // Any offset other than 10 throws a wrapped IllegalStateException.
            if (offset != 10) {
               throw new IllegalStateException();
            }
            if (origin < 112) {
               return input.pressedKeys[origin];
            }
         }
         return false;
      } catch (RuntimeException runtimeexception) {
         throw ExceptionWrapper.wrapException(runtimeexception, "fi.as(" + ')');
      }
   }
   
   @Override
   public boolean appendChar(char char0) {
      int i = this.writePos * -2043860685 + 1 & 127;
      if (-51953095 * this.readPos != i) {
         this.keyCodes[-2043860685 * this.writePos] = -1;
         this.charCodes[-2043860685 * this.writePos] = char0;
         this.writePos = -2067596805 * i;
      }
      return false;
   }
   
   @Override
   public boolean inputChar(char char0) {
      int i = this.writePos * -2043860685 + 1 & 127;
      if (-51953095 * this.readPos != i) {
         this.keyCodes[-2043860685 * this.writePos] = -1;
         this.charCodes[-2043860685 * this.writePos] = char0;
         this.writePos = -2067596805 * i;
      }
      return false;
   }
   
   /**
    * Example: decoded readPos 127 reads slot 127 and then moves to 128 & 127 = 0.
    */
   public final boolean nextKey(int origin) {
      try {
         if (this.markPos * 2022334937 == this.readPos * -51953095) {
            return false;
         }
         // Returns false with nothing changed when the buffer is empty. Otherwise lastValue gets
         // the key code (-1 for a char entry) and lastChar gets the char (0 for a key entry).
         this.lastValue = this.keyCodes[this.readPos * -51953095] * 1163775085;
         this.lastChar = this.charCodes[this.readPos * -51953095];
         // The read position advances modulo 128, matching the write side.
         this.readPos = -1696330743 * (this.readPos * -51953095 + 1 & 127);
         return true;
      } catch (RuntimeException runtimeexception) {
         throw ExceptionWrapper.wrapException(runtimeexception, "fi.az(" + ')');
      }
   }
   
   /**
    * Same as nextKey without the exception wrapping. pollKey and takeKey are the same too.
    */
   public final boolean readKey() {
      if (this.markPos * 2022334937 == this.readPos * -51953095) {
         return false;
      }
      this.lastValue = this.keyCodes[this.readPos * -51953095] * 1163775085;
      this.lastChar = this.charCodes[this.readPos * -51953095];
      this.readPos = -1696330743 * (this.readPos * -51953095 + 1 & 127);
      return true;
   }
   
   public int[] copyPressed() {
      int[] is = new int[1509281207 * this.keyCount];
      for (int i = 0; i < this.keyCount * 1509281207; i++) {
         is[i] = this.keyBuffer[i];
      }
      return is;
   }
   
   public final boolean pollKey() {
      if (this.markPos * 2022334937 == this.readPos * -51953095) {
         return false;
      }
      this.lastValue = this.keyCodes[this.readPos * -51953095] * 1163775085;
      this.lastChar = this.charCodes[this.readPos * -51953095];
      this.readPos = -1696330743 * (this.readPos * -51953095 + 1 & 127);
      return true;
   }
   
   void queueKey(int origin) {
      int i = -2043860685 * this.writePos + 1 & 127;
      if (this.readPos * -51953095 != i) {
         this.keyCodes[-2043860685 * this.writePos] = origin;
         this.charCodes[this.writePos * -2043860685] = (char) 0;
         this.writePos = i * -2067596805;
      }
   }
   
   public final boolean takeKey() {
      if (this.markPos * 2022334937 == this.readPos * -51953095) {
         return false;
      }
      this.lastValue = this.keyCodes[this.readPos * -51953095] * 1163775085;
      this.lastChar = this.charCodes[this.readPos * -51953095];
      this.readPos = -1696330743 * (this.readPos * -51953095 + 1 & 127);
      return true;
   }
   
   @Override
   public boolean releaseKey(int origin) {
      this.pressedKeys[origin] = false;
      this.heldKeys[origin] = false;
      this.releasedFlags[origin] = true;
      if (this.releaseCount * -1398458967 < 128) {
         this.releaseQueue[(this.releaseCount -= 1096532327) * -1398458967 - 1] = origin;
      }
      return true;
   }
   
   public int[] pressedSnapshot() {
      int[] is = new int[1509281207 * this.keyCount];
      for (int i = 0; i < this.keyCount * 1509281207; i++) {
         is[i] = this.keyBuffer[i];
      }
      return is;
   }
   
   /**
    * Range-checked read of pressedKeys: codes such as -1 or 112 give false instead of throwing.
    */
   public boolean isKeyDown(int origin) {
      if (origin >= 0 && origin < 112)
         return this.pressedKeys[origin];
      return false;
   }
}
