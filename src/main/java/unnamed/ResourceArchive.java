/*
 * put overwrites an earlier id for the same name, and a -1 from idOf for a missing name can't be
 * told apart from a stored -1.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Resource ids by name, as an archive index lists them. */
public class ResourceArchive {
    final Map<String, Integer> ids = new HashMap<>();

    public void put(String name, int id) {
        ids.put(name, id);
    }

    /** The id listed under name, or -1. */
    public int idOf(String name) {
        Integer id = ids.get(name);
        return id == null ? -1 : id;
    }
}
