/*
 * Adapts the interface engine's callbacks for the client. Option callbacks become menu rows
 * through TickCounter.addMenuEntry. Script events either join client.eventQueue or run at once
 * through EventDispatcher. Focus is tracked in the shared ClientContext and selection in a field,
 * and the end of a drag rewrites the dragged component's position. Fields of ActorDef, ScriptInput
 * and ClientVars are multiplied by their constants when read, and values are multiplied again
 * before they are stored back.
 */
package unnamed;

/**
 * What the interface engine (EntityRenderer) hands the client: menu rows for the components under
 * the pointer, script events for the one script queue (client.eventQueue), the focused text field,
 * drops, clicks that were not drags, the menu opening, and started drags. Calls that report
 * nothing this client acts on are empty.
 */
public class InterfaceEvents implements ClientEvents {
	/** The menu row opcode of a component's option (a number of this project's choosing). */
	static final int COMPONENT_OPTION = 30;

	final ClientContext context;

	/** The last component a type-11 click selected. */
	ActorDef selected;

	InterfaceEvents(ClientContext context) {
		this.context = context;
	}

	/** A press the interface took: an open menu closes. */
	@Override
	public void setMode(int mode) {
		client.closeMenu(0);
	}

	/** Option number (1 to 10) of a component, bound to a key. */
	@Override
	public void addSprite(int option, int widgetId, int childIndex, int itemId, String text, short flags) {
		// Every component row carries the same opcode, so rows are told apart by option,
		// childIndex, widgetId and itemId; the target text is empty.
		TickCounter.addMenuEntry(text, "", COMPONENT_OPTION, option, childIndex, widgetId, itemId, false, -1, 0);
	}

	@Override
	public void addChatLine(int widgetId, int childIndex, int flags, int itemId, String action, String target, int type) {
		TickCounter.addMenuEntry(action, target, COMPONENT_OPTION, flags, childIndex, widgetId, itemId, false, -1, 0);
	}

	@Override
	public void removeItem(int id) {
		// Drops all menu rows at once by setting the count to zero.
		client.menu.optionCount = 0;
	}

	/** The component under the pointer offers its options (the menu's rows, last option first). */
	@Override
	public void removeNode(ActorDef node, byte guard) {
		if (node.actions == null) {
			return;
		}
		// Option numbers are one-based, so actions[0] becomes option 1. Null slots make no row,
		// which leaves gaps in the numbers of the rows made; for example, actions {"Use", null,
		// "Drop"} add option 3 and then option 1.
		for (int option = node.actions.length - 1; option >= 0; option--) {
			if (node.actions[option] != null) {
				// The component's id, child index and item id are read from their stored form
				// before they are passed on as plain numbers.
				addSprite(option + 1, node.id * 1461045985, node.childIndex * -2140649577, node.itemId * 1243874365, node.actions[option], (short) 0);
			}
		}
	}

	@Override
	public void sendPacket(EventBuilder event, byte guard) {
		// Queues the event rather than running it, unlike sendMessage, which runs its event at
		// once.
		client.eventQueue.addTask(event, -451393056);
	}

	/** Runs the event now (a group's load listeners, as it is opened). */
	@Override
	public void sendMessage(EventBuilder event, byte guard) {
		EventDispatcher.dispatch(event, 0);
	}

	@Override
	public void attachNode(ActorDef node, byte guard) {
		// Only remembered; nothing in this class reacts to the selection.
		this.selected = node;
	}

	/** The focused text field, null for none; the field that loses focus and the one that gains it are told. */
	@Override
	public void detachNode(ActorDef node, byte guard) {
		ActorDef focused = this.context.focused;
		// The old field is told it lost focus only when focus moves to a different component.
		// Focusing the same component again sends no false.
		if (focused != node && focused != null && focused.scriptHandle != null) {
			focused.scriptHandle.setFocus(false, 0);
		}
		// The new field is told true even when it was already focused.
		if (node != null && node.scriptHandle != null) {
			node.scriptHandle.setFocus(true, 0);
		}
		// The context is updated last, after both notifications, so context.focused still names
		// the old field while both are told.
		this.context.setFocused(node);
	}

	/**
	 * A drag ended over the interface: the dragged component moves to where it was let go, kept
	 * inside the component it is dragged in (the engine's drag state: press offset, where that
	 * component was drawn). Its position is in its parent, whose content was drawn at where the
	 * dragged component was drawn less its position; the area may be the parent or an ancestor.
	 */
	@Override
	public void linkNodes(ActorDef dragged, ActorDef target, int flags) {
		ScriptInput input = this.context.scriptInput;
		ActorDef area = input.area;
		// With no drag area, the dragged component keeps its position.
		if (area == null) {
			return;
		}
		// Pointer position minus the press offset and the area's drawn origin gives the dragged
		// component's top-left relative to the area.
		int x = ClientVars.mouseX * -1655706797 - input.startX - input.boundsX * 1130404125;
		int y = ClientVars.mouseY * 239763703 - input.startY - input.boundsY * -209707919;
		// Clamped to 0..area.width - dragged.width so the component stays inside the area; if the
		// area is narrower than the component, the result is 0. The value is then moved into the
		// parent's space. Example: with area width 200, dragged width 50 and a raw x of 180, the
		// clamp gives 150; with boundsX 100, originX 130 and dragged.x 10, the new x is 150 + 100
		// - 130 + 10 = 130.
		x = Math.max(0, Math.min(x, area.width * -1223437005 - dragged.width * -1223437005)) + input.boundsX * 1130404125 - input.originX * -1758852969 + dragged.x * -450643537;
		y = Math.max(0, Math.min(y, area.height * 124430729 - dragged.height * 124430729)) + input.boundsY * -209707919 - input.originY * -1926925911 + dragged.y * 214412161;
		// Both coordinates are stored back multiplied by their constants; y goes through the same
		// steps as x.
		dragged.x = x * -491438769;
		dragged.y = y * -298019711;
	}

	/** A press that did not become a drag is a click at its point. */
	@Override
	public void moveTo(int x, int y, int z) {
		// Passes the press point on as a click, with 0 as the third argument.
		ClientHolder.instance.handle(x, y, 0);
	}

	/** A long press opens the menu. */
	@Override
	public void setCursor(int x, int y, byte guard) {
		client.menuOpen = true;
	}

	/** A drag started: an open menu closes. */
	@Override
	public void notifyDrag(int guard) {
		setMode(guard);
	}

	@Override
	public void flushAll() {
	}

	@Override
	public void addLabel(int x, int y, int width, int height, String text) {
	}

	/** The box of a content-type-1337 component (the game view) under the pointer. */
	@Override
	public void addRect(int x, int y, int width, int height, int color) {
	}

	@Override
	public void clearAll() {
	}

	@Override
	public void addTooltip(int x, int y, int width, int height, String title, String text) {
	}

	@Override
	public void reset() {
	}

	@Override
	public void fillArea(int x, int y, int width, int height) {
	}

	@Override
	public void selectNode(ActorDef node) {
	}

	@Override
	public void hoverNode(ActorDef node) {
	}

	@Override
	public void focusNode(ActorDef node) {
	}

	@Override
	public void beginFrame() {
	}

	@Override
	public void addImage(int x, int y, int width, int height, String name) {
	}

	@Override
	public void addButton(int x, int y, int width, int height, String title, String text) {
	}

	@Override
	public void addIcon(int x, int y, int width, int height, String name) {
	}

	@Override
	public void addHint(int x, int y, int width, int height, String title, String text) {
	}

	@Override
	public void markDirty(ActorDef node) {
	}

	@Override
	public void endFrame() {
	}

	@Override
	public void setOffset(int x, int y) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void tick() {
	}

	@Override
	public void expandNode(ActorDef node) {
	}

	@Override
	public void swapNodes(ActorDef first, ActorDef second) {
	}

	@Override
	public void queueMessage(ComponentEvent2 event) {
	}

	@Override
	public void dispatch(ComponentEvent2 event) {
	}

	@Override
	public void addPanel(int x, int y, int width, int height, String name) {
	}

	@Override
	public void rejectMessage(ComponentEvent2 event) {
	}

	@Override
	public void acceptMessage(ComponentEvent2 event) {
	}

	@Override
	public void collapseNode(ActorDef node) {
	}

	@Override
	public void scheduleMessage(ComponentEvent2 event) {
	}

	@Override
	public void mergeNodes(ActorDef first, ActorDef second) {
	}

	@Override
	public void copyNode(ActorDef first, ActorDef second) {
	}

	@Override
	public void scrollBy(int dx, int dy) {
	}

	@Override
	public void setLevel(int level) {
	}

	@Override
	public void refreshNode(ActorDef node) {
	}

	@Override
	public void closeNode(ActorDef node) {
	}
}
