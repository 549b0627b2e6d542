package unnamed;

public class TypeRegistry {
   static final TypeRegistry NONE = new TypeRegistry(0);
   static Entry[] entries;
   final int code;
   public static final int MAX_LENGTH = 46;
   static final TypeRegistry ALL = new TypeRegistry(1);

   /**
    * Cache first; on a miss, file id of group 8 is fetched. A definition is cached even when no
    * bytes come back, so a missing id yields a default definition and is not fetched again.
    */
   public static Definition loadEntry(int id, int guard) {
      try {
         Definition definition = (Definition)LruCache.get(Definition.typeKey, id);
         if (definition != null) {
            if (guard <= -997211804) {
               throw new IllegalStateException();
            } else {
               return definition;
            }
         } else {
            byte[] data = FileStore.store.getFile(8, id, 584982574);
            definition = new Definition();
            if (null != data) {
               if (guard <= -997211804) {
                  throw new IllegalStateException();
               }

               definition.decode(new ByteStream(data), 1588184676);
            }

            LruCache.put(Definition.typeKey, definition, id);
            return definition;
         }
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "gx.ak(" + ')');
      }
   }

   /**
    * Returns 0 for an unknown bank or a negative index; an index past the end returns 0 only when
    * guard is 1650349489 and throws otherwise.
    */
   static int getArrayValue(int bankId, int index, int guard) {
      try {
         ItemBank bank = (ItemBank)ItemBank.bankCache.get(bankId);
         if (null == bank) {
            return 0;
         } else {
            if (index >= 0) {
               if (index < bank.quantities.length) {
                  return bank.quantities[index];
               }

               if (guard != 1650349489) {
                  throw new IllegalStateException();
               }
            }

            return 0;
         }
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "gx.ag(" + ')');
      }
   }

   TypeRegistry(int value) {
      this.code = value * 2139838905;
   }
}
