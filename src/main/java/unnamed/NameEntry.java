/*
 * Holds a current and a previous Key for list entries. Every comparison entry point funnels into
 * compareNames, which compares current names only. Overriding compareNames therefore changes the
 * order used by all of them. setNamesAndNotify is the setter, and it turns an invalid previous
 * name into null.
 */
package unnamed;

/**
 * A named list entry (friend, ignore, chat player): its current name and the name it had before
 * (null when none), ordered by current name. Subclasses may order by something else.
 * Also the script ops 2500..2599.
 */
public class NameEntry implements Comparable, net.runelite.api.Nameable {
    Key currentName;
    Key previousName;

    NameEntry() {
    }

    public String getName() {
        // getName and getPrevName give null rather than failing when the Key is absent.
        return currentName == null ? null : currentName.getName();
    }

    public String getPrevName() {
        return previousName == null ? null : previousName.getName();
    }

    public int compareNames(NameEntry other, int extra) {
        // extra is unused; both current names must be set.
        return currentName.compareTo(other.currentName);
    }

    @Override
    public int compareTo(Object other) {
        return compareNames((NameEntry) other, 0);
    }

    public int compareTo(net.runelite.api.Nameable other) {
        // The argument is cast to NameEntry, so any other Nameable type throws ClassCastException.
        return compareTo((Object) other);
    }

    public int compareNameTo(Object other) {
        return compareNames((NameEntry) other, 0);
    }

    public int compareCurrentNameTo(NameEntry other) {
        return compareNames(other, 0);
    }

    public int compareCurrent(NameEntry other) {
        return compareNames(other, 0);
    }

    /** Gives the entry its names; a previous name with no letters or digits (empty) is none. */
    static void setNamesAndNotify(NameEntry entry, Key name, Key previous, byte guard) {
        entry.currentName = name;
        // A previous Key that fails isValid(0) is stored as null, so getPrevName then returns
        // null.
        entry.previousName = previous == null || !previous.isValid(0) ? null : previous;
    }

    /** Script ops 2500..2599; none is handled here, so 2 (unknown op) comes back. */
    static int executeRange2500(int handler, ClientScript script, boolean opt, int guard) {
        // All arguments are ignored.
        return 2;
    }

    /** The current name of entry (the Key the lists index it by). */
    static Key currentNameOf(NameEntry entry, int guard) {
        // Returns the Key object itself, the same one getCurrentNameObj gives.
        return entry.currentName;
    }

    public Key getCurrentNameObj() {
        return currentName;
    }

    /**
     * Called when the entry's names were changed by its list (EntryCollection.registerEntry takes
     * a previous name away from it); nothing to do here.
     */
    void postNameChanged(int guard) {
    }
}
