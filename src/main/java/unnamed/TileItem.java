/*
 * Describes a ground item stack, keeping id, quantity and index multiplied, plus optional
 * per-instance state and an ownership value.
 */
package unnamed;

/**
 * An item stack lying on a tile: id (read times 500879017) and quantity (read times
 * -1736653849).
 */
public class TileItem extends SceneEntity {
    int id;
    int quantity;

    TileItem() {
    }

    /** Sets the quantity (plain value). */
    void setQuantity(int quantity) {
        // Callers pass the plain count; the field holds only the multiplied form, so read it
        // through the read factor, not directly.
        this.quantity = quantity * -1329750057;
    }

    /** Per-instance changes of this item, null when none (PlayerManager.applyLocationUpdate). */
    ObjectState state;

    ObjectState getState(int guard) {
        return state;
    }

    void setState(ObjectState state, int guard) {
        this.state = state;
    }

    /** The item's index; stored ×-1105446287 (ComponentCache.setObjectIndex). */
    int index;

    /** Who may see the item (0: everyone); nothing sets it yet. */
    int ownership;

    int getOwnership() {
        return ownership;
    }
}
