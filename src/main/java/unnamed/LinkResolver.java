/*
 * A single method that maps a group id and a child id to the BitUtil they point to.
 */
package unnamed;

/** Finds what a (group, child) pair of a Handle points to (NamedClanEntry.resolveLink). */
public interface LinkResolver {
    BitUtil resolve(int groupId, int childId, byte guard);
}
