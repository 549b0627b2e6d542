/*
 * Plain holder for one widget: its public id, an optional image and the image's x/y offset.
 */
package unnamed;

/** An item picture of a WidgetGroup (ComponentCache). */
public class Widget {
	public int id;

	/** The image drawn for it in a WidgetGroup (WidgetRenderer.draw), null for none, and its offset from the group's origin. */
	EntryArray image;
	int x;
	int y;
}
