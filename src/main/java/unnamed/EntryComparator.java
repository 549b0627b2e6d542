/*
 * Compares WorldMapZoom objects by the area each reports, so sorting with it puts smaller areas
 * first, and also holds unrelated static helpers. loadTable is a polling loader. Its first call
 * opens a request for the table URL, and later calls return false until that request completes.
 * The call that finds it complete decodes every CacheEntry2 record into IntHashMap.pool, sorts the
 * pool and clears the pending request. decodeFile reads one archive file and hands its bytes to
 * ByteDecoder.
 */
package unnamed;

import java.net.URL;
import java.util.Comparator;

public class EntryComparator implements Comparator {
   static final int MAX_LOAD = 75;
   public static final int VERSION_FLAG = 6;
   static final int HASH_CONSTANT = 1076101384;
   static final int LIMIT = 25;

   /**
    * Returns true only on the call that finishes decoding. Callers keep calling it until then,
    * because each call advances the single shared request held in CacheEntry2.pendingFile.
    */
   static boolean loadTable(byte guard) {
      try {
         try {
            if (null == CacheEntry2.pendingFile) {
               if (guard >= 31) {
                  throw new IllegalStateException();
               }

               // No request is in flight, so one is started and the call reports not ready; the
               // next call polls it.
               CacheEntry2.pendingFile = FileStore.openRequest(RequestContext.requester, new URL(TableConfig.tableUrl), (byte)87);
               return false;
            }

            if (!CacheEntry2.pendingFile.isComplete((byte)-14)) {
               return false;
            } else {
               byte[] data = ResourceReader.readResource(CacheEntry2.pendingFile, (byte)-9);
               ByteStream stream = new ByteStream(data);
               // The leading int is read and discarded so that the cursor sits on the record
               // count.
               stream.readInt((byte)-2);
               CacheEntry2.entryCount = stream.readShort(1426247009) * -1488244755;
               IntHashMap.pool = new CacheEntry2[CacheEntry2.entryCount * 1178109413];

               // Each record is read in this order: id (short), crc (int), two strings, flags
               // (unsigned byte) and size (signed short). Changing the order misreads every later
               // record.
               for (int i = 0; i < 1178109413 * CacheEntry2.entryCount; i++) {
                  CacheEntry2 entry = IntHashMap.pool[i] = new CacheEntry2();
                  entry.id = stream.readShort(1404784368) * -1303500929;
                  entry.crc = stream.readInt((byte)-61) * 743149367;
                  entry.keyBytes = ByteStream.readStringStaticB(stream, -1962007566);
                  entry.valueBytes = ByteStream.readStringStaticB(stream, 354774734);
                  entry.flags = stream.readUByteRawAlt((byte)22) * 1033205887;
                  entry.size = stream.readSignedShort(1156269875) * 146001391;
                  // reset runs only after all fields are filled. index records the record's
                  // position in file order before the sort moves it.
                  entry.reset(-1);
                  entry.index = i * -526178009;
               }

               // Sorts the whole pool from 0 to length-1 using CacheEntry2.ids and
               // CacheEntry2.values; with zero records the upper bound is -1.
               ModelFactory.sort(
                  IntHashMap.pool, 0, IntHashMap.pool.length - 1, CacheEntry2.ids, CacheEntry2.values, -1056972390
               );
               // Clearing the request lets a later call start a fresh download.
               CacheEntry2.pendingFile = null;
               return true;
            }
         } catch (Exception e) {
            // Any checked or runtime failure, such as a bad URL or short data, drops the request
            // and returns false, so the next call starts over.
            e.printStackTrace();
            CacheEntry2.pendingFile = null;
            return false;
         }
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "gv.ak(" + ')');
      }
   }

   /**
    * Orders zooms ascending by area; a negative result means first has the smaller area.
    */
   public static int compareKeys(EntryComparator comparator, WorldMapZoom first, WorldMapZoom second, byte guard) {
      if (comparator == null) {
         comparator.compareKeyValues(first, first, guard);
      }

      try {
         // Plain subtraction of areas: areas 12 and 30 give -18, so first sorts before second.
         return first.getAreaFor(93143085) - second.getAreaFor(93143085);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "gv.ak(" + ')');
      }
   }

   /**
    * Returns false for an absent file only when guard is below -1684678759; otherwise an absent
    * file throws IllegalStateException.
    */
   public static boolean decodeFile(Archive archive, int fileId, int guard) {
      try {
         byte[] data = archive.readFile(fileId, (byte)127);
         if (data == null) {
            if (guard >= -1684678759) {
               throw new IllegalStateException();
            } else {
               return false;
            }
         } else {
            // The decoded result is not returned here; true only means the file was present and
            // was passed to the decoder.
            ByteDecoder.decode(data, 1471828694);
            return true;
         }
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "gv.af(" + ')');
      }
   }

   @Override
   public int compare(Object first, Object second) {
      try {
         // Because compare delegates here, sorting zooms with this comparator orders them by
         // ascending area. A non-WorldMapZoom argument throws ClassCastException, which is
         // wrapped.
         return compareKeys(this, (WorldMapZoom)first, (WorldMapZoom)second, (byte)0);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "gv.compare(" + ')');
      }
   }

   public static int[][] getGridArray(ArrayHolder holder) {
      if (holder == null) {
         holder.init();
      }

      // Returns the holder's own grid array reference, so changes made through it affect the
      // holder.
      return holder.grid;
   }

   public static void setPosition(PositionHolder holder, int x, int y, int z) {
      if (holder == null) {
         holder.initPosition();
      }

      // Coordinates are stored encoded by these constants, and readers of posX, posY and posZ must
      // apply the matching factors.
      holder.posX = x * 1769002398;
      holder.posY = -1609483857 * y;
      holder.posZ = z * -1627157748;
   }

   @Override
   public boolean equals(Object other) {
      // Gives Object identity equality, with runtime failures wrapped.
      try {
         return super.equals(other);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "gv.equals(" + ')');
      }
   }

   /**
    * Same ordering as compare, but failures are not wrapped.
    */
   public int compareObjects(Object first, Object second) {
      return compareKeys(this, (WorldMapZoom)first, (WorldMapZoom)second, (byte)0);
   }

   public boolean equalsDefault(Object other) {
      return super.equals(other);
   }

   public boolean equalsBase(Object other) {
      return super.equals(other);
   }

   /**
    * Same area difference as compareKeys, taken directly.
    */
   int compareByKey(WorldMapZoom first, WorldMapZoom second) {
      return first.getAreaFor(93143085) - second.getAreaFor(93143085);
   }

   public static boolean isBelowLimit(Model2 model, int value) {
      // For a non-null model this is true when value is strictly below the limit: with limit 5, 4
      // gives true and 5 gives false.
      return model == null ? model.checkLimit(value) : value < model.limit;
   }

   int compareByKeyAlt(WorldMapZoom first, WorldMapZoom second) {
      return first.getAreaFor(93143085) - second.getAreaFor(93143085);
   }

   EntryComparator() {
   }

   public int compareObjs(Object first, Object second) {
      return compareKeys(this, (WorldMapZoom)first, (WorldMapZoom)second, (byte)0);
   }

   public static boolean superEqualsStatic(EntryComparator comparator, Object other) {
      if (comparator == null) {
         comparator.equalsBase(other);
      }

      // Routes through the private superEquals so that static callers get Object identity
      // equality.
      return comparator.superEquals(other);
   }

   int compareKeyValues(WorldMapZoom first, WorldMapZoom second, byte guard) {
      try {
         return first.getAreaFor(93143085) - second.getAreaFor(93143085);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "gv.ak(" + ')');
      }
   }

   // Lets the static helper reach Object.equals on an instance.
   private boolean superEquals(Object other) {
      return super.equals(other);
   }
}
