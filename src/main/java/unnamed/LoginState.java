package unnamed;

/**
 * Values the login exchange and the display report send.
 */
public class LoginState {
    /** Height of the game canvas, set by client.refreshDisplay; read times 2096610047. */
    static int canvasHeight;

    /** The authenticator code entered on the login screen (TileGrid2.parseInput); read times -1176458971. */
    static int otpCode;
}
