/*
 * Stand-in for the host API's event posted when a mounted interface is closed, which no registry serves.
 */
package net.runelite.api.events;

public class WidgetClosed {
    private final int groupId;
    private final int modalMode;
    private final boolean unload;

    public WidgetClosed(int groupId, int modalMode, boolean unload) {
        this.groupId = groupId;
        this.modalMode = modalMode;
        this.unload = unload;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getModalMode() {
        return modalMode;
    }

    public boolean isUnload() {
        return unload;
    }
}
