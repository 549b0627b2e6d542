package unnamed;

import java.net.URL;
import java.util.Comparator;

public class EntryComparator implements Comparator {
   static final int MAX_LOAD = 75;
   public static final int VERSION_FLAG = 6;
   static final int HASH_CONSTANT = 1076101384;
   static final int LIMIT = 25;

   /**
    * Called repeatedly: the first call starts the download and returns false, later calls return
    * false until it completes, and the completing call parses and sorts the table and returns
    * true. An argument of 31 or more throws only on that first call.
    */
   static boolean loadTable(byte var0) {
      try {
         try {
            if (null == CacheEntry2.pendingFile) {
               if (var0 >= 31) {
                  throw new IllegalStateException();
               }

               CacheEntry2.pendingFile = FileStore.openRequest(RequestContext.requester, new URL(TableConfig.tableUrl), (byte)87);
               return false;
            }

            if (!CacheEntry2.pendingFile.isComplete((byte)-14)) {
               return false;
            } else {
               // The leading int is skipped; a short gives the entry count, and each entry is read
               // in a fixed field order that must match the file layout.
               byte[] var1 = ResourceReader.readResource(CacheEntry2.pendingFile, (byte)-9);
               ByteStream var2 = new ByteStream(var1);
               var2.readInt((byte)-2);
               CacheEntry2.entryCount = var2.readShort(1426247009) * -1488244755;
               IntHashMap.pool = new CacheEntry2[CacheEntry2.entryCount * 1178109413];

               for (int var3 = 0; var3 < 1178109413 * CacheEntry2.entryCount; var3++) {
                  CacheEntry2 var4 = IntHashMap.pool[var3] = new CacheEntry2();
                  var4.id = var2.readShort(1404784368) * -1303500929;
                  var4.crc = var2.readInt((byte)-61) * 743149367;
                  var4.keyBytes = ByteStream.readStringStaticB(var2, -1962007566);
                  var4.valueBytes = ByteStream.readStringStaticB(var2, 354774734);
                  var4.flags = var2.readUByteRawAlt((byte)22) * 1033205887;
                  var4.size = var2.readSignedShort(1156269875) * 146001391;
                  var4.reset(-1);
                  // Each entry records its position in file order before sorting rearranges the
                  // array.
                  var4.index = var3 * -526178009;
               }

               ModelFactory.sort(
                  IntHashMap.pool, 0, IntHashMap.pool.length - 1, CacheEntry2.ids, CacheEntry2.values, -1056972390
               );
               // Clearing the request means the next call starts a new download.
               CacheEntry2.pendingFile = null;
               return true;
            }
         } catch (Exception var5) {
            // Any failure while fetching or parsing clears the request, so the next call retries
            // from scratch.
            var5.printStackTrace();
            CacheEntry2.pendingFile = null;
            return false;
         }
      } catch (RuntimeException var6) {
         throw ExceptionWrapper.wrapException(var6, "gv.ak(" + ')');
      }
   }

   /**
    * Orders zooms ascending by area; a negative result means var1 has the smaller area.
    */
   public static int compareKeys(EntryComparator var0, WorldMapZoom var1, WorldMapZoom var2, byte var3) {
      if (var0 == null) {
         var0.compareKeyValues(var1, var1, var3);
      }

      try {
         return var1.getAreaFor(93143085) - var2.getAreaFor(93143085);
      } catch (RuntimeException var5) {
         throw ExceptionWrapper.wrapException(var5, "gv.ak(" + ')');
      }
   }

   /**
    * Returns false for an absent file only when var2 is below -1684678759; otherwise an absent
    * file throws IllegalStateException.
    */
   public static boolean decodeFile(Archive var0, int var1, int var2) {
      try {
         byte[] var3 = var0.readFile(var1, (byte)127);
         if (var3 == null) {
            if (var2 >= -1684678759) {
               throw new IllegalStateException();
            } else {
               return false;
            }
         } else {
            ByteDecoder.decode(var3, 1471828694);
            return true;
         }
      } catch (RuntimeException var5) {
         throw ExceptionWrapper.wrapException(var5, "gv.af(" + ')');
      }
   }

   @Override
   public int compare(Object var1, Object var2) {
      try {
         return compareKeys(this, (WorldMapZoom)var1, (WorldMapZoom)var2, (byte)0);
      } catch (RuntimeException var5) {
         throw ExceptionWrapper.wrapException(var5, "gv.compare(" + ')');
      }
   }

   public static int[][] getGridArray(ArrayHolder var0) {
      if (var0 == null) {
         var0.init();
      }

      return var0.grid;
   }

   public static void setPosition(PositionHolder var0, int var1, int var2, int var3) {
      if (var0 == null) {
         var0.initPosition();
      }

      var0.posX = var1 * 1769002398;
      var0.posY = -1609483857 * var2;
      var0.posZ = var3 * -1627157748;
   }

   @Override
   public boolean equals(Object var1) {
      try {
         return super.equals(var1);
      } catch (RuntimeException var5) {
         throw ExceptionWrapper.wrapException(var5, "gv.equals(" + ')');
      }
   }

   public int compareObjects(Object var1, Object var2) {
      return compareKeys(this, (WorldMapZoom)var1, (WorldMapZoom)var2, (byte)0);
   }

   public boolean equalsDefault(Object var1) {
      return super.equals(var1);
   }

   public boolean equalsBase(Object var1) {
      return super.equals(var1);
   }

   int compareByKey(WorldMapZoom var1, WorldMapZoom var2) {
      return var1.getAreaFor(93143085) - var2.getAreaFor(93143085);
   }

   public static boolean isBelowLimit(Model2 var0, int var1) {
      return var0 == null ? var0.checkLimit(var1) : var1 < var0.limit;
   }

   int compareByKeyAlt(WorldMapZoom var1, WorldMapZoom var2) {
      return var1.getAreaFor(93143085) - var2.getAreaFor(93143085);
   }

   EntryComparator() {
   }

   public int compareObjs(Object var1, Object var2) {
      return compareKeys(this, (WorldMapZoom)var1, (WorldMapZoom)var2, (byte)0);
   }

   public static boolean superEqualsStatic(EntryComparator var0, Object var1) {
      if (var0 == null) {
         var0.equalsBase(var1);
      }

      return var0.superEquals(var1);
   }

   int compareKeyValues(WorldMapZoom var1, WorldMapZoom var2, byte var3) {
      try {
         return var1.getAreaFor(93143085) - var2.getAreaFor(93143085);
      } catch (RuntimeException var6) {
         throw ExceptionWrapper.wrapException(var6, "gv.ak(" + ')');
      }
   }

   // Lets the static helper reach Object.equals on an instance.
   private boolean superEquals(Object var1) {
      return super.equals(var1);
   }
}
