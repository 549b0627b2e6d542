/*
 * Holds one raw HashMap, with unchecked Object keys and values and no synchronisation.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Strings by int key (ComponentCache.putString fills it). */
public class StringTable {
    final Map values = new HashMap();
}
