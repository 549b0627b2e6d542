/*
 * Keeps four 32-entry int ring buffers (keys, values, ints, slots), each written through its own
 * head field. It also keeps a cursor whose scaled value is copied into several mark and count
 * fields. Heads are kept in scaled form: a push first changes the head field by a fixed constant.
 * The slot written is that field times a second constant, minus one, masked to 0–31. Pushing an
 * int posts a StatChanged for that skill index at once, while pushing a value only queues
 * ItemContainerChanged events in pendingEvents. flushPending posts the queued container events,
 * then ClientTick, trims the menu and finally runs the tick handler's after-tick hook.
 */
package unnamed;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import net.runelite.api.ItemContainer;
import net.runelite.api.IterableHashTable;
import net.runelite.api.MenuEntry;
import net.runelite.api.Skill;
import net.runelite.api.events.ClientTick;
import net.runelite.api.events.ItemContainerChanged;
import net.runelite.api.events.StatChanged;

public class EventQueue {
   /**
    * The mark and count fields hold snapshots of cursor multiplied by a per-method constant, set
    * by the latch methods and read back by getters that multiply by a second constant.
    */
   int markA;
   static final int INDEX_BITS = 31;
   int cursor;
   /**
    * Each buffer has BUFFER_SIZE (32) entries, so an index masked with 31 lands inside it: a
    * computed index of -1 maps to 31, and 32 maps to 0.
    */
   final int[] intBuffer;
   int keyHead;
   final int[] valueBuffer;
   int markB;
   static final int BUFFER_SIZE = 32;
   int intHead;
   final int[] keyBuffer;
   int slotHead;
   int countA;
   final int[] slotBuffer;
   int markC;
   /**
    * flushPending casts every entry to ItemContainerChanged, so only those events may be added
    * here.
    */
   public final List pendingEvents = new ArrayList();
   int countB;
   int countC;
   int countD;
   int valueHead;
   int countE;
   static final int TABLE_LIMIT = 48;
   static SecureRandom random;

   public void latchSlotA(int flag) {
      try {
         // Snapshots cursor into countB; getSlotA, getCursorD and getCursorE read it back.
         this.countB = this.cursor * -349353067;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "pi.as(" + ')');
      }
   }

   public void latchSlotB(byte flag) {
      try {
         // Snapshots cursor into countA; getSlotTotal and getSlotTotalB read it back.
         this.countA = -896229749 * this.cursor;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "pi.ah(" + ')');
      }
   }

   public void pushKey(int value) {
      // The head is moved before the write, so the value lands at the new scaled head minus one,
      // wrapped by the 0x1f mask.
      this.keyBuffer[(this.keyHead -= 866564185) * -1031606249 - 1 & '\u001f'] = value;
   }

   public void pushIntValue(int value, int flag) {
      // The StatChanged post happens before the store, so it goes out even if the store throws; an
      // index outside the Skill range posts nothing but is still stored.
      this.postStatChanged(value);
      try {
         this.intBuffer[(this.intHead -= 374843323) * 1527052941 - 1 & '\u001f'] = value;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "pi.az(" + ')');
      }
   }

   public void pushValueWord(int value, int flag) {
      // Container events are queued before the store, and only the low 15 bits are kept: a value
      // of 32861 is stored as 93.
      this.queueItemContainers(value);

      try {
         this.valueBuffer[(this.valueHead -= 1005993181) * -1587051381 - 1 & '\u001f'] = value & 32767;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "pi.av(" + ')');
      }
   }

   public void pushSlot(int value, int flag) {
      try {
         // Unlike the key and int pushes, the slot head is moved by addition here.
         this.slotBuffer[(this.slotHead += 143591507) * 340556763 - 1 & '\u001f'] = value;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "pi.ae(" + ')');
      }
   }

   public void latchHeadC(int flag) {
      try {
         // Snapshots cursor into markA; getSlotHead and getMarkAf read it with the same
         // multiplier.
         this.markA = -173333825 * this.cursor;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "pi.ar(" + ')');
      }
   }

   public void latchMarkD(byte flag) {
      try {
         // Snapshots cursor into markB, read back through getMarkB, getMarkAa, getMarkAb and
         // getMarkAc.
         this.markB = this.cursor * -87088711;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "pi.aw(" + ')');
      }
   }

   public void latchMarkE(int flag) {
      try {
         // Snapshots cursor into markC, read back through getMarkF, getMarkC, getMarkY, getMarkAd
         // and getMarkAe.
         this.markC = this.cursor * 1743281825;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "pi.ay(" + ')');
      }
   }

   int getMarkF() {
      return this.markC * 931962767;
   }

   public void enqueueKeyValue(int value) {
      // Delegates to enqueueKey, which performs the same key write as pushKey.
      this.enqueueKey(value, 1871327622);
   }

   public void flushPending() {
      // The pre-tick hook runs before any queued event is posted.
      client.preClientTick();

      // Queued container events are posted in the order they were added.
      for (Object changed : this.pendingEvents) {
         ClientHolder.runeliteClient.getCallbacks().post((ItemContainerChanged) changed);
      }

      // Clearing after posting keeps each event from being posted again on the next flush.
      this.pendingEvents.clear();
      // ClientTick is posted only after the container events, so subscribers receive container
      // changes first.
      ClientHolder.runeliteClient.getCallbacks().post(new ClientTick());
      // While the oculus orb is active, drop entries that target objects, NPCs, players or ground items
      if (ClientHolder.runeliteClient.getOculusOrbState() != 0) {
         MenuEntry[] menuEntries = ClientHolder.runeliteClient.getMenuEntries();
         // The list is sized to the full menu because every entry may be kept, and kept entries
         // stay in their original order.
         List list = new ArrayList(menuEntries.length);

         for (MenuEntry entry : menuEntries) {
            switch (entry.getType()) {
               case WIDGET_TARGET_ON_GAME_OBJECT:
               case GAME_OBJECT_FIRST_OPTION:
               case GAME_OBJECT_SECOND_OPTION:
               case GAME_OBJECT_THIRD_OPTION:
               case GAME_OBJECT_FOURTH_OPTION:
               case GAME_OBJECT_FIFTH_OPTION:
               case WIDGET_TARGET_ON_NPC:
               case NPC_FIRST_OPTION:
               case NPC_SECOND_OPTION:
               case NPC_THIRD_OPTION:
               case NPC_FOURTH_OPTION:
               case NPC_FIFTH_OPTION:
               case WIDGET_TARGET_ON_PLAYER:
               case WIDGET_TARGET_ON_GROUND_ITEM:
               case GROUND_ITEM_FIRST_OPTION:
               case GROUND_ITEM_SECOND_OPTION:
               case GROUND_ITEM_THIRD_OPTION:
               case GROUND_ITEM_FOURTH_OPTION:
               case GROUND_ITEM_FIFTH_OPTION:
               case PLAYER_FIRST_OPTION:
               case PLAYER_SECOND_OPTION:
               case PLAYER_THIRD_OPTION:
               case PLAYER_FOURTH_OPTION:
               case PLAYER_FIFTH_OPTION:
               case PLAYER_SIXTH_OPTION:
               case PLAYER_SEVENTH_OPTION:
               case PLAYER_EIGHTH_OPTION:
                  break;
               default:
                  list.add(entry);
            }
         }

         // Replaces the whole menu with the kept entries; if every entry was filtered, the menu
         // becomes an empty array.
         ClientHolder.runeliteClient.setMenuEntries((MenuEntry[])list.toArray(new MenuEntry[0]));
      }

      // The after-tick hook runs last, after any menu filtering.
      Hooks.instance.tickHandler.afterClientTick();
   }

   public static int getIntHead(EventQueue queue, int flag) {
      if (queue == null) {
         return queue.getIntHeadC(flag);
      } else {
         try {
            // Returns the scaled int head, using the same multiplier as getIntHeadB and
            // getIntHeadC.
            return queue.intHead * 1527052941;
         } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "pi.ao(" + ')');
         }
      }
   }

   public void pushSlotValue(int value) {
      this.slotBuffer[(this.slotHead -= 984957364) * 340556763 - 1 & -2050719769] = value;
   }

   public static int getSlotHead(EventQueue queue, int flag) {
      if (queue == null) {
         return queue.getKeyHeadC(flag);
      } else {
         try {
            // Reads markA, not a slot head, with the same multiplier as getMarkAf.
            return queue.markA * 59818961;
         } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "pi.aj(" + ')');
         }
      }
   }

   int getMarkB(byte flag) {
      try {
         return this.markB * 808277479;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "pi.ap(" + ')');
      }
   }

   public void latchMarkG(int flag) {
      try {
         this.countC = this.cursor * 1110542537;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "pi.al(" + ')');
      }
   }

   public void advanceKeyHead(byte flag) {
      try {
         // Moves keyHead by a constant without writing anything; retreatKey, retreatKeyHead and
         // retreatKeyHeadAgain apply the same step.
         this.keyHead -= 1960250144;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "pi.ax(" + ')');
      }
   }

   public void latchMarkH() {
      this.countD = -9761065 * this.cursor;
   }

   int readKey(int index, int flag) {
      try {
         // The index is masked to the buffer: 35 reads entry 3.
         return this.keyBuffer[index & 31];
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "pi.aa(" + ')');
      }
   }

   public void retreatCursor() {
      // Applies the same cursor step that retreatAndFlush uses before flushing.
      this.cursor -= 1714318321;
   }

   int readValue(int index, byte flag) {
      try {
         return this.valueBuffer[index & 31];
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "pi.aq(" + ')');
      }
   }

   int getSlotA(byte flag) {
      try {
         return this.countB * 726436723;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "pi.ac(" + ')');
      }
   }

   int readIntValue(int index, byte flag) {
      try {
         return this.intBuffer[index & 31];
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "pi.ad(" + ')');
      }
   }

   // Queues change events for the container and its 0x8000-flagged counterpart
   public void queueItemContainers(int value) {
      // The low 15 bits pick the container: 32861 gives id 93, and the second lookup uses 93 |
      // 32768 = 32861.
      int containerId = value & 32767;
      IterableHashTable itemContainers = ClientHolder.runeliteClient.getItemContainers();
      // An id with no container yields null and queues nothing, so between zero and two events are
      // added per call.
      ItemContainer container = (ItemContainer)itemContainers.get(containerId);
      ItemContainer flaggedContainer = (ItemContainer)itemContainers.get(containerId | 32768);
      if (container != null) {
         ItemContainerChanged changed = new ItemContainerChanged(containerId, container);
         this.pendingEvents.add(changed);
      }

      if (flaggedContainer != null) {
         ItemContainerChanged changed = new ItemContainerChanged(containerId | 32768, flaggedContainer);
         this.pendingEvents.add(changed);
      }
   }

   public static void retreatAndFlush(EventQueue queue, int flag) {
      if (queue == null) {
         queue.storeSlot(flag);
      } else {
         try {
            // The cursor is adjusted before flushing, so it has already changed when the events
            // are posted.
            queue.cursor -= 1714318321;
            queue.flushPending();
         } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "pi.ak(" + ')');
         }
      }
   }

   int getKeyHead(int flag) {
      try {
         return this.keyHead * -1031606249;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "pi.ai(" + ')');
      }
   }

   int getIntHeadValue() {
      return this.intHead * 1102546288;
   }

   int getMarkC() {
      return this.markC * 931962767;
   }

   int getMarkAm(byte flag) {
      try {
         return 2090059267 * this.countE;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "pi.bz(" + ')');
      }
   }

   public void pushValue(int value) {
      // Delegates to pushValueWord, so it also queues container events.
      this.pushValueWord(value, -89165467);
   }

   public void latchMarkI(int flag) {
      try {
         this.countD = -9761065 * this.cursor;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "pi.af(" + ')');
      }
   }

   int getValueCounter(int flag) {
      try {
         return -1587051381 * this.valueHead;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "pi.am(" + ')');
      }
   }

   int readIntAt(int index) {
      return this.intBuffer[index & 860199001];
   }

   public void pushIntAt(int value) {
      // Writes into intBuffer without posting StatChanged, unlike pushIntValue.
      this.intBuffer[(this.intHead += 1497702775) * 1370487579 - 1 & 31] = value;
   }

   public static void pushIntStatic(EventQueue queue, int value) {
      // Applies the same head step and slot formula as pushIntValue but posts no StatChanged.
      queue.intBuffer[(queue.intHead -= 374843323) * 1527052941 - 1 & 31] = value;
   }

   public void latchMarkJ() {
      this.countA = -896229749 * this.cursor;
   }

   public void latchMarkK() {
      this.countA = 677140730 * this.cursor;
   }

   public void latchMarkL() {
      this.countA = -896229749 * this.cursor;
   }

   public void latchMarkM() {
      this.countA = -896229749 * this.cursor;
   }

   public static void pushKeyStatic(EventQueue queue, int value) {
      // Moves keyHead by a different constant than pushKey and indexes with a different
      // multiplier.
      queue.keyBuffer[(queue.keyHead -= 351060946) * 2139819524 - 1 & 31] = value;
   }

   public void latchMarkN() {
      this.markB = this.cursor * -87088711;
   }

   public void latchMarkO() {
      this.markC = this.cursor * 1743281825;
   }

   int readValueAt(int index) {
      return this.valueBuffer[index & 31];
   }

   public void latchHeadB() {
      this.markA = -173333825 * this.cursor;
   }

   public void latchHeadA() {
      this.markA = -173333825 * this.cursor;
   }

   public void pushIntWord(int value) {
      this.pushIntValue(value, 464006926);
   }

   int getSlotB(int flag) {
      try {
         return -655914583 * this.countD;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "pi.bm(" + ')');
      }
   }

   public void latchMarkP() {
      this.countD = -153247624 * this.cursor;
   }

   public void latchMarkQ() {
      this.countD = -9761065 * this.cursor;
   }

   public void latchMarkR() {
      this.countD = -9761065 * this.cursor;
   }

   public void latchMarkS() {
      this.countD = -1841990965 * this.cursor;
   }

   public void pushKeyAt(int value) {
      this.keyBuffer[(this.keyHead -= 129967887) * -1031606249 - 1 & -924579927] = value;
   }

   public static void pushValueStatic(EventQueue queue, int value) {
      // Writes into valueBuffer without queueing container events, unlike pushValueWord.
      queue.valueBuffer[(queue.valueHead += 1327907509) * 1397281554 - 1 & 31] = value & -1652852059;
   }

   public void latchMarkT() {
      this.countC = this.cursor * 1110542537;
   }

   public static void setCountStatic(EventQueue queue, int flag) {
      if (queue == null) {
         queue.storeWord(flag);
      }

      try {
         // Snapshots cursor into countE; getMarkAm and getValueC read it back.
         queue.countE = -1100781147 * queue.cursor;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "pi.au(" + ')');
      }
   }

   public void enqueueKey(int value, int flag) {
      try {
         // Same step and slot formula as pushKey, so the two are interchangeable for writing keys.
         this.keyBuffer[(this.keyHead -= 866564185) * -1031606249 - 1 & 31] = value;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "pi.ag(" + ')');
      }
   }

   public void latchMarkU() {
      this.countE = -2119846101 * this.cursor;
   }

   public void latchMarkV() {
      this.countE = -1100781147 * this.cursor;
   }

   int getCursorA(byte flag) {
      try {
         return -1264657681 * this.cursor;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "pi.an(" + ')');
      }
   }

   public void retreatKey() {
      this.keyHead -= 1960250144;
   }

   public void retreatKeyHead() {
      this.keyHead -= 1960250144;
   }

   public void latchMarkW() {
      this.countC = this.cursor * 1104822656;
   }

   public static int getSlotTotal(EventQueue queue, short flag) {
      if (queue == null) {
         queue.getSlotC(flag);
      }

      try {
         return -1759181395 * queue.countA;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "pi.ab(" + ')');
      }
   }

   public void latchMarkX() {
      this.markC = this.cursor * 1743281825;
   }

   int getCursorB() {
      return -1264657681 * this.cursor;
   }

   int readKeyAt(int index) {
      return this.keyBuffer[index & 31];
   }

   int readKeyAtMasked(int index) {
      return this.keyBuffer[index & 49863495];
   }

   int getKeyHeadB() {
      return this.keyHead * 1617712065;
   }

   int getCursorC() {
      return -1264657681 * this.cursor;
   }

   int getMarkY(int flag) {
      try {
         return this.markC * 931962767;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "pi.at(" + ')');
      }
   }

   int getValueCounterB() {
      return -1587051381 * this.valueHead;
   }

   int readIntAtMasked(int index) {
      return this.intBuffer[index & 83090661];
   }

   public void advanceCursor() {
      // Moves cursor forward by a fixed constant; it is not the inverse of retreatCursor's step.
      this.cursor += 1198239838;
   }

   int getIntHeadB() {
      return this.intHead * 1527052941;
   }

   int getSlotTotalB() {
      return -1759181395 * this.countA;
   }

   int getMarkZ() {
      return this.markB * 1441040778;
   }

   int getMarkAa() {
      return this.markB * 808277479;
   }

   int getMarkAb() {
      return this.markB * 808277479;
   }

   int getMarkAc() {
      return this.markB * 808277479;
   }

   int getMarkAd() {
      return this.markC * 931962767;
   }

   public EventQueue() {
      // Cursor starts at a nonzero constant, while every head, mark and count starts at zero.
      this.cursor = -1714318321;
      this.keyBuffer = new int[BUFFER_SIZE];
      this.keyHead = 0;
      this.valueBuffer = new int[BUFFER_SIZE];
      this.valueHead = 0;
      this.intBuffer = new int[BUFFER_SIZE];
      this.intHead = 0;
      this.slotBuffer = new int[BUFFER_SIZE];
      this.slotHead = 0;
      this.countA = 0;
      this.markB = 0;
      this.markC = 0;
      this.countB = 0;
      this.markA = 0;
      this.countD = 0;
      this.countC = 0;
      this.countE = 0;
   }

   public void retreatKeyHeadAgain() {
      this.keyHead -= 1960250144;
   }

   int getMarkAe() {
      return this.markC * 931962767;
   }

   int getCursorD() {
      return this.countB * 726436723;
   }

   public static AnimationSequence getSource(AnimationState state) {
      // Returns the state's frame field unchanged.
      return state.frame;
   }

   int getCursorE() {
      return this.countB * 726436723;
   }

   public static void sendStatic(HeaderBuilder builder, String value) {
      if (builder == null) {
         builder.removeHeaderIfPresent(value);
      } else {
         // Sets Basic authorization for the given value on the builder.
         HeaderBuilder.setAuthorizationFor(builder, AuthScheme.BASIC, value, 1505958397);
      }
   }

   int getMarkAf() {
      return this.markA * 59818961;
   }

   int getMarkAg() {
      return -655914583 * this.countD;
   }

   public static int getQueueCount(EventQueue queue, byte flag) {
      if (queue == null) {
         queue.getMarkAk(flag);
      }

      try {
         // Reads countC with the same multiplier as getValueA and getValueB.
         return queue.countC * 1964399095;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "pi.bd(" + ')');
      }
   }

   public void postStatChanged(int index) {
      Skill[] skills = Skill.values();
      // The bounds check keeps the three array reads in range: -1 or skills.length posts nothing.
      if (index >= 0 && index < skills.length) {
         // The three arrays are read at the same position as the Skill enum ordinal.
         int[] skillExperiences = ClientHolder.runeliteClient.getSkillExperiences();
         int[] boostedSkillLevels = ClientHolder.runeliteClient.getBoostedSkillLevels();
         int[] realSkillLevels = ClientHolder.runeliteClient.getRealSkillLevels();
         // Arguments follow StatChanged's order: skill, experience, real level, boosted level.
         StatChanged statChanged = new StatChanged(skills[index], skillExperiences[index], realSkillLevels[index], boostedSkillLevels[index]);
         ClientHolder.runeliteClient.getCallbacks().post(statChanged);
      }
   }

   int getMarkAh() {
      return -655914583 * this.countD;
   }

   int getMarkAi() {
      return -655914583 * this.countD;
   }

   int getMarkAj() {
      return -655914583 * this.countD;
   }

   int getValueA() {
      return this.countC * 1964399095;
   }

   int getValueB() {
      return this.countC * 1964399095;
   }

   int getValueC() {
      return 2090059267 * this.countE;
   }

   public void storeWord(int value) {
      // Sets countE from cursor plus a constant and uses it to choose the slot, so countE changes
      // on every call.
      this.slotBuffer[(this.countE = this.cursor + 1327907509) * 1397281554 - 1 & 31] = value & -1652852059;
   }

   int getIntHeadC(int flag) {
      try {
         return this.intHead * 1527052941;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "pi.ao(" + ')');
      }
   }

   int getMarkAk(byte flag) {
      try {
         return this.markA * 1964399095;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "pi.bd(" + ')');
      }
   }

   public void storeSlot(int value) {
      // Overwrites cursor with a value derived from countB, then uses it to pick the slot.
      this.slotBuffer[(this.cursor = this.countB + -374843323) * 1527052941 - 1 & 31] = value;
   }

   public void latchMarkAl() {
      // Overwrites valueHead with a value derived from cursor, which moves where the next value
      // push lands.
      this.valueHead = -173333825 * this.cursor;
   }

   int getKeyHeadC(int flag) {
      try {
         return this.keyHead * 59818961;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "pi.aj(" + ')');
      }
   }

   int getSlotC(short flag) {
      try {
         return -1759181395 * this.slotHead;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "pi.ab(" + ')');
      }
   }
}
