/*
 * Measures one elapsed time with System.nanoTime, and separately appends rows to the client menu.
 * A counter starts at construction and stop fixes its interval; addMenuEntry fills every parallel
 * menu array at the next free row and then raises the count.
 */
package unnamed;

/**
 * Times a stretch of the login (states 20 and 40 keep it running). tickValue is the clock reading
 * taken when the connection was lost (AsyncLoader).
 */
public class TickCounter {
    static TickCounter current;
    static int tickValue;

    final long startedAt = System.nanoTime();
    /**
     * -1 marks a counter still running; stop writes it only while it is negative, so a second stop
     * keeps the first reading.
     */
    long elapsedNanos = -1L;

    /** Stops the counter; the time since it started is kept in elapsedNanos. */
    void stop(byte guard) {
        if (elapsedNanos < 0L) {
            elapsedNanos = System.nanoTime() - startedAt;
        }
    }

    /**
     * Adds a row on top of client.menu (the arrays hold plain values). A full menu takes no more
     * rows.
     */
    static void addMenuEntry(String action, String target, int opcode, int identifier, int argument0, int argument1, int itemId, boolean shiftClick, int worldViewId, int guard) {
        Menu menu = client.menu;
        // optionCount is kept multiplied: this factor yields the plain row count, and the write at
        // the end re-multiplies with its paired factor, so the two factors must change together.
        int row = menu.optionCount * -930898849;
        if (row >= Menu.CAPACITY) {
            return;
        }
        menu.actions[row] = action;
        menu.targets[row] = target;
        menu.opcodes[row] = opcode;
        menu.identifiers[row] = identifier;
        menu.arguments0[row] = argument0;
        menu.arguments1[row] = argument1;
        menu.itemIds[row] = itemId;
        menu.shiftClicks[row] = shiftClick;
        menu.worldViewIds[row] = worldViewId;
        menu.optionCount = (row + 1) * 1120518047;
    }
}
