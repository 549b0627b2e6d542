/*
 * The URL is fixed when the class loads, so a later change to client.webHost or to the property
 * has no effect.
 */
package unnamed;

/** Where the world list comes from: setting client.worldListUrl, by default the web host's. */
public class TableConfig {
    static String tableUrl = System.getProperty("client.worldListUrl", "http://" + client.webHost + "/worldlist.ws");
}
