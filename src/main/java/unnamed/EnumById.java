/*
 * Three fixed instances, NONE, SOLID and OUTLINE, are built from ids 0, 1 and 2, with each id
 * stored scaled by the constructor. The fromId variants share one body: each builds a fresh
 * three-element array, scans it in order and returns the first instance whose id, read through the
 * lookup multiplier, equals the argument. setLocation is unrelated and only sets two fields on a
 * LocationHolder.
 */
package unnamed;

public class EnumById {
   static final EnumById NONE = new EnumById(0);
   public static final EnumById SOLID = new EnumById(1);
   static final EnumById OUTLINE = new EnumById(2);
   public final int id;

   public static EnumById fromIdA(int id) {
      EnumById[] values = new EnumById[]{NONE, SOLID, OUTLINE};

      for(int i = 0; i < values.length; ++i) {
         EnumById value = values[i];
         if (id == value.id * -967501787) {
            return value;
         }
      }

      // An id that matches none of the three instances gives null, so callers must check for it.
      return null;
   }

   public static EnumById fromIdB(int id) {
      EnumById[] values = new EnumById[]{NONE, SOLID, OUTLINE};

      for(int i = 0; i < values.length; ++i) {
         EnumById value = values[i];
         if (id == value.id * -967501787) {
            return value;
         }
      }

      return null;
   }

   public static EnumById fromIdC(int id) {
      EnumById[] values = new EnumById[]{NONE, SOLID, OUTLINE};

      for(int i = 0; i < values.length; ++i) {
         EnumById value = values[i];
         if (id == value.id * -967501787) {
            return value;
         }
      }

      return null;
   }

   public static void setLocation(LocationHolder holder, int locationIndex, BoundedValue bounds) {
      if (holder == null) {
         holder.applyLocation(locationIndex, bounds);
      } else {
         holder.locationIndex = locationIndex;
         holder.bounds = bounds;
      }
   }

   public static EnumById fromIdD(int id) {
      EnumById[] values = new EnumById[]{NONE, SOLID, OUTLINE};

      for(int i = 0; i < values.length; ++i) {
         EnumById value = values[i];
         if (id == value.id * -967501787) {
            return value;
         }
      }

      return null;
   }

   EnumById(int id) {
      // Stored scaled; only the fromId lookups read it, each through the -967501787 multiplier.
      this.id = -597081171 * id;
   }

   public static EnumById fromIdE(int id) {
      EnumById[] values = new EnumById[]{NONE, SOLID, OUTLINE};

      for(int i = 0; i < values.length; ++i) {
         EnumById value = values[i];
         if (id == value.id * -967501787) {
            return value;
         }
      }

      return null;
   }
}
