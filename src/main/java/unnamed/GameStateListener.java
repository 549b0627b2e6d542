/*
 * A single-method callback that receives the new state number and a guard value.
 */
package unnamed;

/** Told when the client enters states 20, 40, 45 or 50 (ClientState.changeState). */
interface GameStateListener {
    void onStateChange(int state, int guard);
}
