/*
 * Stand-in for the host API's event posted when a component drag starts, which no registry serves.
 */
package net.runelite.api.events;

public class WidgetDrag {
}
