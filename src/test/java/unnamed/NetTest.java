/*
 * Runs the client's login, packet and web paths against local servers. GameServer takes the login
 * and sends scripted packets, and WebServer serves a folder. Tests drive one shared client by
 * calling doCycle until a condition holds or five seconds pass. Both servers log what they receive
 * into printed, which the asserts search. Because the state is static, stop returns the client to
 * state 10 and restores the default web host after each test.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.GameServer;
import host.WebServer;
import java.math.BigInteger;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Login, packets out and in against the game-server stand-in, and the web calls
 * against the web stand-in, the client's ticks run here.
 */
class NetTest {
    /**
     * Shared by all tests; built once, with its canvas in a frame.
     */
    static client game;
    GameServer server;
    WebServer web;
    /**
     * Written from the servers' threads, so every access locks on the list.
     */
    final List<String> printed = new ArrayList<>();

    @BeforeAll
    static void window() {
        game = new client();
        game.callbacks = new host.EventPrinter();
        game.canvas = new java.awt.Canvas();
        game.canvas.setSize(765, 503);
        game.frame = new java.awt.Frame();
        game.frame.add(game.canvas);
        ClientHolder.gameShell = game;
        // What the loading state (0) leaves for the title screen.
        if (WorldViewManager.cachedWorldView == null) {
            WorldViewManager.cachedWorldView = new ClientPreferences();
        }
        client.soundQueue = new SoundQueue(WorldViewManager.cachedWorldView);
    }

    @AfterEach
    void stop() throws Exception {
        // Every test ends at state 10, whatever state it reached.
        ClientState.changeState(10, (byte) -65);
        if (server != null) {
            server.close();
        }
        if (web != null) {
            web.close();
            SessionState.pendingReset = false;
            // Restores the default web host and the world list URL built from it.
            TableConfig.tableUrl = "http://" + (client.webHost = "127.0.0.1:43596") + "/worldlist.ws";
        }
    }

    /** The web stand-in on the folder, and the client's web host set to it. */
    void web(Path folder) throws Exception {
        web = new WebServer(folder, 0);
        // With a game server running, web lines go through its locking writer; otherwise they go
        // straight to printed.
        web.out = server == null ? printed::add : server.out;
        web.start();
        TableConfig.tableUrl = "http://" + (client.webHost = "127.0.0.1:" + web.port()) + "/worldlist.ws";
    }

    void serve(String password, String code, String... session) throws Exception {
        // The session lines are sent after login. With a null password any password is accepted,
        // and a null code skips the code screen, as the tests below rely on.
        server = new GameServer(0, List.of(session), password, code);
        server.out = line -> {
            synchronized (printed) {
                printed.add(line);
            }
        };
        server.start();
        LoginExchange.port = server.port();
        // The login's RSA block is encrypted with this server's modulus, parsed from hex.
        LoginExchange.modulus = new BigInteger(server.modulusHex(), 16);
        ClientState.changeState(10, (byte) -65);
    }

    static void logIn(String name, String password) {
        LoginScreen.username = name;
        LoginScreen.password = password;
        LoginExchange.begin();
        // Ticks until the state leaves 20, where the login waits.
        tickUntil(() -> state() != 20);
    }

    static int state() {
        return client.gameState * -2109904285;
    }

    static void tickUntil(BooleanSupplier done) {
        // Five seconds at most; on timeout it simply returns and the next assert fails.
        long deadline = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            game.doCycle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    boolean printedLine(String start) {
        synchronized (printed) {
            return printed.stream().anyMatch(line -> line.startsWith(start));
        }
    }

    @Test
    void loginRefusedStaysAtTitleWithMessageThenAcceptedReachesGame() throws Exception {
        serve("secret", null);
        logIn("Tester", "wrong");
        assertEquals(10, state());
        assertEquals("Invalid username or password.", PlayerEntity.statusLine2);

        logIn("Tester", "secret");
        assertEquals(30, state());
        // The stand-in read the name from the XTEA part and the password from the RSA block.
        assertTrue(printedLine("login: type 16, protocol 1, name Tester, window mode 1, 765x503"), printed.toString());
    }

    @Test
    void authenticatorCodeIsAskedForAndSentFromTheCodeScreen() throws Exception {
        serve(null, "123456");
        logIn("Tester", "any");
        // With a code required, the login stops at state 11.
        assertEquals(11, state());
        for (char c : "123456\n".toCharArray()) {
            // The digits and then a newline go straight into keyState as typed chars.
            client.keyState.keyTyped(c, (short) 0);
        }
        // Either result ends the wait, so a refusal shows up at the assert instead of as a
        // timeout.
        tickUntil(() -> state() == 30 || state() == 10);
        assertEquals(30, state());
        assertTrue(printedLine("login: type 16, protocol 1, name Tester, window mode 1, 765x503, code 123456"), printed.toString());
    }

    @Test
    void chatMessageBuiltByOptionCodesArrivesWithItsPayload() throws Exception {
        serve(null, null);
        logIn("Tester", "pw");
        client.packetWriter.enqueue(OptionCodes.buildCommandPacket(2, "hello", null, 0), 0);
        tickUntil(() -> printedLine("received CHAT_MESSAGE"));
        // Length 9: chat type 2, colour 0, effect 0, "hello" and its terminator.
        assertTrue(printedLine("received CHAT_MESSAGE 0902000068656c6c6f00"), printed.toString());
    }

    @Test
    void packetsOfEachSizeKindReachTheirHandlersThenADropReturnsToTitle() throws Exception {
        // Each session string names a packet and its payload in hex, sent in order; drop closes
        // the connection.
        serve(null, null,
                "EXCHANGE_OFFER 00 02 0ffb 00000064 0000000a 00000003 0000012c",
                "FRIENDS_CHAT_MEMBER 416c69636500 0001 01 00",
                "CLAN_CHANNEL 01 02 0000000000000001 0000000000000002 436c616e00 00 00 ff 0001 426f6200 01 0001",
                "drop");
        logIn("Tester", "pw");
        tickUntil(() -> state() != 30);
        // After the packets the state moves from 30 to 40, then back to 10 with "Connection
        // lost.".
        assertEquals(40, state());
        assertEquals(4091, client.exchangeOffers[0].getItemId());
        assertEquals(100, client.exchangeOffers[0].getPrice());
        assertEquals(1, client.friendsChat.getCount());
        assertEquals("Clan", client.clanChannels[1].getName());
        assertEquals(1, client.clanChannels[1].getMembers().size());
        tickUntil(() -> state() != 40);
        assertEquals(10, state());
        assertEquals("Connection lost.", PlayerEntity.statusLine2);
    }

    @Test
    void titleLoadsTheWorldListAndTheLoginMakesTheAccountCallItAsksFor(@TempDir Path folder) throws Exception {
        ByteBuffer list = ByteBuffer.allocate(64).putInt(0).putShort((short) 2);
        list.putShort((short) 3).putInt(0).put("h\0Trade\0".getBytes()).put((byte) 1).putShort((short) -1);
        // World 3 is written before world 1, and the list comes back sorted by number.
        list.putShort((short) 1).putInt(1).put("h\0Quests\0".getBytes()).put((byte) 0).putShort((short) 250);
        Files.write(folder.resolve("worldlist.ws"), list.array());
        Files.createDirectories(folder.resolve("services/m=accountappeal"));
        // The account call's reply is the long 77, the value the game server then expects in the
        // login.
        Files.write(folder.resolve("services/m=accountappeal/login.ws"), ByteBuffer.allocate(8).putLong(77).array());
        serve(null, null);
        server.account = 77;
        web(folder);
        // The title fetches the list by itself; the ticks only need to run.
        tickUntil(() -> game.getWorldList() != null);
        // Sorted by number.
        assertEquals(List.of("1 Quests 0 250", "3 Trade 1 -1"), Arrays.stream(game.getWorldList())
                .map(world -> world.getId() + " " + world.getActivity() + " " + world.getLocation() + " " + world.getPlayerCount()).toList());

        logIn("Tester", "pw");
        assertEquals(30, state());
        assertTrue(printedLine("login: asking for the account call"), printed.toString());
        assertTrue(printedLine("web: POST /services/m=accountappeal/login.ws"), printed.toString());
        assertTrue(printedLine("login: type 16, protocol 1, name Tester, window mode 1, 765x503, account 77"), printed.toString());
    }

    @Test
    void aLoginWhoseAccountCallIsNeverAnsweredIsRefusedAfterItsReplyTicks() throws Exception {
        serve(null, null);
        server.account = 77;
        // Accepts connections and never answers, so the account call stays unanswered.
        try (ServerSocket silent = new ServerSocket(0)) {
            client.webHost = "127.0.0.1:" + silent.getLocalPort();
            LoginScreen.username = "Tester";
            LoginScreen.password = "pw";
            LoginExchange.begin();
            tickUntil(() -> LoginExchange.accountCall != null);
            // The wait is counted in ticks, so they need not take their 20 ms each.
            for (int tick = 0; tick <= LoginExchange.REPLY_TICKS && state() == 20; tick++) {
                game.doCycle();
            }
            assertEquals(10, state());
            assertEquals("No answer from the account service.", PlayerEntity.statusLine2);
        } finally {
            client.webHost = "127.0.0.1:43596";
        }
    }

    @Test
    void theTitlePictureIsFetchedAgainAfterAFailedFetchUntilItArrives(@TempDir Path folder) throws Exception {
        web(folder);
        ClientState.changeState(10, (byte) -65);
        LoginArt.url = "http://" + client.webHost + "/title.png";
        // A null loader makes the title start a fresh fetch of the URL.
        LoginArt.loader = null;
        // Waits for the first fetch to end, which fails because the folder has no title.png yet.
        tickUntil(() -> LoginArt.loader != null && LoginArt.loader.pendingSource == null);
        assertTrue(printedLine("web: GET /title.png"), printed.toString());
        assertEquals(null, LoginArt.background);
        Files.copy(Path.of("stubs/host/web/title.png"), folder.resolve("title.png"));
        // With the picture now in place, later ticks fetch it again until it loads.
        tickUntil(() -> LoginArt.background != null);
        assertTrue(LoginArt.background != null);
    }

    @Test
    void restRequestCarriesItsMethodHeadersAndBodyAndARefusedOneGivesTheLocalError(@TempDir Path folder) throws Exception {
        Files.writeString(folder.resolve("reply.txt"), "hello\nworld");
        web(folder);
        // A default locale with a decimal comma still writes the weight with a point.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        HeaderBuilder headers = new HeaderBuilder();
        // Restored at once, so only the HeaderBuilder's construction runs under the German locale.
        Locale.setDefault(locale);
        HeaderBuilder.setAuthorizationFor(headers, AuthScheme.BEARER, "token", 0);
        headers.addAcceptType(new MediaType("application", "json"));
        headers.putWeightedType(new MediaType("text", "plain"), 0.5F, 0);
        URL url = new URL("http://127.0.0.1:" + web.port() + "/reply.txt");
        // reply.txt is 11 bytes (hello, a newline, world), hence Content-length 11; the body comes
        // back with the line break removed.
        RestResponse reply = reply(new HttpRequest(url, "POST", "a=1", headers));
        assertEquals(200, reply.getCode());
        assertEquals("helloworld", reply.getBody((byte) 0));
        assertEquals(List.of("11"), reply.getHeaders().get("Content-length"));
        // The first printed line is the web server's log of this request, holding all its lines.
        String request = printed.get(0);
        for (String line : List.of("web: POST /reply.txt", "Authorization: Bearer token", "Accept: application/json,text/plain;q=0.5", "body: a=1")) {
            assertTrue(request.contains(line), request);
        }

        web.close();
        // The same URL after the server is closed gets code 400 and a local error message.
        reply = reply(new HttpRequest(url));
        assertEquals(400, reply.getCode());
        assertTrue(reply.getMessage().startsWith("Error servicing REST query: "), reply.getMessage());
    }

    static RestResponse reply(HttpRequest request) throws InterruptedException {
        RestRequest pending = RestService.instance.query(request);
        // Polls up to 500 times at 10 ms, five seconds in all, then calls awaitReply(0).
        for (int i = 0; i < 500 && !pending.isFinished(); i++) {
            Thread.sleep(10);
        }
        return pending.awaitReply(0);
    }
}
