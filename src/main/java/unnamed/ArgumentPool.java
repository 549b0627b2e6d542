/*
 * create returns the running event's argument array itself, not a new array, so changes through
 * either reference are shared.
 */
package unnamed;

/** Makes the argument arrays scripts hand to queued actions. */
public class ArgumentPool {
    ArgumentPool() {
    }

    /** The arguments of the script event running (Interpreter.arguments). */
    static Object[] create(int guard) {
        return Interpreter.arguments;
    }
}
