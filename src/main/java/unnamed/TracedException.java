/*
 * Wraps a failure with the chain of method tags it crossed, and builds its message from both.
 */
package unnamed;

/**
 * The exception thrown out of tagged methods: the original cause plus a trace of the method tags
 * it passed through, built up by ExceptionWrapper.wrapException.
 */
public class TracedException extends RuntimeException {
    public String trace;

    public TracedException(Throwable cause, String trace) {
        super(cause);
        this.trace = trace;
    }

    @Override
    public String getMessage() {
        // With trace "a.b" and cause java.io.IOException the message is "a.b |
        // java.io.IOException"; an empty trace shows only the cause.
        return trace.length() == 0 ? String.valueOf(getCause()) : trace + " | " + getCause();
    }
}
