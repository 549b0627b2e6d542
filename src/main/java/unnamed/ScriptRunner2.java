package unnamed;

/**
 * The layout pass of the interface: it visits the components of group[start..end] that hang
 * under the given parent (and layer), keeps each one's scroll position inside its content, and
 * goes on into its children, its dynamic children and the interface mounted in it.
 * Components keep the size and position they were given.
 */
public class ScriptRunner2 {
	ScriptRunner2() {
	}

	public static void layout(ActorDef[] group, int start, int end, int parentId, int layer, int width, int height, boolean resized, ClientContext context, TaskManager tasks, int guard) {
		for (int index = start; index <= end; index++) {
			ActorDef def = group[index];
			if (def == null || def.parentId * 694320263 != parentId || def.parentChildIndex * -1661012943 != layer) {
				continue;
			}
			int inner = def.height * 124430729;
			int maxScroll = Math.max(0, def.scrollHeight * 235919357 - inner);
			int scrollY = def.scrollY * 9463393;
			if (scrollY > maxScroll) {
				def.scrollY = maxScroll * -1143292511;
			} else if (scrollY < 0) {
				def.scrollY = 0;
			}
			if (def.type * 1404198381 != 0) {
				continue;
			}
			int id = def.id * 1461045985;
			layout(group, def.firstChildIndex * 545998793, def.lastChildIndex * -324157087, id, def.childIndex * -2140649577,
					def.width * -1223437005, inner, resized, context, tasks, guard);
			if (def.children != null) {
				layout(def.children, 0, def.children.length - 1, id, -1, def.width * -1223437005, inner, resized, context, tasks, guard);
			}
			layoutMounted(def, def.width * -1223437005, inner, resized, context, tasks, guard);
		}
	}

	/** Lays out the interface mounted in def, if def is a static component and one is loaded there. */
	static void layoutMounted(ActorDef def, int width, int height, boolean resized, ClientContext context, TaskManager tasks, int guard) {
		if (def.childIndex * -2140649577 == -1) {
			WidgetNode node = (WidgetNode) context.pendingNodes.getNode(def.id * 1461045985);
			if (node != null && context.isLoaded(node.getId(), 0)) {
				ActorDef[] mounted = context.groups[node.getId()];
				layout(mounted, 0, mounted.length - 1, -1, -1, width, height, resized, context, tasks, guard);
			}
		}
	}

	public static void runScript(ActorDef[] group, int start, int end, int parentId, int layer, int width, int height, boolean resized, ClientContext context, TaskManager tasks, int guard) {
		layout(group, start, end, parentId, layer, width, height, resized, context, tasks, guard);
	}
}
