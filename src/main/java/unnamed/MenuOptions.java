/*
 * addGroup grows the three lists in step, so one group index reaches the group's name, entries and
 * overrides alike. findOverrideIndex then searches one group's overrides by key.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Groups of option texts. entries holds each group's MenuOption list; overrides holds, per group,
 * a HashMap from a key to a list of MenuOptions that replace the plain entry while their state
 * condition holds.
 */
public class MenuOptions {
    final ArrayList<String> groups = new ArrayList<>();
    final ArrayList<ArrayList<MenuOption>> entries = new ArrayList<>();
    final ArrayList<HashMap<Integer, ArrayList<MenuOption>>> overrides = new ArrayList<>();

    /** Adds an empty group and returns its index. */
    int addGroup(String name) {
        groups.add(name);
        entries.add(new ArrayList<>());
        overrides.add(new HashMap<>());
        // Indices run from 0 in the order groups are added; a duplicate name still gets a separate
        // group.
        return groups.size() - 1;
    }

    /** The index of the first override of group for key whose condition holds in state, or -1. */
    static int findOverrideIndex(MenuOptions table, int group, int key, int[] state, int guard) {
        // A group index outside the lists throws. A key with no override list gives -1.
        ArrayList<MenuOption> list = table.overrides.get(group).get(key);
        if (list == null) {
            return -1;
        }
        // List order decides: the first matching option wins, and an option with stateIndex -1
        // matches any state.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).matches(state)) {
                return i;
            }
        }
        return -1;
    }
}
