package unnamed;

/**
 * Display state shared with the server.
 */
public class WorldState {
    /** Width of the game canvas, set by client.refreshDisplay; read times 1505978507. */
    static int canvasWidth;
}
