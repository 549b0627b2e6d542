/*
 * A mutable size pair; update sets both dimensions together and allocates nothing.
 */
package unnamed;

/** A drawing surface of a given size (PriorityEntry.getSprite's canvas). */
public class Surface {
    int width;
    int height;

    /** Resizes the surface. */
    void update(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
