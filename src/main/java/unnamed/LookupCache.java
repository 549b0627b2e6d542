/*
 * loadAll and loadAllChecked map each requested FontName to its CachedEntry. Each reads the shared
 * cache first; on a miss it calls CacheLoader.load with both archives and the name's stateId and
 * stores any non-null result. A name whose load returns null is left out of the result and is
 * loaded again on the next call. The remaining static methods act on unrelated arguments.
 */
package unnamed;

import java.util.HashMap;

import javax.net.ssl.HandshakeCompletedListener;

import net.runelite.api.worldmap.WorldMap;

/**
 * Memoizes CacheLoader results per FontName. Nothing is ever evicted.
 */
public class LookupCache {

    public static final int LOADER_COUNT = 3;

    Archive primaryLoader;
    /**
     * Keyed by FontName itself, so hits depend on its equals and hashCode.
     */
    HashMap cache;
    Archive fallbackLoader;

    /**
     * Same as loadAll, except that val 1332383725 raises IllegalStateException, wrapped, at the
     * first name. An empty array returns an empty map without checking val.
     */
    public HashMap loadAllChecked(FontName[] rule_set,int val)
    {
        try {
            HashMap loaded = new HashMap();

            for (FontName set : rule_set) {
                if(val == 1332383725){
                    throw new IllegalStateException();
                }

                if (cache.containsKey(set)) {
                    if(val == 1332383725){
                        throw new IllegalStateException();
                    }

                    loaded.put(set, cache.get(set));
                } else {
                    CachedEntry entry = CacheLoader.load(fallbackLoader, primaryLoader, set.stateId, "", -1365021196);

                    if(null != entry){
                        if(val == 1332383725){
                            throw new IllegalStateException();
                        }

                        cache.put(set,entry);
                        loaded.put(set,entry);
                    }
                }
            }

            return loaded;
        }catch(RuntimeException exception){
            throw ExceptionWrapper.wrapException(exception, "xc.ak("+')');
        }

    }

    public static void openOutput(javax.net.ssl.SSLSocket connection, HandshakeCompletedListener listener) {

        try {
            if (connection == null) {
                connection.getOutputStream();
            }

        } catch (Throwable throwable) {
            // Any Throwable, including a checked IOException, leaves unchanged through rethrow.
            throw rethrow(throwable);
        }
    }

    public HashMap loadAll(FontName[] states){
        HashMap loaded = new HashMap<>();

        // A name repeated in the array is loaded at most once: the first occurrence stores it, and
        // the second is a cache hit.
        for(FontName state: states){

            if(cache.containsKey(state)){

                //
                // Found entry locally
                //
                loaded.put(state,cache.get(state));
            }else{

                //
                // Entry was not found
                //
                CachedEntry entry = CacheLoader.load(fallbackLoader,primaryLoader,state.stateId,"",-1751839764);

                if(null != entry){
                    cache.put(state,entry);
                    loaded.put(state,entry);
                }
            }
        }

        return loaded;
    }

    public static void markDirty(Handle handle){
        if(handle == null){
            ((WorldMap)handle).getWorldMapRenderer();
        }
        handle.dirtyFlag = 702894342;
    }

    public LookupCache(Archive fallback, Archive primary) {
        this.fallbackLoader = fallback;
        this.primaryLoader = primary;
        // The fallback archive is passed first to CacheLoader.load, the primary second.
        cache = new HashMap();
    }

    /**
     * The cast to T is erased, so the original Throwable is thrown as it is. The declared
     * RuntimeException return is never produced; it only lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

}
