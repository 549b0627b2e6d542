/*
 * Holds one static flag marking that an update is waiting.
 */
package unnamed;

/** Set when an update is due (RankComparator.resetHandler); whoever does the update clears it. */
public class UpdateState {
    static boolean pending;
}
