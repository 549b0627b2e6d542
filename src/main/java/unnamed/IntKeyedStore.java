/*
 * Keeps an overlay of CacheEntry objects, keyed by int id, on top of a SparseStore. Reads check
 * the overlay first and fall back to backing.getValue when the id is absent or the map does not
 * exist yet. Writes create the HashMap on first use, add a CacheEntry for an unknown id, or
 * replace the value held by the existing entry. Iteration covers only the overlay, never the
 * backing store.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class IntKeyedStore implements ObjectList {

    final SparseStore backing;

    /**
     * Null until the first successful write; every read and iterator checks for that. Keys are
     * boxed Integers.
     */
    Map entries;

    /**
     * The stored Object is cast to int, so it must be an Integer or the cast throws
     * ClassCastException. For example, after set(7, 42), size(7) returns 42, while an id that was
     * never written is read from backing.
     */
    @Override
    public int size(int id) {

        if(entries != null) {
            CacheEntry entry = (CacheEntry) entries.get(id);

            if(null != entry){
                return (int) entry.value;
            }
        }

        return (int)backing.getValue(id,1811117369);
    }

    /**
     * val gates the write. With no map yet, a val at or above -1167715809 makes the call return
     * without storing anything. With a map and an unknown id, the same val raises
     * IllegalStateException, wrapped by ExceptionWrapper. An existing id is overwritten whatever
     * val is.
     */
    @Override
    public void insert(int id,Object obj,int val) {
        try {

            if (entries == null) {
                if (val >= -1167715809) {
                    return;
                }
                //
                // create new map for id's
                //
                entries = new HashMap();

                //
                // map our id with the object
                //
                entries.put(id,new CacheEntry(id,obj));
            } else {

                //
                // get an entry
                //
                CacheEntry entry = (CacheEntry) entries.get(id);

                if (entry == null) {
                    if (val >= -1167715809) {
                        throw new IllegalStateException();
                    }

                    //
                    // put object immediately in our map
                    //
                    entries.put(id, new CacheEntry(id, obj));
                } else {

                    //
                    // override existing entry
                    //
                    entry.value = obj;
                }
            }
        }catch(RuntimeException exception){
            throw ExceptionWrapper.wrapException(exception,"wy.ag("+')');
        }
    }


    @Override
    public Iterator iterator() {

        try {
            //
            // No map yet: return an empty iterator
            //
            if (null == entries) {
                return Collections.emptyList().iterator();
            } else {
                //
                // Get our values and return the appropriate iterator
                //
                return entries.values().iterator();
            }
        }catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "wy.iterator("+')');
        }
    }

    public IntKeyedStore(SparseStore backing) {
        this.backing = backing;
    }

    /**
     * Same result as iterator, without the exception wrapping.
     */
    public Iterator iterateEntries(){

        if (null == entries) {
            return Collections.emptyList().iterator();
        } else {
            return entries.values().iterator();
        }
    }

    @Override
    public int findIndex(int id,byte val)
    {
        try {
            if (entries != null) {

                if(val == 0){
                    throw new IllegalStateException();
                }

                CacheEntry entry = (CacheEntry) entries.get(id);

                if (null != entry) {
                    if (val == 0) {
                        throw new IllegalStateException();
                    }

                    return (int) entry.value;
                }
            }

            return (int) backing.getValue(id, 1268913925);
        }catch (RuntimeException exception){
            throw ExceptionWrapper.wrapException(exception,"wy.ak("+')');
        }
    }

    @Override
    public void set(int key,Object object)
    {
        if (entries == null) {
            //
            // create new map
            //
            entries = new HashMap();

            //
            // immediately insert object into our map
            //
            entries.put(key,new CacheEntry(key,object));
        } else {

            //
            // get an entry
            //
            CacheEntry entry = (CacheEntry) entries.get(key);

            if (entry == null) {

                //
                // put object immediately in our map
                //
                entries.put(key, new CacheEntry(key,object));
            } else {

                //
                // override existing entry
                //
                entry.value = object;
            }
        }
    }

    @Override
    public void addLast(int key,Object object)
    {
        if (entries == null) {
            //
            // create new map
            //
            entries = new HashMap();

            //
            // immediately insert object into our map
            //
            entries.put(key,new CacheEntry(key,object));
        } else {

            //
            // get an entry
            //
            CacheEntry entry = (CacheEntry) entries.get(key);

            if (entry == null) {

                //
                // put object immediately in our map
                //
                entries.put(key, new CacheEntry(key,object));
            } else {

                //
                // override existing entry
                //
                entry.value = object;
            }
        }
    }

    @Override
    public void addFirst(int key,Object object)
    {
        if (entries == null) {
            //
            // create new map
            //
            entries = new HashMap();

            //
            // immediately insert object into our map
            //
            entries.put(key,new CacheEntry(key,object));
        } else {

            //
            // get an entry
            //
            CacheEntry entry = (CacheEntry) entries.get(key);

            if (entry == null) {

                //
                // put object immediately in our map
                //
                entries.put(key, new CacheEntry(key,object));
            } else {

                //
                // override existing entry
                //
                entry.value = object;
            }
        }
    }
}
