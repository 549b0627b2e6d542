/*
 * A single static stamp of when the message log last changed.
 */
package unnamed;

/** When the message log last changed, so views know to redraw and rescroll. */
public class ScrollState {
    /** client.cycle as stored (read it ×-1675823537) at the last change. */
    static int changedAt;

    static void setCountStatic(int cycle, int guard) {
        // Keeps the cycle exactly as passed, already in its scaled form.
        changedAt = cycle;
    }
}
