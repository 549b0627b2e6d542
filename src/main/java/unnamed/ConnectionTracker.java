/*
 * Carries a single encoded int count and nothing else.
 */
package unnamed;

/**
 * A tracked count, stored times 532843221 (the inverse of 1189633661) and read by
 * TimeClock.getScaledValue.
 */
public class ConnectionTracker {
    int value;
}
