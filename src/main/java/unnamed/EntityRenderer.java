package unnamed;

public class EntityRenderer {
	public static final int LINE_LIMIT = 15;

	final WidgetQueue inputQueue;

	final ClientEvents audio;

	final ScriptHost client;

	final RenderHelper viewport = new RenderHelper();

	public static void layoutRow(EntityRenderer renderer, int x, int y, int left, int top, int right, int bottom, int index, ClientContext context, int layoutIndex, TaskManager taskManager) {
		if (renderer == null) {
			renderer.clearLayout(taskManager, context);
			return;
		}

		// the group has to be loaded before its entries can be read
		if (!context.loadGroup(x, -1495646836)) {
			return;
		}

        // Passes the whole of group x, indices 0 through length - 1; an empty group gives an end
        // index of -1.
        renderWidgets(renderer, context.groups[x], 0, context.groups[x].length - 1, -1, -1, y, left, top, right, bottom, index, context, layoutIndex, taskManager, 447621643);
    }

	/**
	 * Does nothing unless a root group is set.
	 */
	public void layoutPending(ListenerType listenerType, ClientContext context) {
		// -1 marks that no root group is set
		if (context.rootGroup * 243771749 != -1) {
			this.layoutGroup(context.rootGroup * 243771749, listenerType, context, -2110822276);
		}
	}

}
