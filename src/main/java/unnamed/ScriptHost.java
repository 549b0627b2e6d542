/*
 * Declares five getters the client supplies. Every default method only forwards to one of them, so
 * an implementation has to provide just those five.
 */
package unnamed;

/**
 * What the interface engine (EntityRenderer) asks of the running client: its event counters, the
 * keyboard, the per-frame key snapshot, the settings that decide whether a component is shown,
 * and the handler of the content-type-1400 components. The program's start class implements it.
 */
public interface ScriptHost {
	EventQueue getEventQueue(int guard);

	KeyboardState getKeyState(int guard);

	ListState getListState(int guard);

	ScriptConfig getScriptConfig(int guard);

	ComponentHandler getComponentHandler(int guard);

	// Other names the engine calls these by.

	default EventQueue getEvents(int guard) {
		return getEventQueue(guard);
	}

	/**
	 * getKeyboard and getBitmap both return the list state, not the KeyboardState that getKeyState
	 * gives.
	 */
	default ListState getKeyboard(int guard) {
		return getListState(guard);
	}

	default ListState getBitmap(int guard) {
		return getListState(guard);
	}

	/**
	 * getSceneBuilder and getConfig both return the same ScriptConfig as getScriptConfig.
	 */
	default ScriptConfig getSceneBuilder(int guard) {
		return getScriptConfig(guard);
	}

	default ScriptConfig getConfig(int guard) {
		return getScriptConfig(guard);
	}

	/**
	 * getMinimap and getRenderer both forward to getComponentHandler.
	 */
	default ComponentHandler getMinimap(int guard) {
		return getComponentHandler(guard);
	}

	default ComponentHandler getRenderer(int guard) {
		return getComponentHandler(guard);
	}
}
