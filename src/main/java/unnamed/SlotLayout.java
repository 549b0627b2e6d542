/*
 * The constructor scales the slot number before storing it, so index must be read through its
 * multiplier; PRIMARY is built once at class load.
 */
package unnamed;

/**
 * Named value slots of a look (Canvas.values): PRIMARY is slot 0, the one forced to part 1 when it
 * holds no item (RenderSource.updateMask). index is read ×1647528853.
 */
public class SlotLayout {
    static final SlotLayout PRIMARY = new SlotLayout(0);

    final int index;

    SlotLayout(int index) {
        this.index = index * -439900227;
    }
}
