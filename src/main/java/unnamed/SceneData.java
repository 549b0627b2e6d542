/*
 * A fixed 4 by 104 by 104 table of ground-item lists; every cell is null until a list is placed
 * there.
 */
package unnamed;

/** The ground items of the scene: one TileItem list per [plane][x][y], null where none lie. */
public class SceneData {
    final NodeDeque[][][] groundItems = new NodeDeque[4][104][104];
}
