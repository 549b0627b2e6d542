/*
 * Runs the login as a step per tick of state 20. begin resets and enters that state. On its first
 * call step connects and writes the block made by buildLoginBlock, then on later ticks waits for
 * the one-byte reply without blocking. The reply either hands the connection to enterGame, goes
 * round again through state 11 or an account call, or ends in refuse, which returns to state 10.
 * socket, seeds, ticks, accountCall and account carry over between ticks, and close is the only
 * place the socket is dropped.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * The login exchange with the game server (state 20), a step per tick. The login block is this
 * project's own layout of what the files imply:
 * <pre>
 * byte 16 (a new login), short length of the rest, int PROTOCOL,
 * the RSA block (ByteStream.encryptRsa: short length, then the bytes) of
 *     byte 10, int seed x4 (the session's cipher seeds), byte 1 if an authenticator code follows
 *     else 0, int code, long account (the answer of the account call, 0 before it), C string password,
 * the rest, XTEA-enciphered with the seeds as key (zero-padded to 8 bytes):
 *     C string name, byte window mode (ClientState.getWindowMode), short canvas width, short height.
 * </pre>
 * The reply is one byte: ACCEPTED (then a short, the local player's index; the game's packets follow; the client's packets are keyed by a
 * key stream seeded with the seeds, the server's by one seeded with each seed + 50), CODE_NEEDED
 * (the authenticator code screen, state 11, and a new login with the code), ACCOUNT_CALL (the
 * account call, LoginResponse.fetchLoginResponse, and a new login with its answer), or any other code
 * followed by a C string: the message of a refused login, shown on the title screen.
 */
public class LoginExchange {
    /**
     * Written as an int right after the block's length.
     */
    static final int PROTOCOL = 1;
    static final int NEW_LOGIN = 16;
    /**
     * The reply codes below are compared with the first byte read back from the server.
     */
    static final int ACCEPTED = 2;
    static final int CODE_NEEDED = 56;
    static final int ACCOUNT_CALL = 57;
    /** Ticks to wait for the reply (10 s). */
    static final int REPLY_TICKS = 500;

    /** The server's public key: settings client.rsaModulus and client.rsaExponent (hex), else ClientUtils's key. */
    static BigInteger modulus = key("client.rsaModulus", ClientUtils.RSA_MODULUS);
    static BigInteger exponent = key("client.rsaExponent", ClientUtils.RSA_EXPONENT);

    /**
     * Copied from the client's settings when this class loads; a later change there does not reach
     * it.
     */
    static String host = client.serverHost;
    static int port = client.gamePort;
    /** The world this client plays on (client.currentWorld once in game). */
    static int world = Integer.getInteger("client.world", 1);

    /** The connection; null until state 20 connects (its first step). */
    static Socket socket;
    /**
     * Four random ints made for each connection. They key the outgoing stream, and each of them
     * plus 50 keys the incoming one.
     */
    static int[] seeds;
    /**
     * Counts the ticks spent waiting, either for the reply or for the account call, and is reset
     * to 0 at the start of each wait.
     */
    static int ticks;

    /** The account call while it runs on RestService's thread (its read has no timeout); its answer, sent with the next login. */
    static java.util.concurrent.CompletableFuture<Long> accountCall;
    /**
     * 0 means no answer yet. begin resets it, while a login sent after a code or account reply
     * keeps it.
     */
    static long account;

    static BigInteger key(String setting, BigInteger fallback) {
        String hex = System.getProperty(setting);
        // A blank or missing setting falls back to the default; a value that is not hex throws
        // while the class initialises.
        return hex == null || hex.isEmpty() ? fallback : new BigInteger(hex.trim(), 16);
    }

    /** Starts logging in with the name and password of the title screen. */
    static void begin() {
        client.pendingLogin = new LoginRequest(new Key(LoginScreen.username), client.currentWorld * -875989163);
        PlayerEntity.setStatusText("", "Connecting to server...", "", 0);
        // Drops any earlier connection so that the first tick of step opens a new one with new
        // seeds.
        close();
        // A fresh login sends account 0 until an account call answers.
        account = 0;
        ClientState.changeState(20, (byte) -65);
    }

    static ByteStream buildLoginBlock(String name, String password, int[] seeds, boolean withCode, int code, long account, int width, int height) {
        ByteStream rsa = new ByteStream(256);
        rsa.writeByte(10, 0);
        for (int seed : seeds) {
            rsa.writeInt(seed, (byte) 0);
        }
        rsa.writeByte(withCode ? 1 : 0, 0);
        rsa.writeInt(withCode ? code : 0, (byte) 0);
        rsa.writeLong(account);
        rsa.writeCString(password, 0);
        rsa.encryptRsa(exponent, modulus, (byte) 0);

        ByteStream rest = new ByteStream(256);
        rest.writeCString(name, 0);
        rest.writeByte(ClientState.getWindowMode(0), 0);
        rest.writeShort(width, 0);
        rest.writeShort(height, 0);
        // offset is read unscaled through -661977895. Padding to a multiple of 8 fills whole
        // 8-byte cipher blocks, so 13 bytes become 16.
        while (rest.offset * -661977895 % 8 != 0) {
            rest.writeByte(0, 0);
        }
        rest.encipher(seeds, (byte) 45);

        int rsaLength = rsa.offset * -661977895;
        int restLength = rest.offset * -661977895;
        // The 7 header bytes are the opcode (1), the length (2) and the protocol (4).
        ByteStream block = new ByteStream(7 + rsaLength + restLength);
        block.writeByte(NEW_LOGIN, 0);
        // The length counts everything after it: with a 130-byte RSA part and a 16-byte rest it is
        // 4 + 130 + 16 = 150.
        block.writeShort(4 + rsaLength + restLength, 0);
        block.writeInt(PROTOCOL, (byte) 0);
        block.writeBytes(rsa.buffer, 0, rsaLength, 0);
        block.writeBytes(rest.buffer, 0, restLength, 0);
        return block;
    }

    /** One tick of state 20: connect and send the block, then wait for the reply. State 20 is also entered from the code screen (TileGrid2.parseInput). */
    static void step() {
        try {
            // While an account call runs, a tick only checks on it; the login is not sent again
            // until the call answers.
            if (accountCall != null) {
                if (!accountCall.isDone()) {
                    // Gives up after 500 ticks, the same limit used for the server's reply.
                    if (++ticks > REPLY_TICKS) {
                        accountCall = null;
                        refuse("No answer from the account service.");
                    }
                    return;
                }
                // isDone is true, so join returns at once; an answer of 0 is treated as no answer.
                account = accountCall.join();
                accountCall = null;
                if (account == 0) {
                    refuse("No answer from the account service.");
                    return;
                }
            }
            // A null socket means this is the first tick of an attempt. The connect waits up to 5
            // seconds within this tick.
            if (socket == null) {
                socket = new Socket();
                socket.connect(new InetSocketAddress(host, port), 5000);
                socket.setTcpNoDelay(true);
                // Fresh seeds on every connection, drawn from SecureRandom.
                seeds = new int[4];
                java.security.SecureRandom random = new java.security.SecureRandom();
                for (int i = 0; i < 4; i++) {
                    seeds[i] = random.nextInt();
                }
                // Coming from the code screen (state 11), changeState showed screen 4.
                boolean withCode = TitleScreen.screen == 4;
                // Without a shell, the fixed size 765 by 503 is sent.
                GameShell shell = ClientHolder.gameShell;
                int width = shell == null ? 765 : shell.canvas.getWidth();
                int height = shell == null ? 503 : shell.canvas.getHeight();
                // otpCode is stored scaled and is unscaled here through -1176458971.
                ByteStream block = buildLoginBlock(LoginScreen.username, LoginScreen.password, seeds, withCode, LoginState.otpCode * -1176458971, account, width, height);
                socket.getOutputStream().write(block.buffer, 0, block.offset * -661977895);
                // Starts the count of ticks spent waiting for the reply.
                ticks = 0;
                return;
            }
            InputStream in = socket.getInputStream();
            // Checking available first keeps the tick from blocking on read.
            if (in.available() > 0) {
                int reply = in.read();
                if (reply == ACCEPTED) {
                    enterGame();
                } else if (reply == CODE_NEEDED) {
                    // The account stays pending while the code is typed.
                    close();
                    PlayerEntity.setStatusText("", "Enter the six-digit authenticator code", "and press Enter.", 0);
                    ClientState.changeState(11, (byte) -65);
                } else if (reply == ACCOUNT_CALL) {
                    close();
                    PlayerEntity.setStatusText("", "Checking the account...", "", 0);
                    ticks = 0;
                    // Runs on RestService's executor so ticks keep going meanwhile; the top of
                    // step polls it.
                    accountCall = java.util.concurrent.CompletableFuture.supplyAsync(() -> LoginResponse.fetchLoginResponse(0), RestService.instance.executor);
                } else {
                    // Reading the message may block, so a 5-second timeout bounds it. A timeout is
                    // an IOException and ends in the connect-error message.
                    socket.setSoTimeout(5000);
                    StringBuilder message = new StringBuilder();
                    // Reads up to the 0 terminator or end of stream, so the bytes B, a, d, 0 give
                    // "Bad".
                    for (int c; (c = in.read()) > 0; ) {
                        message.append((char) c);
                    }
                    // An empty message falls back to the code, so reply 3 gives "Login refused
                    // (code 3).".
                    refuse(message.length() == 0 ? "Login refused (code " + reply + ")." : message.toString());
                }
            } else if (++ticks > REPLY_TICKS) {
                refuse("No reply from the server.");
            }
        } catch (IOException e) {
            // Any I/O failure, whether in connecting, writing or reading, ends the attempt the
            // same way.
            refuse("Error connecting to server.");
        }
    }

    /**
     * The account's social state in game: the world, the friend and ignore lists and the friends
     * chat, whose members sort by world, rising, and those on the current world by name.
     */
    static void enterSocial(final Key self) {
        client.currentWorld = world * 1677643261;
        SocialState.instance = new SocialState(null);
        // Every method of this request source answers with the logged-in account's key.
        client.friendsChat = new FriendsChatList(null, new RequestSource() {
            public Key takeRequest() {
                return self;
            }

            public Key nextRequest(byte mode) {
                return self;
            }

            public Key peekRequest() {
                return self;
            }
        });
        client.friendsChat.setComparator(new RankComparator(true), 0);
        client.friendsChat.setComparator(new TileComparator(true), 0);
    }

    /** The login was accepted: the packet writer and reader take the connection over. */
    static void enterGame() throws IOException {
        // The index bytes may not have arrived yet, so these reads wait up to 5 seconds before
        // throwing.
        socket.setSoTimeout(5000);
        InputStream in = socket.getInputStream();
        // A big-endian short, so the bytes 0x01 0x2C give 300.
        int index = in.read() << 8 | in.read();
        // 0 removes the timeout, so later reads on this socket wait without a limit.
        socket.setSoTimeout(0);
        client.players = new PlayerManager();
        client.localPlayerIndex = index * 533563361;
        int[] serverSeeds = new int[4];
        for (int i = 0; i < 4; i++) {
            // Each server seed is the client seed plus 50, wrapping on overflow, so 2147483647
            // becomes -2147483599.
            serverSeeds[i] = seeds[i] + 50;
        }
        client.packetWriter = new PacketWriter(new KeyStream(seeds), socket.getOutputStream());
        client.packetReader = new PacketReader(socket.getInputStream(), new KeyStream(serverSeeds));
        // Must run before pendingLogin is cleared, because it reads the account from pendingLogin.
        enterSocial(client.pendingLogin.getAccount());
        client.pendingLogin = null;
        PlayerEntity.setStatusText("", "", "", 0);
        ClientState.changeState(25, (byte) -65);
        // Tells the server the window mode and size (sent since the state is now 25).
        if (ClientHolder.gameShell != null) {
            OptionCodes.resetClientState(DisplayConfig.currentMode((byte) 0) + 1, (byte) 0);
        }
        ClientState.changeState(30, (byte) -65);
    }

    /**
     * Every failure path ends here, so each one leaves no socket and no pending login, and shows
     * the message in title state 10.
     */
    static void refuse(String message) {
        close();
        client.pendingLogin = null;
        PlayerEntity.setStatusText("", message, "", 0);
        ClientState.changeState(10, (byte) -65);
    }

    /**
     * A failed close is ignored, and the socket is dropped either way, so the next step
     * reconnects.
     */
    static void close() {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
        }
        socket = null;
    }
}
