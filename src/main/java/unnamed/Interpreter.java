package unnamed;

/** Debug switches of the client. */
public class Interpreter {
    /** When set, debug model draws (AnimationState.renderModel) are carried out. Off by default. */
    static boolean debugEnabled;

    static boolean isDebugEnabled(int check) {
        return debugEnabled;
    }
}
