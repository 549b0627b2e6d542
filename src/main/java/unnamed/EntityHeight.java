/*
 * Holds one int height; setPath stores it as given and ignores guard.
 */
package unnamed;

/** The ground height a world entity stands at in its parent view (PlayerState2.path). */
public class EntityHeight {
    int height;

    /** Sets the height (StreamHelper.calcOffset at the entity's position). */
    void setPath(int height, int guard) {
        this.height = height;
    }
}
