/*
 * One mutable static slot, null until it is first set.
 */
package unnamed;

/** The resource the client currently works with (EntryCollection.setCurrentResource sets it). */
public class ResourceRegistry {
    static ClientResource current;
}
