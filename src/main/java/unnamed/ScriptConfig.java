/*
 * Counts setting changes: each call to changed raises the revision that components compare with
 * the value they last saw.
 */
package unnamed;

/**
 * The client settings a component of type 11 is checked against before its children are
 * rebuilt (ActorDef.isVisibleTo). ScriptHost.getScriptConfig gives the client's one instance.
 */
public class ScriptConfig {
	/** Bumped whenever a setting changes; a component rebuilds when it saw an older value. */
	int revision;

	void changed() {
		this.revision++;
	}
}
