package unnamed;

/** The title screen's background picture. */
public class LoginArt {
    static EntryArray background;
}
