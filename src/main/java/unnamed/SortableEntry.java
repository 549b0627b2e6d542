/*
 * Pairs a key with a value and carries two long fields; equality and hashing use only key, while
 * every compare method orders by sortKey. The compare methods multiply sortKey by one odd 64-bit
 * constant before comparing, so entries follow the order of the wrapped products, not of sortKey
 * itself. equals and the keyEquals variants throw for arguments that are not SortableEntry instead
 * of returning false.
 */
package unnamed;

public final class SortableEntry implements Comparable {
   Object key;
   static final double EPSILON = 3.834951969714103E-4;
   long sortValue;
   Object value;
   long sortKey;
   /**
    * The constant is odd, so multiplying modulo 2^64 is one-to-one, and 0 comes back only for
    * equal sortKeys. Order can differ from sortKey's: 1 times the constant stays positive, but 50
    * times it wraps to -9145214758131872666, so sortKey 50 sorts before sortKey 1.
    */
   int compareBySortKey(SortableEntry other) {
      if (186030586311553579L * this.sortKey < other.sortKey * 186030586311553579L) {
         return -1;
      } else {
         return this.sortKey * 186030586311553579L > other.sortKey * 186030586311553579L ? 1 : 0;
      }
   }
   int compareBySortKeyChecked(SortableEntry other, int check) {
      try {
         if (186030586311553579L * this.sortKey < other.sortKey * 186030586311553579L) {
            // With this check value, any unequal pair throws IllegalStateException, which is
            // wrapped; only equal sortKeys still return 0.
            if (check == -433492907) {
               throw new IllegalStateException();
            } else {
               return -1;
            }
         } else if (this.sortKey * 186030586311553579L > other.sortKey * 186030586311553579L) {
            if (check == -433492907) {
               throw new IllegalStateException();
            } else {
               return 1;
            }
         } else {
            return 0;
         }
      } catch (RuntimeException runtimeexception) {
         throw ExceptionWrapper.wrapException(runtimeexception, "qu.ak(" + ')');
      }
   }
   @Override
   public boolean equals(Object object) {
      try {
         if (object instanceof SortableEntry) {
            // A null key throws NullPointerException here. compareTo orders by sortKey while
            // equals uses key, so sorted collections can treat entries with different keys but
            // equal sortKey as duplicates.
            return this.key.equals(((SortableEntry)object).key);
         } else {
            throw new IllegalArgumentException();
         }
      } catch (RuntimeException runtimeexception) {
         throw ExceptionWrapper.wrapException(runtimeexception, "qu.equals(" + ')');
      }
   }
   public int compareToAlt(Object object) {
      return compareBySortKeyChecked((SortableEntry)object, 1460541114);
   }
   public static int hashKey(SortableEntry entry) {
      return entry.key.hashCode();
   }
   @Override
   public int compareTo(Object object) {
      try {
         return compareBySortKeyChecked((SortableEntry)object, -950335459);
      } catch (RuntimeException runtimeexception) {
         throw ExceptionWrapper.wrapException(runtimeexception, "qu.compareTo(" + ')');
      }
   }
   public boolean keyEquals(Object object) {
      if (object instanceof SortableEntry) {
         return this.key.equals(((SortableEntry)object).key);
      } else {
         throw new IllegalArgumentException();
      }
   }
   /**
    * The value comes first and the key second. sortKey and sortValue start at 0.
    */
   SortableEntry(Object value, Object key) {
      this.value = value;
      this.key = key;
   }
   public boolean keyEqualsAlt(Object object) {
      if (object instanceof SortableEntry) {
         return this.key.equals(((SortableEntry)object).key);
      } else {
         throw new IllegalArgumentException();
      }
   }
   @Override
   public int hashCode() {
      try {
         return this.key.hashCode();
      } catch (RuntimeException runtimeexception) {
         throw ExceptionWrapper.wrapException(runtimeexception, "qu.hashCode(" + ')');
      }
   }
   int compareBySortKeyAlt(SortableEntry other) {
      if (186030586311553579L * this.sortKey < other.sortKey * 186030586311553579L) {
         return -1;
      } else {
         return this.sortKey * 186030586311553579L > other.sortKey * 186030586311553579L ? 1 : 0;
      }
   }
   public boolean keyEqualsBasic(Object object) {
      if (object instanceof SortableEntry) {
         return this.key.equals(((SortableEntry)object).key);
      } else {
         throw new IllegalArgumentException();
      }
   }
   int compareBySortKeyBasic(SortableEntry other) {
      if (186030586311553579L * this.sortKey < other.sortKey * 186030586311553579L) {
         return -1;
      } else {
         return this.sortKey * 186030586311553579L > other.sortKey * 186030586311553579L ? 1 : 0;
      }
   }
   public static void syncIndex(EventQueue queue) {
      // Multiplies in int arithmetic, so the product wraps on overflow.
      queue.markC = 1743281825 * queue.cursor;
   }
   public int hashKeyAlt() {
      return this.key.hashCode();
   }
   static void resetClientState(int check) {
      try {
         // The counter is zeroed before clear is called, and stateFlag is reset last.
         client.sharedState.counter = 0;
         client.sharedState.clear(-1);
         client.stateFlag = false;
      } catch (RuntimeException runtimeexception) {
         throw ExceptionWrapper.wrapException(runtimeexception, "qu.eh(" + ')');
      }
   }
}
