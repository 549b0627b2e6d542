package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class EntryList {

   static final int initialLevel = 5;
   public static Comparator defaultOrder = new KeyComparator();
   public static Comparator sortOrderA;
   public static Comparator sortOrderB;
   static final int defaultSize = 145;
   public static Comparator sortOrderC;
   public final List entries;
   public static final int bufferSize = 21;

   static {
      new Initializer();
      sortOrderA = new IdComparator();
      sortOrderB = new SizeComparator();
      sortOrderC = new PriceComparator();
   }

   /**
    * The header is a 16-bit format, a flag byte where only 1 counts as true, and a 16-bit count.
    * Each entry is parsed with that flag and format.
    */
   public EntryList(ByteStream buffer, boolean extended) {
      int entryFormat = buffer.readShort(2005475518);
      boolean flagged = buffer.readUByte((byte)-45) == 1;
      int count = buffer.readShort(1687771254);
      // The list is presized to the announced count.
      this.entries = new ArrayList(count);

      for(int i = 0; i < count; ++i) {
         NodeEntry entry = new NodeEntry(buffer, (byte)(flagged?1:0), entryFormat);
         this.entries.add(entry);
      }

   }

   public void sortWithIndex(Comparator comparator, boolean ascending, int guard) {
      sortStatic(this, comparator, ascending, guard);
   }

   public static void sortStatic(EntryList list, Comparator comparator, boolean ascending, int guard) {
      if(list == null) {
         list.sortWithIndex(comparator, ascending, guard);
      }

      try {
         if(ascending) {
            Collections.sort(list.entries, comparator);
         } else {
            Collections.sort(list.entries, Collections.reverseOrder(comparator));
         }

      } catch(RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "nc.ak()");
      }
   }

   public void sortBy(Comparator comparator, boolean ascending) {
      this.sortEntries(comparator, ascending);
   }

   public void sortByOrder(Comparator comparator, boolean ascending) {
      this.sortEntries(comparator, ascending);
   }

   /**
    * Collections.sort is stable, so entries that compare equal keep their order. The descending
    * case reverses the comparator rather than the list, so ties stay stable there too.
    */
   public void sortEntries(Comparator comparator, boolean ascending) {
      if(ascending) {
         Collections.sort(this.entries, comparator);
      } else {
         Collections.sort(this.entries, Collections.reverseOrder(comparator));
      }

   }

   /**
    * A stored id of -1 means there is no entry. On a miss only non-null loads are cached, so an id
    * whose frame fails to load is retried on every call.
    */
   public static CachedEntry findCached(ActorDef def, CacheLookup lookup) {
      if(def.entryId * 159419309 == -1) {
         return null;
      } else {
         CachedEntry entry = (CachedEntry)LruCache.get(lookup.cache, def.entryId * 159419309);
         if(null != entry) {
            return entry;
         } else {
            entry = PixelGrid.loadFrame(lookup.primaryArchive, lookup.secondaryArchive, 159419309 * def.entryId, 0, 848693774);
            if(null != entry) {
               LruCache.put(lookup.cache, entry, 159419309 * def.entryId);
            }

            return entry;
         }
      }
   }

   /**
    * A passed-in table is reused, and otherwise one is sized from the count byte. Each record is a
    * type byte, a key and a payload: type 1 is a string, type 2 a long, anything else an int.
    */
   static final NodeHashTable readEntries(ByteStream buffer, NodeHashTable table, byte guard) {
      try {
         int count = buffer.readUByte((byte)84);
         if(null == table) {
            int capacity = Utils.capacityFor(count, -747112584);
            table = new NodeHashTable(capacity);
         }

         for(int i = 0; i < count; ++i) {
            // When count is above zero, a guard of 100 or less throws on the first record.
            if(guard <= 100) {
               throw new IllegalStateException();
            }

            int type = buffer.readUByte((byte)47);
            int key = buffer.readMediumC(-1188338001);
            SceneEntity node;
            if(type == 1) {
               if(guard <= 100) {
                  throw new IllegalStateException();
               }

               node = new LongNode(ByteStream.readStringStaticB(buffer, 1369579673));
            } else if(2 == type) {
               node = new SceneEntity(ByteStream.readLongStatic(buffer, -582268727));
            } else {
               node = new ValueNode(buffer.readInt((byte)-72));
            }

            table.put(node, key);
         }

         return table;
      } catch(RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "nc.ak()");
      }
   }

   /**
    * Keeps the low 8 bits, so -1 gives 255 and 300 gives 44.
    */
   public static int toUnsignedByte(int value, int guard) {
      try {
         return value & 255;
      } catch(RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "nc.az()");
      }
   }

   public static void markReady(LazyValue value) {
      if(value == null) {
         value.refresh();
      }

      value.ready = true;
   }
}
