/*
 * One slot's state: a scaled scene index and a loaded flag, which are set separately.
 */
package unnamed;

/**
 * One scene slot: the index of the scene it holds (-1 when it holds none) and whether that
 * scene's data has finished loading.
 */
public class Scene2 {
    /** Stored times 594288343 and read times 388478183; starts at -1. */
    int index = -594288343;
    boolean loaded;

    public boolean isLoaded() {
        return loaded;
    }

    public void setIndex(int index) {
        // Stores the argument scaled the same way as the field's starting value.
        this.index = index * 594288343;
    }
}
