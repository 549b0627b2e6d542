/*
 * Static clock access that forwards to TimeClock.getAdjustedTime; its guard argument is ignored.
 */
package unnamed;

/**
 * The client's clock: milliseconds that never run backwards (TimeClock.getAdjustedTime).
 */
public final class GameClock {

    GameClock() {
    }

    public static long now(byte guard) {
        return TimeClock.getAdjustedTime((short) 134);
    }
}
