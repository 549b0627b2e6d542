/*
 * Stand-in for the host API's event posted when an interface group has been loaded, which no registry serves.
 */
package net.runelite.api.events;

public class WidgetLoaded {
    private int groupId;

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }
}
