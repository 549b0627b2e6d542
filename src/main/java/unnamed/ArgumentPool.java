package unnamed;

/** Makes the argument arrays scripts hand to queued actions. */
public class ArgumentPool {
    ArgumentPool() {
    }

    /** A new, empty argument array. */
    static Object[] create(int guard) {
        return new Object[0];
    }
}
