package unnamed;

import java.awt.Graphics;
import net.runelite.api.hooks.Callbacks;

/**
 * The program's start and the holder of the statics the other classes read. Counters are stored
 * times -146120529 and read times -1675823537, as their readers expect.
 */
public final class client extends GameShell {
    /** Where the game and update servers listen, and where the cache files live. */
    static final String serverHost = System.getProperty("client.host", "127.0.0.1");

    static final int gamePort = Integer.getInteger("client.gamePort", 43594);

    static final int updatePort = Integer.getInteger("client.updatePort", 43595);

    static final String cacheFolder = System.getProperty("client.cache", System.getProperty("user.home") + "/.cache/unnamed");

    /** Ticks of the loop since the start. */
    public static int cycle;

    /** Ticks of the game since the start. */
    public static int gameCycle;

    Callbacks callbacks;

    /** The host's event sink: the files post their events through it. */
    public Callbacks getCallbacks() {
        return callbacks;
    }

    @Override
    void doCycle() {
        cycle = (cycle * -1675823537 + 1) * -146120529;
        gameCycle = (gameCycle * -1675823537 + 1) * -146120529;
    }

    @Override
    void draw(Graphics graphics) {
        graphics.fillRect(0, 0, canvas.getWidth(), canvas.getHeight());
    }

    public static void main(String[] args) {
        client game = new client();
        game.callbacks = new host.EventPrinter();
        game.startShell("client", 765, 503);
        game.setMaxCanvasSize(765, 503, (byte) 0);
    }
}
