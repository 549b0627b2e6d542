/*
 * A single shared instance whose refresh empties SceneManager's cache.
 */
package unnamed;

/** The scene state MiscUtils.refreshSceneState refreshes: the scene cache is emptied. */
public class SceneState {
    static final SceneState instance = new SceneState();

    void refresh() {
        SceneManager.refreshSceneState(0);
    }
}
