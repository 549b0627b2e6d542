/*
 * dispatch sets busy on the event's component, hands the event to the installed runner and clears
 * busy again.
 */
package unnamed;

/**
 * Runs a queued script event now. The script interpreter itself is not part of the interface
 * engine: the client installs it (Interpreter.run) as runner. While the event runs, its component is
 * marked busy.
 */
public class EventDispatcher {
	/** Runs one script event; null until the client installs its interpreter. */
	static Runner runner;

	interface Runner {
		void run(EventBuilder event);
	}

	EventDispatcher() {
	}

	public static void dispatch(EventBuilder event, int guard) {
		ActorDef source = event.actorDef;
		if (source != null) {
			source.busy = true;
		}
		try {
			if (runner != null) {
				runner.run(event);
			}
		} finally {
			// Being in finally, this clears busy even if the runner throws; with no runner
			// installed, the flag is only set and cleared.
			if (source != null) {
				source.busy = false;
			}
		}
	}
}
