/*
 * Implements the GrandExchangeOffer interface for one offer decoded from a ByteStream. The
 * constructor reads a flags byte and five ints; the ints are stored scaled by fixed multipliers
 * and decoded by the getters. An optional trailer may carry at most one extra int, which is handed
 * to reportTrailer. The flags byte packs a 3-bit state in its low bits and a sell bit with value
 * 8. getState combines these bits with the sold and total quantities to choose a
 * GrandExchangeOfferState.
 */
package unnamed;

import net.runelite.api.GrandExchangeOffer;
import net.runelite.api.GrandExchangeOfferState;

public class ExchangeOffer implements GrandExchangeOffer {

   /**
    * Bits 0 to 2 hold the state, whose bit 4 getState reads as finished; bit 8 marks a sell offer.
    * A value of 0 means an empty slot.
    */
   byte flags;
   public int itemId;
   public int price;
   public int totalQuantity;
   public int quantitySold;
   public int spent;

   public ExchangeOffer() {
      this.flags = 0;
   }

   /**
    * Reads the flags byte, the item id, price, total quantity, quantity sold and amount spent, in
    * that order. With readTrailer set, marker bytes follow: 255 ends the trailer, 0 opens a group,
    * and any other marker throws IllegalStateException. Inside a group, records repeat until a 255
    * byte. Each record needs a kind of 0 and may appear only once across the whole trailer, or the
    * constructor throws.
    */
   public ExchangeOffer(ByteStream buffer, boolean readTrailer) {
      this.flags = ByteStream.readByteStatic(buffer, -448318265);
      this.itemId = buffer.readShort(1183463577) * 800287841;
      this.price = buffer.readInt((byte)-8) * 413408701;
      this.totalQuantity = buffer.readInt((byte)-128) * 1417703469;
      this.quantitySold = buffer.readInt((byte)-59) * -253314921;
      this.spent = buffer.readInt((byte)-84) * -550225459;
      if(readTrailer) {
         Integer trailer = null;

         while(true) {
            int marker = buffer.readUByte((byte)10);
            if(255 == marker) {
               this.reportTrailer(trailer, (byte)-33);
               break;
            }

            if(marker != 0) {
               throw new IllegalStateException("");
            }

            for(int next = buffer.readUByte((byte)1); next != 255; next = buffer.readUByte((byte)1)) {
               // The offset is moved back before readShort so the kind is read from a position
               // that includes the byte just tested against 255.
               buffer.offset -= 228932457;
               int kind = buffer.readShort(1078368666);
               if(kind != 0) {
                  throw new IllegalStateException("");
               }

               if(trailer != null) {
                  throw new IllegalStateException("");
               }

               trailer = buffer.readInt((byte)2);
            }
         }
      }

   }

   /**
    * Receives the trailer value, or null when none was read; it does nothing with it.
    */
   void reportTrailer(Integer value, byte guard) {
      try {
         return;
      } catch(RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "nb.ak()");
      }
   }

   /**
    * Low three bits of flags; for example, flags 13 gives 5.
    */
   public int stateFor(int guard) {
      try {
         return this.flags & 7;
      } catch(RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "nb.ag()");
      }
   }

   void applyCount(Integer value) {
   }

   void applyPrice(Integer value) {
   }

   /**
    * 1 when the sell bit is set, otherwise 0.
    */
   public int hasSellFlag() {
      return (this.flags & 8) == 8?1:0;
   }

   /**
    * Forwards to decodeSellFlag with the caller's guard, so a set sell bit with a guard other than
    * 83 throws.
    */
   public static int readSellFlag(ExchangeOffer offer, byte guard) {
      return offer.decodeSellFlag(guard);
   }

   public byte getFlags() {
      return this.flags;
   }

   /**
    * Replaces only the low three bits with state & 7 and leaves the sell bit alone; a state of 9
    * stores 1.
    */
   public static void setStateBits(ExchangeOffer offer, int state) {
      if(offer == null) {
         offer.setStateValue(state);
      }

      offer.flags &= -8;
      offer.flags |= state & 7;
   }

   /**
    * Clears the sell bit and sets it again only for a value of exactly 1; any other value leaves
    * the offer as a buy.
    */
   public static void setSellFlag(ExchangeOffer offer, int value) {
      if(offer == null) {
         offer.setStateIndex(value);
         return;
      }

      offer.flags &= -9;
      if(1 == value) {
         offer.flags |= 8;
      }

   }

   public int getStateBits() {
      return this.flags & 7;
   }

   /**
    * 1 for a set sell bit, 0 otherwise; with the bit set, any guard other than 83 throws.
    */
   public int decodeSellFlag(byte guard) {
      try {
         boolean selling = (this.flags & 8) == 8;
         int result;
         if(selling) {
            if(guard != 83) {
               throw new IllegalStateException();
            }

            result = 1;
         } else {
            result = 0;
         }

         return result;
      } catch(RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "nb.av()");
      }
   }

   public int sellFlagValue() {
      return (this.flags & 8) == 8?1:0;
   }

   /**
    * Replaces the low three state bits with state & 7.
    */
   void setStateValue(int state) {
      this.flags = (byte)(this.flags & -8);
      this.flags = (byte)(this.flags | state & 7);
   }

   /**
    * Replaces the low three state bits with state & 7.
    */
   void setStateIndex(int state) {
      this.flags = (byte)(this.flags & -8);
      this.flags = (byte)(this.flags | state & 7);
   }

   /**
    * Replaces the low three state bits with state & 7, with exceptions wrapped.
    */
   void applyState(int state, int guard) {
      try {
         this.flags = (byte)(this.flags & -8);
         this.flags = (byte)(this.flags | state & 7);
      } catch(RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "nb.az()");
      }
   }

   public int sellFlagInt() {
      return (this.flags & 8) == 8?1:0;
   }

   /**
    * An all-zero flags byte is EMPTY. A finished offer (bit 4) that sold less than its total is
    * cancelled, sell or buy according to bit 8. Otherwise, finished offers are SOLD or BOUGHT, and
    * unfinished ones SELLING or BUYING. Example: flags 12 with 3 of 10 sold gives CANCELLED_SELL,
    * and with 10 of 10 sold gives SOLD.
    */
   @Override
   public GrandExchangeOfferState getState() {
      int offerFlags = this.getFlags();
      boolean selling = (offerFlags & 8) == 8;
      boolean finished = (offerFlags & 4) == 4;
      GrandExchangeOfferState state;
      if(offerFlags == 0) {
         state = GrandExchangeOfferState.EMPTY;
      } else if(finished && this.getQuantitySold() < this.getTotalQuantity()) {
         if(selling) {
            state = GrandExchangeOfferState.CANCELLED_SELL;
         } else {
            state = GrandExchangeOfferState.CANCELLED_BUY;
         }
      } else if(selling) {
         if(finished) {
            state = GrandExchangeOfferState.SOLD;
         } else {
            state = GrandExchangeOfferState.SELLING;
         }
      } else if(finished) {
         state = GrandExchangeOfferState.BOUGHT;
      } else {
         state = GrandExchangeOfferState.BUYING;
      }

      return state;
   }

   @Override
   public int getItemId() {
      // Decodes the stored item id.
      return this.itemId * -2082911;
   }

   @Override
   public int getQuantitySold() {
      return this.quantitySold * -1164425433;
   }

   @Override
   public int getPrice() {
      return this.price * -220330603;
   }

   @Override
   public int getTotalQuantity() {
      return this.totalQuantity * 626220965;
   }

   @Override
   public int getSpent() {
      return this.spent * -701801723;
   }

   /**
    * True for exactly four char codes: 160, the space, 95 and 45. A guard of 1647528853 or less
    * throws for any char other than 160.
    */
   static final boolean isSeparator(char c, int guard) {
      try {
         if(c != 160) {
            if(guard <= 1647528853) {
               throw new IllegalStateException();
            }

            if(' ' != c) {
               if(guard <= 1647528853) {
                  throw new IllegalStateException();
               }

               if(95 != c) {
                  if(guard <= 1647528853) {
                     throw new IllegalStateException();
                  }

                  if(45 != c) {
                     return false;
                  }

                  if(guard <= 1647528853) {
                     throw new IllegalStateException();
                  }
               }
            }
         }

         return true;
      } catch(RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "nb.az()");
      }
   }

   /**
    * Clears bit 8 and sets it again only when value is 1.
    */
   void setFlagBit(int value, int guard) {
      try {
         this.flags = (byte)(this.flags & -9);
         if(1 == value) {
            this.flags = (byte)(this.flags | 8);
         }

      } catch(RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "nb.ae()");
      }
   }

   /**
    * Passes value both as the flag and as the unused guard.
    */
   public static void setSellFlagStatic(ExchangeOffer offer, int value, int guard) {
      offer.setFlagBit(value, value);
   }

   public static int getStateStatic(ExchangeOffer offer) {
      return offer.getStateBits();
   }

   /**
    * Returns normally only when 0 <= index < array length; a negative or too-large index throws a
    * RuntimeException that is rethrown wrapped. A guard of 48 or less returns for any non-negative
    * index without checking the length.
    */
   static void checkIndex(ArrayValue array, int index, byte guard) {
      try {
         if(index >= 0) {
            if(guard <= 48) {
               return;
            }

            if(index < array.getLength(-834157162)) {
               return;
            }

            if(guard <= 48) {
               throw new IllegalStateException();
            }
         }

         throw new RuntimeException();
      } catch(RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "nb.ae()");
      }
   }
}
