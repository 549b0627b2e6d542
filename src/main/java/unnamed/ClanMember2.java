/*
 * Holds one clan channel member (a name Key, a rank byte and a world) and exposes it through
 * RuneLite's ClanChannelMember interface. It also carries several unrelated static helpers for
 * menu handling, interpolator spans, grid state and fixed-point conversion.
 */
package unnamed;

import net.runelite.api.Nameable;
import net.runelite.api.clan.ClanChannelMember;
import net.runelite.api.clan.ClanRank;

public class ClanMember2 implements ClanChannelMember {
   public Key name;
   public byte rank;
   public int world;
   static final int RANK_OWNER = 2;
   public static final int MAX_CHANNEL_SLOTS = 4;
   static final String DISABLE_BOUNCY_CASTLE_PROPERTY = "jagex.disableBouncyCastle";
   static final int MAX_RANK_SLOTS = 45;

   public byte getRankIndex() {
      return this.rank;
   }

   public Key getNameObj() {
      return this.name;
   }

   @Override
   public ClanRank getRank() {
      byte rankIndex = this.getRankIndex();
      // Converts the stored rank byte to a RuneLite ClanRank through client.toClanRank.
      return client.toClanRank(rankIndex);
   }

   @Override
   public int getWorld() {
      // The world field is kept multiplied by a constant, so this multiplication produces the
      // public value. IndexedClanEntry and NamedClanEntry write the field with their own
      // multipliers.
      return this.world * 1878330377;
   }

   ClanMember2() {
   }

   @Override
   public String getPrevName() {
      // No previous name is tracked, so this always returns null.
      return null;
   }

   @Override
   public String getName() {
      Key key = this.getNameObj();
      if (null == key) {
         return null;
      } else {
         String text = key.getName();
         if (null == text) {
            return null;
         } else {
            text = text.replace('\u00a0', ' ');
            return text;
         }
      }
   }

   @Override
   public int compareTo(Nameable other) {
      String ownName = this.getName();
      String otherName = other.getName();
      // Ordering is a case-sensitive String comparison of the display names, and a null own name
      // throws NullPointerException here.
      return ownName.compareTo(otherName);
   }

   static void handleClanMember(int x, int y, int unused) {
      try {
         if (null != ScriptState.current) {
            // If a script is running and ClientHolder refuses it, the handler is skipped. In that
            // case, if the menu already has options, openAt is called at x,y instead.
            if (!ClientHolder.instance.canHandle(ScriptState.current.id * -1750158063, ScriptState.current.argument, -676770198)) {
               if (client.menu.optionCount * -930898849 > 0) {
                  GrandExchangeOfferAgeComparator.openAt(x, y, (short)128);
               }
               return;
            }
         }

         ClientHolder.instance.handle(x, y, 2021900374);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "hx.fm(" + ')');
      }
   }

   public static int computeDelta(Interpolator interpolator) {
      if (interpolator == null) {
         interpolator.reset();
      }

      return interpolator.getEnd(-1094945174) - interpolator.getStart((byte) 67);
   }

   public static void clearIndex(PixelGrid grid) {
      if (null == grid) {
         grid.collapseRuns();
      } else {
         grid.count = 0;
      }
   }

   public static double toDoubleFromFixed(int value, byte unused) {
      try {
         // The table value is divided by 65536.0 as 16.16 fixed point, so 98304 gives 1.5.
         double result = IndexedPriorityQueue.tableValue(value, 353695891) / 65536.0;
         return result;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "hx.av(" + ')');
      }
   }
}
