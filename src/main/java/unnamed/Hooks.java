/*
 * One shared Hooks instance carries a tick callback that can be replaced. The field is public and
 * mutable so that a host can swap it.
 */
package unnamed;

/**
 * The host's per-tick hook: EventQueue.flushPending calls tickHandler.afterClientTick once all of a
 * tick's events are posted. The program's start may install the host's handler; the default does
 * nothing.
 */
public final class Hooks {

	public static final Hooks instance = new Hooks();

	/** Runs after each client tick. */
	public interface TickHandler {
		void afterClientTick();
	}

	/**
	 * Starts as a lambda that does nothing, so the field is not null unless something sets it to
	 * null.
	 */
	public TickHandler tickHandler = () -> {
	};
}
