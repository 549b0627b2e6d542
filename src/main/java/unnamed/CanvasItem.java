/*
 * Pairs an item id with its pixel array, which is null until the image is drawn.
 */
package unnamed;

/** One entry of the Canvas item cache: an item id and its drawn image, once made. */
public class CanvasItem extends ListNode {
    public final int id;
    public int[] pixels;

    public CanvasItem(int id) {
        this.id = id;
    }
}
