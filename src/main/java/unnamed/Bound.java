/*
 * Holds the two ends of a fixed range. The constructor stores value multiplied by a factor, so
 * readers must apply the matching factor.
 */
package unnamed;

/**
 * The ends of the range ClientState.isWithinBounds accepts (inclusive): the object kinds of walls,
 * 0 to 3 (TextSelection.paintRun takes those and the kinds from 9 up). value is read times
 * -248030491.
 */
public class Bound {
    static final Bound LOWEST = new Bound(0);
    static final Bound HIGHEST = new Bound(3);

    final int value;

    Bound(int value) {
        this.value = value * 442356461;
    }
}
