/*
 * Keeps static per-tile scene grids, and queues component option actions for scripts as
 * PendingAction entries.
 */
package unnamed;

/**
 * Per-tile flags of the scene, by plane, x and y (BufferUtils.smoothHeights marks smoothed
 * tiles with 127).
 */
public final class Interaction {
    static byte[][][] tileFlags = new byte[4][104][104];

    Interaction() {
    }

    /** Scene grid by [plane][x][y] with one extra row and column, made new at map load (TileRenderer.initTileArrays). */
    static byte[][][] tileMarks;

    /** Queues option op on component id (child childIndex) with the script's arguments. */
    static void apply(int id, int childIndex, int value, int op, Object[] arguments, byte guard) {
        PendingAction action = new PendingAction(op, id, childIndex, value);
        // The arguments array is attached by reference after construction; it is not copied here.
        action.arguments = arguments;
        ScriptState.pending.add(action);
    }
}
