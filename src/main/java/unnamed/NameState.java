/*
 * Single static string slot written by IndexedClanEntry.setDecodedName; it is null until first
 * set.
 */
package unnamed;

/** The last name IndexedClanEntry.setDecodedName stripped of its hash part. */
public class NameState {
    static String decodedName;
}
