/*
 * One shared instance; current ignores its argument and always returns CURRENT.
 */
package unnamed;

/** The context an action is dispatched in; current is the running client's own. */
public class DispatchContext {
    static final DispatchContext CURRENT = new DispatchContext();

    static DispatchContext current(int check) {
        return CURRENT;
    }
}
