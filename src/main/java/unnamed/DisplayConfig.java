package unnamed;

/** The display mode the client runs in: 0 fixed size, 1 resizable. */
public class DisplayConfig {
    static int mode;

    static int currentMode(byte guard) {
        return mode;
    }
}
