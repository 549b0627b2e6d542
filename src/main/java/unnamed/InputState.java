/*
 * One shared listener holds a queue of pending key events that clear empties. A separate static
 * flag, false by default, filters menu entries.
 */
package unnamed;

/** The keyboard listener whose pending key events ClientState.clearKeyState drops. */
public class InputState {
    static final InputState listener = new InputState();

    final java.util.ArrayDeque<java.awt.event.KeyEvent> pending = new java.util.ArrayDeque<>();

    void clear(byte guard) {
        pending.clear();
    }

    /** While set, "use item" and spell entries are left out of the menu. */
    static boolean disabled;
}
