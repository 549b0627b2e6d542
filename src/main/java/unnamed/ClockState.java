/*
 * Holds a single static long that TimeClock reads and writes.
 */
package unnamed;

/**
 * Last wall-clock reading seen by TimeClock.getAdjustedTime, stored times -5822879770895989929L
 * and read times -7230516611136759705L.
 */
public final class ClockState {
    static long lastTime;

    ClockState() {
    }
}
