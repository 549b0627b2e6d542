/*
 * Stand-in for the host API's component id helpers, which no registry serves.
 */
package net.runelite.api.widgets;

public final class WidgetUtil {
    private WidgetUtil() {
    }

    /** The interface (group) of a packed component id: its upper 16 bits. */
    public static int componentToInterface(int componentId) {
        return componentId >>> 16;
    }
}
