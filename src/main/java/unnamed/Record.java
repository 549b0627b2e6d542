/*
 * Holds one int that is kept encoded; decode it before use.
 */
package unnamed;

/** One int value, stored encoded: read it ×-822500177 (ComponentCache.getValue). */
public class Record {
    int value;
}
