/*
 * Keeps two frames of pointer selection. During a frame, attachTo and setFocused record into
 * selection and hovered, while hasLayerFor answers from lastSelection. update must run once at the
 * start of each frame: it moves the current frame into the last-frame slots and empties the
 * current ones, so a component attached in a frame is seen only after the next update. The other
 * methods are aliases that forward to these four.
 */
package unnamed;

/**
 * The interface's focus layer (the component that has keyboard focus is tracked by ClientContext).
 * Also holds the title screen's emblem images, freed with the other title art.
 */
public class ModelUtil {
	public static Object[] emblems;

	public ModelUtil() {
	}

	// ---- the interface engine's hover layer (EntityRenderer) ----
	// Components the pointer selects while a frame is drawn: linked components are shown even when
	// hidden, and one type-8 component can be the hover text. The selection of the last frame is
	// what the current frame asks about; update starts a new frame.

	final java.util.ArrayList<ActorDef> selection = new java.util.ArrayList<>();

	/**
	 * Holds the same ActorDef references selection held; contains compares with equals.
	 */
	final java.util.ArrayList<ActorDef> lastSelection = new java.util.ArrayList<>();

	/** The type-8 component under the pointer this frame, and the one of the last frame. */
	ActorDef hovered;

	ActorDef lastHovered;

	public void update(byte guard) {
		// Cleared and refilled rather than swapped, so the two lists stay distinct objects.
		this.lastSelection.clear();
		this.lastSelection.addAll(this.selection);
		this.selection.clear();
		// A frame with no setFocused call leaves hovered null, so lastHovered becomes null on the
		// next update.
		this.lastHovered = this.hovered;
		this.hovered = null;
	}

	public void attachTo(ActorDef def, int guard) {
		// No duplicate check: attaching twice stores two entries, which contains treats the same
		// as one.
		this.selection.add(def);
	}

	public boolean hasLayerFor(ActorDef def, int guard) {
		// Linear scan over last frame's list.
		return this.lastSelection.contains(def);
	}

	public void setFocused(ActorDef def, int guard) {
		this.hovered = def;
	}

	// Other names the engine calls these by.

	public void reset(byte guard) {
		update(guard);
	}

	public void addNode(ActorDef def, int guard) {
		attachTo(def, guard);
	}

	public void select(ActorDef def, int guard) {
		attachTo(def, guard);
	}

	public boolean isLayerBlocked(ActorDef def, int guard) {
		return hasLayerFor(def, guard);
	}

	public boolean contains(ActorDef def, int guard) {
		return hasLayerFor(def, guard);
	}

	public void placeChild(ActorDef def, int guard) {
		setFocused(def, guard);
	}

	public void toggle(ActorDef def, int guard) {
		setFocused(def, guard);
	}
}
