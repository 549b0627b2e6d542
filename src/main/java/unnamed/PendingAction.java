/*
 * Holds one script-queued component action, along with a sleep helper for polling threads.
 */
package unnamed;

/**
 * An action a script queued on a component: option op (1..10) of component componentId (child
 * childIndex, -1 for the component itself), with the component's value and, for op 2929, the
 * script's arguments.
 */
public class PendingAction {
    final int op;
    final int componentId;
    final int childIndex;
    final int value;
    Object[] arguments;

    PendingAction(int op, int componentId, int childIndex, int value) {
        this.op = op;
        this.componentId = componentId;
        this.childIndex = childIndex;
        this.value = value;
    }

    /** Pauses the calling thread (RestQueryCallable polls with it); an interrupt ends the pause early and stays set. */
    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restoring the flag lets the caller still see the interrupt after the pause ends.
            Thread.currentThread().interrupt();
        }
    }
}
