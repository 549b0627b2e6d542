/*
 * Three statics: the decoded picture, its address and its download. The address is fixed once,
 * when the class loads.
 */
package unnamed;

/** The title screen's background picture, fetched from the setting client.titleImageUrl. */
public class LoginArt {
    static EntryArray background;

    static String url = System.getProperty("client.titleImageUrl", "http://" + client.webHost + "/title.png");

    /** The picture's download, started at the first title tick. */
    static ResourceLoader loader;
}
