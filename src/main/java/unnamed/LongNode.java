/*
 * Wraps one immutable string so it can be stored as a hash-table node.
 */
package unnamed;

/** A hash-table node holding one string param (EntryList.readEntries, type 1). */
public class LongNode extends SceneEntity {
    public final String value;

    public LongNode(String value) {
        this.value = value;
    }
}
