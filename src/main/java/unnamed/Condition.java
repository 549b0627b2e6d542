/*
 * Carries one flag, ascending, which is fixed when the condition is built.
 */
package unnamed;

/** A sort condition: the order in which VolumeMath.compare puts two name entries. */
public class Condition {
    boolean ascending;

    Condition(boolean ascending) {
        this.ascending = ascending;
    }
}
