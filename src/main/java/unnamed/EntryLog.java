/*
 * Forwards a log line to ComponentCache.registerComponent, passing sender before text; guard is
 * not used.
 */
package unnamed;

/** Adds a line to the message log. */
public class EntryLog {
    /** A line of the given type from name; sender is the channel it came through (null: none). */
    static void add(int type, String name, String text, String sender, int guard) {
        ComponentCache.registerComponent(type, name, sender, text);
    }
}
