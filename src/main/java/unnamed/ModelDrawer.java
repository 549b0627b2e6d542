/*
 * Collects debug model draw requests in the static pending list: draw wraps its arguments in an
 * immutable record and appends it, and the renderer later walks the list and clears it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Debug model draws requested during a frame. The renderer draws each queued model at its
 * position and turn (with the ClientPreferences draw parameters of that moment) and clears the
 * queue.
 */
public class ModelDrawer {
    public final Model2 model;
    public final int x;
    public final int y;
    public final int z;
    public final int orientation;

    /**
     * Shared by all callers and not synchronized; ArrayList keeps the requests in call order.
     */
    static final List<ModelDrawer> pending = new ArrayList<>();

    ModelDrawer(Model2 model, int x, int y, int z, int orientation) {
        this.model = model;
        this.x = x;
        this.y = y;
        this.z = z;
        this.orientation = orientation;
    }

    /** Queues the model for drawing; false (nothing queued) for a null model. */
    static boolean draw(Model2 model, int x, int y, int z, int orientation, byte check) {
        // check is not read; only a null model is refused.
        if (model == null) {
            return false;
        }
        pending.add(new ModelDrawer(model, x, y, z, orientation));
        return true;
    }
}
