package unnamed;

public class TypeRegistry {
   static final TypeRegistry NONE = new TypeRegistry(0);
   static Entry[] entries;
   final int code;
   public static final int MAX_LENGTH = 46;
   static final TypeRegistry ALL = new TypeRegistry(1);

   /**
    * Cache first; on a miss, file var0 of group 8 is fetched. A definition is cached even when no
    * bytes come back, so a missing id yields a default definition and is not fetched again.
    */
   public static Definition loadEntry(int var0, int var1) {
      try {
         Definition var2 = (Definition)LruCache.get(Definition.typeKey, var0);
         if (var2 != null) {
            if (var1 <= -997211804) {
               throw new IllegalStateException();
            } else {
               return var2;
            }
         } else {
            byte[] var3 = FileStore.store.getFile(8, var0, 584982574);
            var2 = new Definition();
            if (null != var3) {
               if (var1 <= -997211804) {
                  throw new IllegalStateException();
               }

               var2.decode(new ByteStream(var3), 1588184676);
            }

            LruCache.put(Definition.typeKey, var2, var0);
            return var2;
         }
      } catch (RuntimeException var5) {
         throw ExceptionWrapper.wrapException(var5, "gx.ak(" + ')');
      }
   }

   /**
    * Returns 0 for an unknown bank or a negative index; an index past the end returns 0 only when
    * var2 is 1650349489 and throws otherwise.
    */
   static int getArrayValue(int var0, int var1, int var2) {
      try {
         ItemBank var3 = (ItemBank)ItemBank.bankCache.get(var0);
         if (null == var3) {
            return 0;
         } else {
            if (var1 >= 0) {
               if (var1 < var3.quantities.length) {
                  return var3.quantities[var1];
               }

               if (var2 != 1650349489) {
                  throw new IllegalStateException();
               }
            }

            return 0;
         }
      } catch (RuntimeException var4) {
         throw ExceptionWrapper.wrapException(var4, "gx.ag(" + ')');
      }
   }

   TypeRegistry(int var1) {
      this.code = var1 * 2139838905;
   }
}
