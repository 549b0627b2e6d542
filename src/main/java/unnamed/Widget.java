package unnamed;

/**
 * An interface component that shows item slots (the same concept as ActorDef, seen from the item
 * side). itemIds hold id + 1, 0 for an empty slot.
 */
public class Widget {
	public int id;
	public int[] itemIds;
	public int[] itemQuantities;

	/** The item in slot, or null when the slot is out of range or empty. */
	static WidgetItem getItem(Widget widget, int slot, int guard) {
		if (widget.itemIds == null || slot < 0 || slot >= widget.itemIds.length || widget.itemIds[slot] <= 0) {
			return null;
		}
		return new WidgetItem(widget.itemIds[slot] - 1, widget.itemQuantities[slot], slot, widget);
	}

	/** The image drawn for it in a WidgetGroup (WidgetRenderer.draw), null for none, and its offset from the group's origin. */
	EntryArray image;
	int x;
	int y;
}
