package unnamed;

/**
 * Counters of the title-screen session, cleared once the server table has loaded
 * (MenuTextUtil.resetPlayerFlags).
 */
public class SessionState {
    /** Set when the table has loaded and the session starts over. */
    static boolean pendingReset;

    /** Ticks without input. */
    static int idleTicks;

    /** Failed attempts so far. */
    static int retryCount;
}
