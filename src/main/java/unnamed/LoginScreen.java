package unnamed;

/**
 * Input typed on the login screen.
 */
public class LoginScreen {
    /** The authenticator code being typed; TileGrid2.parseInput submits and clears it. */
    static String otpInput = "";
}
