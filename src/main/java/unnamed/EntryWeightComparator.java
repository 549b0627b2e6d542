/*
 * Orders Map entries by their Float values, largest first, for HeaderBuilder, which sorts its
 * media-type weights with a new instance before joining them into an Accept value. compare and its
 * sibling entry points cast both arguments to Entry and hand them to one descending comparison;
 * the wrapped variants rethrow RuntimeExceptions through ExceptionWrapper with a short tag.
 * Comparison reads no instance state, so one instance gives the same order in any sort.
 */
package unnamed;

import java.util.Comparator;
import java.util.Map.Entry;

class EntryWeightComparator implements Comparator {
   final HeaderBuilder owner;
   static final int MAX_WEIGHT_SLOTS = 8;
   public static final int FLAG_VALUE = 1024;
   static final int DEFAULT_SIZE = 61;
   public static boolean equalsDelegate(EntryWeightComparator comparator, Object object) {
      if (null == comparator) {
         comparator.compare(object, object);
      }
      return comparator.superEquals(object);
   }
   public static boolean isEmptyParams(EntryList list) {
      return list.chars.isEmpty();
   }
   // Orders entries by their Float weight, highest first.
   int compareByWeightDesc(Entry first, Entry second, int check) {
      // The arguments are swapped to get descending order: weights 0.5 and 0.9 give
      // 0.9.compareTo(0.5), a positive result, so the 0.5 entry goes after. A value that is not a
      // Float throws ClassCastException, which is rethrown wrapped.
      try {
         return ((Float)second.getValue()).compareTo((Float)first.getValue());
      } catch (RuntimeException runtimeexception) {
         throw ExceptionWrapper.wrapException(runtimeexception, "qs.ak(" + ')');
      }
   }
   public static int compareByWeight(EntryWeightComparator comparator, Entry first, Entry second) {
      if (null == comparator) {
         return comparator.compareWeights(first, first);
      } else {
         return ((Float)second.getValue()).compareTo((Float)first.getValue());
      }
   }
   /**
    * The casts happen here, outside the try in compareByWeightDesc, so a non-Entry argument
    * escapes as a plain ClassCastException.
    */
   public int compareEntries(Object object, Object other) {
      return compareByWeightDesc((Entry)object, (Entry)other, -1007341672);
   }
   static int decrementValue(int value, byte check) {
      try {
         // Uses int arithmetic, so Integer.MIN_VALUE minus one wraps to Integer.MAX_VALUE.
         return value - 1;
      } catch (RuntimeException runtimeexception) {
         throw ExceptionWrapper.wrapException(runtimeexception, "qs.ag(" + ')');
      }
   }
   public int compareEntriesAlt(Object object, Object other) {
      return compareByWeightDesc((Entry)object, (Entry)other, -1993895940);
   }
   EntryWeightComparator(HeaderBuilder owner) {
      this.owner = owner;
   }
   int compareWeights(Entry first, Entry second) {
      return ((Float)second.getValue()).compareTo((Float)first.getValue());
   }
   public static boolean equalsDelegateAlt(EntryWeightComparator comparator, Object object) {
      if (null == comparator) {
         comparator.compareEntriesAlt(object, object);
      }
      return comparator.superEquals(object);
   }
   public boolean identityEquals(Object object) {
      return super.equals(object);
   }
   @Override
   public boolean equals(Object object) {
      try {
         return super.equals(object);
      } catch (RuntimeException runtimeexception) {
         throw ExceptionWrapper.wrapException(runtimeexception, "qs.equals(" + ')');
      }
   }
   @Override
   public int compare(Object object, Object other) {
      try {
         return compareByWeightDesc((Entry)object, (Entry)other, 441480444);
      } catch (RuntimeException runtimeexception) {
         throw ExceptionWrapper.wrapException(runtimeexception, "qs.compare(" + ')');
      }
   }
   private boolean superEquals(Object object) {
      return super.equals(object);
   }
}
