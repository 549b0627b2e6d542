/*
 * Holds one text plus an optional state condition, which matches tests.
 */
package unnamed;

/**
 * One option text of a MenuOptions group. As an override it applies while state[stateIndex]
 * equals stateValue (always when stateIndex is -1).
 */
public class MenuOption {
    String text;
    int stateIndex = -1;
    int stateValue;

    MenuOption(String text) {
        this.text = text;
    }

    boolean matches(int[] state) {
        // A null state, or a stateIndex past its end, fails the condition. With stateIndex 2 and
        // stateValue 5, the state {0, 0, 5} matches but {0, 0} does not.
        return stateIndex < 0 || (state != null && stateIndex < state.length && state[stateIndex] == stateValue);
    }
}
