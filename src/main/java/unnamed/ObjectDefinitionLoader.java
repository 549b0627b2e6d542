/*
 * Holds its own 64-entry LruCache with two methods that empty it. It also has a lookup that builds
 * an ObjectDefinition the same way as ObjectDefinition.getDefinition, except for a guard argument.
 * That lookup uses ObjectDefinition.objectCache, not this class's cache. The constructor throws,
 * so only the static members are usable.
 */
package unnamed;

public class ObjectDefinitionLoader extends ListNode {
  public static final int cacheLimit = 4194304;
  public static final int CACHE_LEVEL_C = 16;
  static LruCache cache;
  static Archive dataLoader;
  static final int CACHE_LEVEL_B = 2;
  static final int CACHE_LEVEL_A = 2;
  static final String realmName = "oldschool";

  static {
    cache = new LruCache(64);
  }

  static int getDataLength(int check) {
    try {
      // Reports the length of the shared SharedBuffers.data array.
      return SharedBuffers.data.length;
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, "ou.az(" + ')');
    }
  }

  public static void clearCache() {
    cache.clear();
  }

  public static ObjectDefinition loadObjectDefinition(int id, int check) {
    try {
      ObjectDefinition definition = (ObjectDefinition) LruCache.get(ObjectDefinition.objectCache, id);
      if (definition != null) {
        return definition;
      } else {
        byte[] data = StatKeys.configArchive.getFile(13, id, 584982574);
        definition = new ObjectDefinition();
        definition.definitionId = id * 1768303099;
        if (data != null) {
          // When file data exists, check must be below -702845763. Otherwise the wrapped
          // IllegalStateException ends the call before decoding, and nothing is cached.
          if (check >= -702845763) {
            throw new IllegalStateException();
          }

          definition.decode(new ByteStream(data), (byte) 17);
        }

        LruCache.put(ObjectDefinition.objectCache, definition, id);
        return definition;
      }
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, "ou.ak(" + ')');
    }
  }

  public static void clearCacheAlt() {
    cache.clear();
  }

  ObjectDefinitionLoader() throws Throwable {
    throw new Error();
  }

  /** A table of int pairs; ArrayUtil.readTable reads the first int of pair i. Nothing fills it yet. */
  static int[] entries;

  /** The config archive the definitions of ClientUtils.loadObjectDefinition come from (as StatKeys.configArchive); set at start-up. */
  static Archive source;
}
