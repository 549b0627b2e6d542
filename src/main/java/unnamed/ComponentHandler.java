/*
 * Defines the three callbacks that a content-type-1400 component handler implements; the six
 * default methods are alternative entry points that forward their arguments unchanged, so an
 * implementer writes only emitAction, emitTransition and emitState.
 */
package unnamed;

/**
 * The handler of components with content type 1400, which the client draws and drives itself (a
 * map view inside an interface). The engine reports the pointer over the component, the box it
 * is drawn in, and the pointer's press and hold state on it.
 */
public interface ComponentHandler {
	/** The pointer at (pointerX, pointerY), inside the box or not; the box at (x, y), width by height. */
	void emitAction(int pointerX, int pointerY, boolean inside, int x, int y, int width, int height, int guard);

	/** The box at (x, y), width by height, drawn while the pointer is at (pointerX, pointerY). */
	void emitTransition(int x, int y, int width, int height, int pointerX, int pointerY, int guard);

	/** Whether the pointer holds a press on the component and whether it clicked it this frame. */
	void emitState(int pointerX, int pointerY, boolean held, boolean clicked, int guard);

	/**
	 * drawMap and processMouse both pass straight to emitAction, so the same code runs whichever
	 * name the engine calls.
	 */
	default void drawMap(int pointerX, int pointerY, boolean inside, int x, int y, int width, int height, int guard) {
		emitAction(pointerX, pointerY, inside, x, y, width, height, guard);
	}

	default void processMouse(int pointerX, int pointerY, boolean inside, int x, int y, int width, int height, int guard) {
		emitAction(pointerX, pointerY, inside, x, y, width, height, guard);
	}

	/**
	 * drawMarker and processClick both pass to emitTransition; in these signatures the box comes
	 * before the pointer, unlike in emitAction.
	 */
	default void drawMarker(int x, int y, int width, int height, int pointerX, int pointerY, int guard) {
		emitTransition(x, y, width, height, pointerX, pointerY, guard);
	}

	default void processClick(int x, int y, int width, int height, int pointerX, int pointerY, int guard) {
		emitTransition(x, y, width, height, pointerX, pointerY, guard);
	}

	/**
	 * handleMouse and processButtons both pass to emitState, with held and clicked kept in the
	 * same order.
	 */
	default void handleMouse(int pointerX, int pointerY, boolean held, boolean clicked, int guard) {
		emitState(pointerX, pointerY, held, clicked, guard);
	}

	default void processButtons(int pointerX, int pointerY, boolean held, boolean clicked, int guard) {
		emitState(pointerX, pointerY, held, clicked, guard);
	}
}
