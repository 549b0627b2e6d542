/*
 * Edits the login fields one typed character at a time. type routes each key by screen state and
 * updates the shared static strings otpInput, username and password. When a field is submitted it
 * hands off to TileGrid2.parseInput or LoginExchange.begin.
 */
package unnamed;

/**
 * Input typed on the login screen: the name and password (state 10) and the authenticator code
 * (state 11). Tab or Enter on the name moves to the password; Enter on the password logs in;
 * Enter on the code submits it (TileGrid2.parseInput); Escape leaves the code screen.
 */
public class LoginScreen {
    /** The authenticator code being typed; TileGrid2.parseInput submits and clears it. */
    static String otpInput = "";

    static String username = "";
    static String password = "";

    /** The field being typed into on the title: 0 the name, 1 the password. */
    static int field;

    /** Takes one typed character in the title state (10) or the code state (11). */
    static void type(char c, int state) {
        if (state == 11) {
            if (c == '\n') {
                TileGrid2.parseInput(2113340389);
            } else if (c == 27) {
                otpInput = "";
                // Clearing the code first means a later return to the code screen starts empty.
                ClientState.changeState(10, (byte) -65);
            } else if (c == '\b') {
                otpInput = otpInput.isEmpty() ? "" : otpInput.substring(0, otpInput.length() - 1);
            } else if (c >= '0' && c <= '9' && otpInput.length() < 6) {
                otpInput += c;
            }
            return;
        }
        // && binds tighter than ||, so Enter toggles only while on the name field. Tab toggles
        // from either field, so Tab on the password goes back to the name.
        if (c == '\t' || c == '\n' && field == 0) {
            field = 1 - field;
        } else if (c == '\n') {
            // Enter with an empty name does nothing; the password may be empty.
            if (!username.isEmpty()) {
                LoginExchange.begin();
            }
        } else if (c == '\b') {
            if (field == 0) {
                username = username.isEmpty() ? "" : username.substring(0, username.length() - 1);
            } else {
                password = password.isEmpty() ? "" : password.substring(0, password.length() - 1);
            }
        } else if (c >= ' ' && c < 127) {
            // Only printable ASCII (space to '~') is accepted. The name stops at 12 characters and
            // the password at 20, and further keys are dropped.
            if (field == 0 && username.length() < 12) {
                username += c;
            } else if (field == 1 && password.length() < 20) {
                password += c;
            }
        }
    }
}
