/*
 * Plain data with no ordering of its own; SortComparator reads both fields.
 */
package unnamed;

/** An entry sorted by SortComparator: a name, then an id to break ties. */
public class SortEntry {
    String name;
    int id;
}
