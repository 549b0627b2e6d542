/*
 * Holds one shared static: the component marked active, null until something sets it.
 */
package unnamed;

/** The widget a script selected as the active one. */
public class WidgetSelection {
	static ActorDef activeWidget;

	WidgetSelection() {
	}
}
