/*
 * Drag state for the interface. start records the dragged component, its area and the press, and
 * poll runs at each frame start. tick counts the frames of the drag, setPosition and focusNode
 * record where the area and the dragged component were drawn, and clear or endDrag stops the drag.
 * The ints below the frame section are stored scaled, so they must be read through their getters.
 * The later block of methods are second names that each forward to one method above.
 */
package unnamed;

/**
 * The drag in progress on the interface: the component being dragged, the component it is dragged
 * within, and where the press started.
 */
public class ScriptInput {
	/** The component being dragged. */
	ActorDef dragged;

	/** The component the drag moves within (the dragged one's ancestor or fallback). */
	ActorDef area;

	int startX;
	int startY;

	/** True while a drag is in progress. */
	boolean active;

	/** Cycles the drag has lasted; read ×-475758883. */
	public int length;

	public ScriptInput() {
	}

	/** Ends the drag. */
	public void clear(int guard) {
		this.dragged = null;
		this.area = null;
		this.active = false;
	}

	/** Forgets the press position and the drag length. */
	public static void reset(ScriptInput input, int guard) {
		// Leaves active, dragged and area alone, so a drag in progress keeps going.
		input.startX = 0;
		input.startY = 0;
		input.length = 0;
	}

	public ActorDef target(int guard) {
		return this.area;
	}

	public ActorDef current(byte guard) {
		return this.dragged;
	}

	/**
	 * isBusy, isValid and isActive all report the same active flag.
	 */
	public boolean isBusy(byte guard) {
		return this.active;
	}

	/** Starts dragging def within target from the press at (x, y), an offset in def. */
	public void start(ActorDef def, ActorDef target, int x, int y, int guard) {
		this.dragged = def;
		this.area = target;
		this.startX = x;
		this.startY = y;
		// The same press offset goes into offsetX and offsetY in scaled form, while startX and
		// startY keep it plain.
		this.offsetX = x * -514459253;
		this.offsetY = y * 1231636853;
		// Copies the area's last recorded drawn position into the bounds; the drag length starts
		// again at 0.
		this.boundsX = target.drawnX * 361558325;
		this.boundsY = target.drawnY * 259007633;
		this.length = 0;
		this.active = true;
	}

	// ---- the drag as the interface engine drives it each frame (EntityRenderer) ----
	// The ints are stored times the inverse of the factor they are read with: offsetX ×44361251,
	// offsetY ×-475758883 (the press offset in the dragged component, set with startX/startY),
	// boundsX ×1130404125, boundsY ×-209707919 (where the area was drawn), originX ×-1758852969,
	// originY ×-1926925911 (where the dragged component was drawn), pressTicks ×-644733619.

	int offsetX;
	int offsetY;
	int boundsX;
	int boundsY;
	int originX;
	int originY;
	int pressTicks;

	/** True while the press has not left the dragged component's dead zone. */
	boolean dragging = true;

	/** The component under the pointer that takes the drop, found anew each frame. */
	ActorDef dropTarget;

	/** Frame start: the drop target is looked for again; without a drag the drag state is fresh. */
	public static void poll(ScriptInput input, int guard) {
		input.dropTarget = null;
		// Only when no drag is active are the frame count and the dead-zone flag reset, so during
		// a drag they carry across frames.
		if (!input.active) {
			input.pressTicks = 0;
			input.dragging = true;
		}
	}

	/** One more frame of the drag. */
	public static void tick(ScriptInput input, int guard) {
		// Reads the count, adds one and stores it back scaled: a count that read 3 reads 4
		// afterwards.
		input.pressTicks = (input.pressTicks * -644733619 + 1) * 1374788485;
	}

	/** Ends the drag. */
	public void endDrag(int guard) {
		this.clear(guard);
		// Also resets the fields that clear leaves alone, except startX, startY and length, which
		// keep their last values.
		this.pressTicks = 0;
		this.dragging = true;
		this.dropTarget = null;
	}

	public boolean isValid(byte guard) {
		return this.active;
	}

	/** The press is on a component that can be dragged, and it has an area to move in. */
	public boolean isPressed(short guard) {
		// dragged is set by start and cleared by clear, together with area and active.
		return this.dragged != null;
	}

	public boolean canMove(int guard) {
		return this.area != null;
	}

	public int startX(int guard) {
		return this.startX;
	}

	public int startY(byte guard) {
		return this.startY;
	}

	public ActorDef getTargetNode(byte guard) {
		return this.dragged;
	}

	public ActorDef getContainerNode(int guard) {
		return this.area;
	}

	public static int clampSelection(ScriptInput input, int guard) {
		// Reads boundsX, the area's drawn x, through its factor.
		return input.boundsX * 1130404125;
	}

	public int boundsTop(int guard) {
		return this.boundsY * -209707919;
	}

	public static int originX(ScriptInput input, byte guard) {
		return input.originX * -1758852969;
	}

	public int boundsLeft(byte guard) {
		// Reads originY, the dragged component's drawn y.
		return this.originY * -1926925911;
	}

	public int heldTicks(int guard) {
		return this.pressTicks * -644733619;
	}

	/** The press has left the dead zone: it is a drag now. */
	public void clearPress(int guard) {
		this.dragging = false;
	}

	public boolean hasDrop(int guard) {
		// False until clearPress runs; poll sets it back only while no drag is active.
		return !this.dragging;
	}

	public static ActorDef getMode(ScriptInput input, short guard) {
		return input.dropTarget;
	}

	/** A press that starts over: no drop target yet. */
	public void setMode(byte guard) {
		// Unlike poll, this touches only the drop target.
		this.dropTarget = null;
	}

	/** The component under the pointer takes the drop. */
	public static void dispatchEntity(ScriptInput input, ActorDef def, int guard) {
		// The last call in a frame wins, and poll clears the drop target at the next frame start.
		input.dropTarget = def;
	}

	/**
	 * Called for each component as it is drawn: its position is kept, the area's here too (the walk
	 * reaches the area before a press in it starts the drag, so start takes it from the area).
	 */
	public void setPosition(ActorDef def, int x, int y, int guard) {
		// Every component's drawn position is stored, whether or not a drag is in progress.
		def.drawnX = x;
		def.drawnY = y;
		if (def == this.area) {
			this.boundsX = x * 361558325;
			this.boundsY = y * 259007633;
		}
	}

	/** Called for each component after its input: the dragged component's position is kept. */
	public void focusNode(ActorDef def, int x, int y, int guard) {
		// Every component except the dragged one is ignored, so originX and originY keep their old
		// values in a frame where the dragged component is not reached.
		if (def == this.dragged) {
			this.originX = x * 1795815207;
			this.originY = y * -1464483175;
		}
	}

	// Other names the engine calls these by.

	public boolean isActive(byte guard) {
		return isValid(guard);
	}

	public static void resetTo(ScriptInput input, int guard) {
		tick(input, guard);
	}

	public static void flushInput(ScriptInput input, int guard) {
		poll(input, guard);
	}

	public int getOffsetX(int guard) {
		// Returns the same plain value as startX(int), not the scaled offsetX.
		return this.startX;
	}

	public int getOffsetY(byte guard) {
		return this.startY;
	}

	public boolean isWidgetDrag(short guard) {
		return isPressed(guard);
	}

	public boolean hasParent(int guard) {
		return canMove(guard);
	}

	public ActorDef getDraggedWidget(byte guard) {
		return this.dragged;
	}

	public ActorDef getParentWidget(int guard) {
		return this.area;
	}

	public static int getParentX(ScriptInput input, int guard) {
		return clampSelection(input, guard);
	}

	public int getParentY(int guard) {
		return boundsTop(guard);
	}

	public static int getOriginX(ScriptInput input, byte guard) {
		return originX(input, guard);
	}

	public int getOriginY(byte guard) {
		return boundsLeft(guard);
	}

	public int getDragTicks(int guard) {
		return heldTicks(guard);
	}

	public void setMoved(int guard) {
		clearPress(guard);
	}

	public boolean hasMoved(int guard) {
		return hasDrop(guard);
	}

	public static ActorDef getDropTarget(ScriptInput input, short guard) {
		return getMode(input, guard);
	}

	public void setSelected(byte guard) {
		setMode(guard);
	}

	/**
	 * queueInput and setTarget both only set the drop target.
	 */
	public static void queueInput(ScriptInput input, ActorDef def, int guard) {
		dispatchEntity(input, def, guard);
	}

	public static void setTarget(ScriptInput input, ActorDef def, int guard) {
		dispatchEntity(input, def, guard);
	}

	public void placeNode(ActorDef def, int x, int y, int guard) {
		setPosition(def, x, y, guard);
	}

	public void beginComponent(ActorDef def, int x, int y, int guard) {
		setPosition(def, x, y, guard);
	}

	public void updateNode(ActorDef def, int x, int y, int guard) {
		focusNode(def, x, y, guard);
	}

	public void endComponent(ActorDef def, int x, int y, int guard) {
		focusNode(def, x, y, guard);
	}
}
