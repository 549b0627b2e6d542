package unnamed;

/** Where the world list comes from: setting client.worldListUrl, by default the server host. */
public class TableConfig {
    static String tableUrl = System.getProperty("client.worldListUrl", "http://" + client.serverHost + "/worldlist.ws");
}
