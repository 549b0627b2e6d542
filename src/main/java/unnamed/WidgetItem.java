/*
 * Immutable value for one item slot: all four fields are final and are set once by the
 * package-private constructor.
 */
package unnamed;

/** One item slot of an interface component: item id, quantity, slot index and the component. */
public class WidgetItem {
	public final int id;
	public final int quantity;
	public final int slot;
	public final ActorDef widget;

	WidgetItem(int id, int quantity, int slot, ActorDef widget) {
		this.id = id;
		this.quantity = quantity;
		this.slot = slot;
		this.widget = widget;
	}
}
