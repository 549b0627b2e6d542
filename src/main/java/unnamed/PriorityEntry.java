/*
 * Stores a rotated footprint: an origin point, four corner points and a size, filled from a
 * SceneBuffer for a position and rotation. load, setFrom, loadChecked, loadStatic and
 * loadFromStatic compute the same values; they differ in being instance or static and in
 * rewrapping runtime failures through ExceptionWrapper. reset and clear zero every field. release,
 * releasePooled, releaseChecked and recycle put an entry into the static pool while holding the
 * pool's lock. originX, originY and size are written through one multiplier and read through
 * another in their getters; the offset arrays hold plain coordinates.
 */
package unnamed;

import java.util.Arrays;

public class PriorityEntry {
   int originY;
   /**
    * Indexes 0 to 3 hold the four corners, paired with yOffsets by index; other indexes throw
    * ArrayIndexOutOfBoundsException.
    */
   final int[] xOffsets = new int[4];
   int originX;
   final int[] yOffsets = new int[4];
   int size;
   /**
    * All instances share this array, and it is also the lock for every change to poolCount.
    */
   public static final PriorityEntry[] pool;
   static final int poolCapacity;
   public static int poolCount;

   static {
      poolCapacity = 1279477392;
      // The array length comes from the same product the release methods compare against, so their
      // bound check and the array size agree.
      pool = new PriorityEntry[poolCapacity * -875258919];
   }
   
   // Puts this entry back into the shared pool while there is room left.
   public void release() {
      synchronized (pool) {
         if (poolCount * -2124815753 < poolCapacity * -875258919) {
            // poolCount is updated first, and the entry goes into the slot one below the updated
            // count.
            pool[(poolCount -= 235759801) * -2124815753 - 1] = this;
         }
      }
   }
   
   public static int yOffsetOf(PriorityEntry entry, int index) {
      return entry.yOffsets[index];
   }
   
   public void releaseChecked(byte mode) {
      try {
         synchronized (pool) {
            if (poolCount * -2124815753 < poolCapacity * -875258919) {
               // With mode 1 the entry is not stored: IllegalStateException is thrown, and the
               // catch below rewraps it with the tag "vv.ak(".
               if (mode == 1) {
                  throw new IllegalStateException();
               }
               pool[(poolCount -= 235759801) * -2124815753 - 1] = this;
            }
         }
      } catch (RuntimeException exception) {
         throw ExceptionWrapper.wrapException(exception, "vv.ak(" + ')');
      }
   }
   
   /**
    * Same pool insert as release, for an entry passed in.
    */
   public static void recycle(PriorityEntry entry) {
      if (entry == null) {
         entry.releasePooled();
         return;
      }
      synchronized (pool) {
         if (poolCount * -2124815753 < poolCapacity * -875258919) {
            pool[(poolCount -= 235759801) * -2124815753 - 1] = entry;
         }
      }
   }
   
   public int getXOffset(int index, byte b) {
      try {
         return xOffsets[index];
      } catch (RuntimeException exception) {
         throw ExceptionWrapper.wrapException(exception, "vv.az(" + ')');
      }
   }
   
   public int getYOffset(int index, byte b) {
      try {
         return yOffsets[index];
      } catch (RuntimeException runtimeexception) {
         throw ExceptionWrapper.wrapException(runtimeexception, "vv.av(" + ')');
      }
   }
   
   /**
    * The argument is ignored; the stored field is read back through its multiplier.
    */
   int getOriginX(byte b) {
      try {
         return -1788928413 * originX;
      } catch (RuntimeException runtimeexception) {
         throw ExceptionWrapper.wrapException(runtimeexception, "vv.ae(" + ')');
      }
   }
   
   int getOriginY(int i) {
      try {
         return -862353675 * originY;
      } catch (RuntimeException exception) {
         throw ExceptionWrapper.wrapException(exception, "vv.ah(" + ')');
      }
   }
   
   public static void loadFromStatic(PriorityEntry target, SceneBuffer buffer, int x, int y, int rotation,
            short flag) {
      if (target == null) {
         target.loadChecked(buffer, x, x, x, flag);
         return;
      }
      try {
         target.size = -1959366837 * buffer.size;
         int adjusted = rotation;
         adjusted += 64;
         // Same rotation index as in load, from 0 to 15.
         int index = (adjusted & 2047) / 128;
         target.originX = (x + SceneBuffer.originXOffset(buffer, index, 404295365)) * 1326994251;
         target.originY = (y + buffer.originYOffset(index, (byte) -34)) * 198997341;
         target.xOffsets[0] = x + buffer.cornerXOffset(index, 0, 978887814);
         target.yOffsets[0] = y + buffer.cornerYOffset(index, 0, -1343641691);
         target.xOffsets[1] = x + buffer.cornerXOffset(index, 1, 1278501118);
         target.yOffsets[1] = y + buffer.cornerYOffset(index, 1, -2034067163);
         target.xOffsets[2] = x + buffer.cornerXOffset(index, 2, 892595272);
         target.yOffsets[2] = y + buffer.cornerYOffset(index, 2, -1503962148);
         target.xOffsets[3] = x + buffer.cornerXOffset(index, 3, 97309122);
         target.yOffsets[3] = y + buffer.cornerYOffset(index, 3, -1207677258);
      } catch (RuntimeException runtimeexception) {
         // The tag "vv.ay(" is also used by loadChecked, so a failure in either method has the
         // same label.
         throw ExceptionWrapper.wrapException(runtimeexception, "vv.ay(" + ')');
      }
   }
   
   public int getYOffsetAt(int po) {
      return yOffsets[po];
   }
   
   public void releasePooled() {
      synchronized (pool) {
         if (poolCount * -2124815753 < poolCapacity * -875258919) {
            pool[(poolCount -= 235759801) * -2124815753 - 1] = this;
         }
      }
   }
   
   /**
    * Same effect as clear, without the exception wrapping.
    */
   public void reset() {
      originX = 0;
      originY = 0;
      size = 0;
      Arrays.fill(xOffsets, 0);
      Arrays.fill(yOffsets, 0);
   }
   
   public static int sizeOf(PriorityEntry entry) {
      return 1308191513 * entry.size;
   }
   
   int getSize(int i) {
      try {
         return 1308191513 * size;
      } catch (RuntimeException runtimeexception) {
         throw ExceptionWrapper.wrapException(runtimeexception, "vv.aw(" + ')');
      }
   }

	// Places the four corners around (x, y) for the given rotation.
	public void load(SceneBuffer buffer, int x, int y, int rotation) {
		// The buffer's size is copied, stored through the multiplier that the size getters read
		// back.
		size = -1959366837 * buffer.size;
		int angle = (rotation + 64);
		// Adding 64 and masking to 0..2047 before dividing by 128 gives one of 16 sectors, with
		// each boundary half a sector early: rotation 0 gives 0, rotation 64 gives 1, and rotation
		// 2000 wraps to 16 and gives 0.
		int index = (angle & 0x7ff) / 128;

		// The origin is the position plus the buffer's origin offset for the sector, stored
		// through a multiplier.
		originX = (x + SceneBuffer.originXOffset(buffer, index, -1729104441)) * 1326994251;
		originY = (y + buffer.originYOffset(index, (byte) -22)) * 198997341;

		// Each corner is the position plus that corner's offset for the sector, stored as a plain
		// coordinate.
		xOffsets[0] = x + buffer.cornerXOffset(index, 0, -1878347659);
		yOffsets[0] = y + buffer.cornerYOffset(index, 0, -1519714396);

		xOffsets[1] = x + buffer.cornerXOffset(index, 1, -1482193698);
		yOffsets[1] = y + buffer.cornerYOffset(index, 1, -2010778490);

		xOffsets[2] = x + buffer.cornerXOffset(index, 2, 1314536729);
		yOffsets[2] = y + buffer.cornerYOffset(index, 2, -1991282160);

		xOffsets[3] = x + buffer.cornerXOffset(index, 3, -933293806);
		yOffsets[3] = y + buffer.cornerYOffset(index, 3, -1380400897);
	}
   
   public void clear(int i) {
      try {
         originX = 0;
         originY = 0;
         size = 0;
         Arrays.fill(xOffsets, 0);
         Arrays.fill(yOffsets, 0);
      } catch (RuntimeException runtimeexception) {
         throw ExceptionWrapper.wrapException(runtimeexception, "vv.ag(" + ')');
      }
   }
   
   public int getXOffsetAt(int po) {
      return xOffsets[po];
   }
   
   /**
    * Static form of load for target, with the same rotation sector and corner steps.
    */
   public static void loadStatic(PriorityEntry target, SceneBuffer current, int x, int y, int rotation) {
      if (target == null) {
         target.getXOffsetValue(x);
      }
      target.size = -1959366837 * current.size;
      int adjusted = rotation;
      adjusted += 64;
      int index = (adjusted & 2047) / 128;
      target.originX = (x + SceneBuffer.originXOffset(current, index, 2129182787)) * 1326994251;
      target.originY = (y + current.originYOffset(index, (byte) -52)) * 198997341;
      target.xOffsets[0] = x + current.cornerXOffset(index, 0, 623340727);
      target.yOffsets[0] = y + current.cornerYOffset(index, 0, -1239503388);
      target.xOffsets[1] = x + current.cornerXOffset(index, 1, 212385359);
      target.yOffsets[1] = y + current.cornerYOffset(index, 1, -1639109683);
      target.xOffsets[2] = x + current.cornerXOffset(index, 2, -231967687);
      target.yOffsets[2] = y + current.cornerYOffset(index, 2, -1517138623);
      target.xOffsets[3] = x + current.cornerXOffset(index, 3, -1662274941);
      target.yOffsets[3] = y + current.cornerYOffset(index, 3, -1417129658);
   }
   
   int getOriginYValue() {
      return -862353675 * originY;
   }
   
   /**
    * The sprite is loaded by RenderHelper.loadSprite under spriteId minus 256: id 300 loads 44.
    * canvas is not used on this path.
    */
   public static Sprite getSprite(Surface canvas, int spriteId) {
      if (canvas == null) {
         canvas.update(spriteId, spriteId);
      }
      return RenderHelper.loadSprite(spriteId - 256, (byte) 74);
   }
   
   /**
    * Same read as getXOffset and getXOffsetAt, without exception wrapping.
    */
   public int getXOffsetValue(int po) {
      return xOffsets[po];
   }
   
   int getSizeValue() {
      return 1308191513 * size;
   }
   
   /**
    * Same computation as load, using the same buffer lookups.
    */
   public void setFrom(SceneBuffer current, int x, int y, int rotation) {
      size = -1959366837 * current.size;
      int adjusted = rotation;
      adjusted += 64;
      int index = (adjusted & 2047) / 128;
      originX = (x + SceneBuffer.originXOffset(current, index, -164487453)) * 1326994251;
      originY = (y + current.originYOffset(index, (byte) 43)) * 198997341;
      xOffsets[0] = x + current.cornerXOffset(index, 0, 135963315);
      yOffsets[0] = y + current.cornerYOffset(index, 0, -1221687165);
      xOffsets[1] = x + current.cornerXOffset(index, 1, -1004914609);
      yOffsets[1] = y + current.cornerYOffset(index, 1, -1345190078);
      xOffsets[2] = x + current.cornerXOffset(index, 2, -1565995908);
      yOffsets[2] = y + current.cornerYOffset(index, 2, -1994118611);
      xOffsets[3] = x + current.cornerXOffset(index, 3, -598502611);
      yOffsets[3] = y + current.cornerYOffset(index, 3, -2005996905);
   }

	/**
	 * flag is not used; the values match load, but a runtime failure is rewrapped.
	 */
	public void loadChecked(SceneBuffer buf, int x, int y, int rotation, short flag) {
		try {
			size = -1959366837 * buf.size;
			int adjusted = rotation;
			adjusted += 64;
			int index = (adjusted & 0x7ff) / 128;
			originX = (x + SceneBuffer.originXOffset(buf, index, 404295365)) * 1326994251;
			originY = (y + buf.originYOffset(index, (byte) -34)) * 198997341;
			xOffsets[0] = x + buf.cornerXOffset(index, 0, 978887814);
			yOffsets[0] = y + buf.cornerYOffset(index, 0, -1343641691);
			xOffsets[1] = x + buf.cornerXOffset(index, 1, 1278501118);
			yOffsets[1] = y + buf.cornerYOffset(index, 1, -2034067163);
			xOffsets[2] = x + buf.cornerXOffset(index, 2, 892595272);
			yOffsets[2] = y + buf.cornerYOffset(index, 2, -1503962148);
			xOffsets[3] = x + buf.cornerXOffset(index, 3, 97309122);
			yOffsets[3] = y + buf.cornerYOffset(index, 3, -1207677258);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, "vv.ay(" + ')');
		}
	}
}
