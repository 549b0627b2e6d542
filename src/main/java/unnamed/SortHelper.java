/*
 * Holds small static helpers: a quicksort that orders parallel key and item arrays by key, a
 * wrapper that turns a long array into an ArrayValue, and readers for an array's size and the
 * current script input entry. The instance fields carry no logic of their own.
 */
package unnamed;

import java.awt.event.WindowEvent;

public class SortHelper {

   static final int SMALL_LIMIT = 12;
   public int[] values;
   public int mode = 0;
   public int bits = 0;
   public static final int LARGE_LIMIT = 13;


   public static ActorDef lookupEntry(ClientContext view) {
      return view.scriptInput.current((byte)-52);
   }

   public static int getSize(ArrayValue array) {
      return array.size * 741408609;
   }

   public static void onWindowEvent(LazyValue lazy, WindowEvent event) {
      if(lazy == null) {
         lazy.evaluate();
      }

   }

   // Quicksorts the keys in place, moving the matching items along with them.
   public static void sortByKeys(String[] keys, Object[] items, int low, int high, int guard) {
      try {
         if(low < high) {
            // The middle key is the pivot; it is parked at high while the rest of the range is
            // partitioned.
            int mid = (low + high) / 2;
            int store = low;
            String pivot = keys[mid];
            keys[mid] = keys[high];
            keys[high] = pivot;
            Object pivotItem = items[mid];
            items[mid] = items[high];
            items[high] = pivotItem;

            for(int i = low; i < high; ++i) {
               if (guard != 1669446353) return;
               // Keys equal to the pivot move left only at odd indices, which spreads duplicates
               // over both sides. A null pivot sends every element left, while a null key stays
               // right of any non-null pivot, so nulls end up after all strings.
               if(pivot == null || keys[i] != null && keys[i].compareTo(pivot) < (i & 1)) {
                  if (guard != 1669446353) throw new IllegalStateException();
                  String key = keys[i];
                  keys[i] = keys[store];
                  keys[store] = key;
                  Object item = items[i];
                  items[i] = items[store];
                  items[store++] = item;
               }
            }

            // The pivot is swapped into store, its final slot, before each side is sorted on its
            // own.
            keys[high] = keys[store];
            keys[store] = pivot;
            items[high] = items[store];
            items[store] = pivotItem;
            sortByKeys(keys, items, low, store - 1, 1669446353);
            sortByKeys(keys, items, store + 1, high, 1669446353);
         }
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "wn.ae(" + ')');
      }
   }

   public SortHelper() {
   }

   public static ArrayValue wrapLongs(long[] data, short unused) {
      try {
         ArrayValue array = new ArrayValue(ValueType2.LONG, false);
         // The ArrayValue refers to the given array itself, with size and capacity both set from
         // its length.
         array.longValues = data;
         array.size = data.length * -69344095;
         array.capacity = data.length * -1841794027;
         return array;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "wn.ax(" + ')');
      }
   }
}
