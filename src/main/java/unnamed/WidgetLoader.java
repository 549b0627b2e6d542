package unnamed;

/**
 * Holds the canvas that widget groups are painted on.
 */
public class WidgetLoader {
    java.awt.Canvas canvas;

    /**
     * Lays out what hangs in the component def of group: its children in the group, its dynamic
     * children and an interface mounted in it (ScriptRunner2.layout).
     */
    static void load(ActorDef[] group, ActorDef def, boolean resized, ClientContext context, TaskManager tasks, int guard) {
        if (group == null || def == null) {
            return;
        }
        int id = def.id * 1461045985;
        int width = def.width * -1223437005;
        int height = def.height * 124430729;
        ScriptRunner2.layout(group, 0, group.length - 1, id, def.childIndex * -2140649577, width, height, resized, context, tasks, guard);
        if (def.children != null) {
            ScriptRunner2.layout(def.children, 0, def.children.length - 1, id, -1, width, height, resized, context, tasks, guard);
        }
        ScriptRunner2.layoutMounted(def, width, height, resized, context, tasks, guard);
    }

    /** Lays out the dynamic children of def (an array of them is passed). */
    static void loadChildren(ActorDef[] children, ActorDef def, boolean resized, ClientContext context, TaskManager tasks, int guard) {
        if (children != null && def != null) {
            ScriptRunner2.layout(children, 0, children.length - 1, def.id * 1461045985, -1, def.width * -1223437005, def.height * 124430729, resized, context, tasks, guard);
        }
    }

    static void loadWidget(ActorDef[] group, ActorDef def, boolean resized, ClientContext context, TaskManager tasks, int guard) {
        load(group, def, resized, context, tasks, guard);
    }
}
