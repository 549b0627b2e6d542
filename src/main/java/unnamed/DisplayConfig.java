/*
 * Reads the client.resizable system property once, at class load; currentMode returns that value.
 */
package unnamed;

/** The display mode the client runs in: 0 fixed size, 1 resizable (setting client.resizable). */
public class DisplayConfig {
    static int mode = Boolean.getBoolean("client.resizable") ? 1 : 0;

    static int currentMode(byte guard) {
        return mode;
    }
}
