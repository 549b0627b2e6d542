/*
 * Stand-in for the game server, which does not exist here. It holds no game logic: it accepts a
 * login (the layout in unnamed.LoginExchange; its own RSA key pair, whose public modulus it prints
 * and can write to a file for the client's setting client.rsaModulus), then plays the session
 * file named at its start, and prints each packet the client sends it. Packets are named by the
 * client's own table, unnamed.PacketType.
 *
 * Session file, one item a line ('#' starts a comment):
 *   NAME-or-opcode HEX...   a packet to send (the payload in hex; the length byte or short of a
 *                           variable-size packet is added here)
 *   wait MS                 pause
 *   await NAME              wait until the client has sent NAME (each await takes one such packet)
 *   drop                    close the connection
 * After the last line the connection stays open until the client closes it. Each new connection
 * plays the file from the start.
 *
 * Start: java -cp target/classes host.GameServer [--port N] [--password PW] [--code 123456]
 *            [--index N] [--account N] [--modulus-out FILE] SESSION_FILE
 * --index gives the local player's index the accepting reply carries (1 by default).
 * --account N: a login must carry N, the answer of the account call; one with none (0) is asked
 * to make the call (reply 57).
 */
package host;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import unnamed.KeyStream;
import unnamed.PacketType;

public class GameServer implements Runnable {
    final ServerSocket server;
    final List<String> session;
    final String password;
    final String code;
    final BigInteger modulus;
    final BigInteger privateExponent;
    /** The local player's index, sent after the accepting reply (--index N). */
    public int playerIndex = 1;
    /** The account call's answer a login must carry (--account N); 0: none asked. */
    public long account;
    /** Where the lines go that the stand-in prints. */
    public Consumer<String> out = System.out::println;
    /** Packets the client sent (name and payload in hex) that no await has taken yet. */
    final List<String> received = new ArrayList<>();
    /** Every packet the client sent, as printed: "NAME hex". */
    public final List<String> log = new ArrayList<>();

    public GameServer(int port, List<String> session, String password, String code) throws Exception {
        this.session = session;
        this.password = password;
        this.code = code;
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        java.security.KeyPair pair = generator.generateKeyPair();
        this.modulus = ((RSAPublicKey) pair.getPublic()).getModulus();
        this.privateExponent = ((RSAPrivateKey) pair.getPrivate()).getPrivateExponent();
        this.server = new ServerSocket(port, 5, InetAddress.getLoopbackAddress());
    }

    public int port() {
        return server.getLocalPort();
    }

    /** The public modulus in hex, for the client's setting client.rsaModulus. */
    public String modulusHex() {
        return modulus.toString(16);
    }

    public void start() {
        Thread thread = new Thread(this, "game server");
        thread.setDaemon(true);
        thread.start();
    }

    public void close() throws IOException {
        server.close();
    }

    @Override
    public void run() {
        while (!server.isClosed()) {
            try (Socket socket = server.accept()) {
                serve(socket);
            } catch (IOException e) {
                if (!server.isClosed()) {
                    out.accept("connection ended: " + e);
                }
            }
        }
    }

    void serve(Socket socket) throws IOException {
        socket.setTcpNoDelay(true);
        DataInputStream in = new DataInputStream(socket.getInputStream());
        OutputStream output = socket.getOutputStream();
        int type = in.readUnsignedByte();
        byte[] block = new byte[in.readUnsignedShort()];
        in.readFully(block);
        java.nio.ByteBuffer data = java.nio.ByteBuffer.wrap(block);
        int protocol = data.getInt();
        byte[] rsa = new byte[data.getShort() & 0xffff];
        data.get(rsa);
        java.nio.ByteBuffer secret = java.nio.ByteBuffer.wrap(new BigInteger(rsa).modPow(privateExponent, modulus).toByteArray());
        if (secret.get() != 10) {
            refuse(output, 10, "Bad session id.");
            return;
        }
        int[] seeds = {secret.getInt(), secret.getInt(), secret.getInt(), secret.getInt()};
        boolean withCode = secret.get() == 1;
        int givenCode = secret.getInt();
        long givenAccount = secret.getLong();
        String givenPassword = cString(secret);
        byte[] rest = new byte[data.remaining()];
        data.get(rest);
        decipher(rest, seeds);
        java.nio.ByteBuffer plain = java.nio.ByteBuffer.wrap(rest);
        String name = cString(plain);
        int mode = plain.get();
        int width = plain.getShort();
        int height = plain.getShort();
        out.accept("login: type " + type + ", protocol " + protocol + ", name " + name + ", window mode " + mode + ", " + width + "x" + height + (withCode ? ", code " + givenCode : "") + (givenAccount != 0 ? ", account " + givenAccount : ""));
        if (password != null && !password.equals(givenPassword)) {
            refuse(output, 3, "Invalid username or password.");
            return;
        }
        if (account != 0 && givenAccount == 0) {
            out.accept("login: asking for the account call");
            output.write(57);
            return;
        }
        if (account != 0 && givenAccount != account) {
            refuse(output, 3, "The account check failed.");
            return;
        }
        if (code != null && !withCode) {
            out.accept("login: asking for the authenticator code");
            output.write(56);
            return;
        }
        if (code != null && Integer.parseInt(code) != givenCode) {
            refuse(output, 3, "The authenticator code you entered was incorrect.");
            return;
        }
        output.write(2);
        output.write(playerIndex >> 8);
        output.write(playerIndex);
        output.flush();
        out.accept("login: accepted");
        int[] serverSeeds = new int[4];
        for (int i = 0; i < 4; i++) {
            serverSeeds[i] = seeds[i] + 50;
        }
        KeyStream clientKeys = new KeyStream(seeds);
        KeyStream serverKeys = new KeyStream(serverSeeds);
        Thread reader = new Thread(() -> readClient(in, clientKeys), "game server reader");
        reader.setDaemon(true);
        reader.start();
        synchronized (received) {
            received.clear();
        }
        if (!play(output, serverKeys)) {
            out.accept("session: dropped the connection");
            return;
        }
        out.accept("session: done; the connection stays open");
        try {
            reader.join();
        } catch (InterruptedException e) {
        }
    }

    void refuse(OutputStream output, int reply, String message) throws IOException {
        out.accept("login: refused (" + reply + "): " + message);
        output.write(reply);
        output.write(message.getBytes(StandardCharsets.ISO_8859_1));
        output.write(0);
        output.flush();
    }

    /** Plays the session file; false when it dropped the connection. */
    boolean play(OutputStream output, KeyStream keys) throws IOException {
        for (String raw : session) {
            String line = raw.replaceAll("#.*", "").trim();
            if (line.isEmpty()) {
                continue;
            }
            String[] words = line.split("\\s+", 2);
            String word = words[0];
            if (word.equals("drop")) {
                return false;
            } else if (word.equals("wait")) {
                sleep(Long.parseLong(words[1].trim()));
            } else if (word.equals("await")) {
                String name = words[1].trim();
                out.accept("session: awaiting " + name);
                synchronized (received) {
                    while (!takeReceived(name)) {
                        try {
                            received.wait();
                        } catch (InterruptedException e) {
                            return false;
                        }
                    }
                }
            } else {
                PacketType type = word.matches("\\d+") ? PacketType.incoming(Integer.parseInt(word)) : PacketType.byName(word, true);
                if (type == null) {
                    throw new IllegalArgumentException("no such packet: " + line);
                }
                byte[] payload = hex(words.length > 1 ? words[1] : "");
                java.io.ByteArrayOutputStream packet = new java.io.ByteArrayOutputStream();
                packet.write(type.getOpcode() + keys.nextInt());
                if (type.getSize() == -1) {
                    packet.write(payload.length);
                } else if (type.getSize() == -2) {
                    packet.write(payload.length >> 8);
                    packet.write(payload.length);
                } else if (type.getSize() != payload.length) {
                    out.accept("session: warning: " + type.getName() + " takes " + type.getSize() + " bytes, sending " + payload.length);
                }
                packet.write(payload);
                output.write(packet.toByteArray());
                output.flush();
                out.accept("sent " + type.getName() + " " + hexOf(payload));
            }
        }
        return true;
    }

    boolean takeReceived(String name) {
        for (int i = 0; i < received.size(); i++) {
            if (received.get(i).split(" ")[0].equals(name)) {
                received.remove(i);
                return true;
            }
        }
        return false;
    }

    /** Prints each packet the client sends until it closes the connection. */
    /** A WALK payload's waypoints (after its length byte): " route x,y x,y ...". */
    static String route(byte[] payload) {
        StringBuilder text = new StringBuilder(" route");
        for (int i = 1; i + 3 < payload.length; i += 4) {
            text.append(' ').append((payload[i] & 255) << 8 | payload[i + 1] & 255).append(',').append((payload[i + 2] & 255) << 8 | payload[i + 3] & 255);
        }
        return text.toString();
    }

    void readClient(DataInputStream in, KeyStream keys) {
        try {
            while (true) {
                int opcode = in.readUnsignedByte() - keys.nextInt() & 0xff;
                PacketType type = PacketType.outgoing(opcode);
                if (type == null) {
                    out.accept("received unknown opcode " + opcode + "; reading stops");
                    return;
                }
                int size = type.getSize();
                byte[] payload;
                if (size < 0) {
                    // Variable-size packets carry their length, which is printed as part of the payload.
                    int length = size == -1 ? in.readUnsignedByte() : in.readUnsignedShort();
                    payload = new byte[length];
                    in.readFully(payload);
                    byte[] whole = new byte[payload.length + (size == -1 ? 1 : 2)];
                    if (size == -1) {
                        whole[0] = (byte) length;
                    } else {
                        whole[0] = (byte) (length >> 8);
                        whole[1] = (byte) length;
                    }
                    System.arraycopy(payload, 0, whole, whole.length - payload.length, payload.length);
                    payload = whole;
                } else {
                    payload = new byte[size];
                    in.readFully(payload);
                }
                String line = type.getName() + " " + hexOf(payload);
                out.accept("received " + line + (type.getName().equals("WALK") ? route(payload) : ""));
                synchronized (received) {
                    received.add(line);
                    log.add(line);
                    received.notifyAll();
                }
            }
        } catch (EOFException e) {
            out.accept("client closed the connection");
        } catch (IOException e) {
            out.accept("connection ended: " + e.getMessage());
        }
    }

    static void decipher(byte[] data, int[] key) {
        java.nio.ByteBuffer buffer = java.nio.ByteBuffer.wrap(data);
        for (int at = 0; at + 8 <= data.length; at += 8) {
            int v0 = buffer.getInt(at);
            int v1 = buffer.getInt(at + 4);
            int sum = 0x9E3779B9 * 32;
            for (int round = 0; round < 32; round++) {
                v1 -= (v0 << 4 ^ v0 >>> 5) + v0 ^ sum + key[sum >>> 11 & 3];
                sum -= 0x9E3779B9;
                v0 -= (v1 << 4 ^ v1 >>> 5) + v1 ^ sum + key[sum & 3];
            }
            buffer.putInt(at, v0);
            buffer.putInt(at + 4, v1);
        }
    }

    static String cString(java.nio.ByteBuffer buffer) {
        StringBuilder text = new StringBuilder();
        for (byte b; (b = buffer.get()) != 0; ) {
            text.append((char) (b & 0xff));
        }
        return text.toString();
    }

    static byte[] hex(String text) {
        String digits = text.replaceAll("\\s+", "");
        byte[] bytes = new byte[digits.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(digits.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    static String hexOf(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            text.append(String.format("%02x", b & 0xff));
        }
        return text.toString();
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
        }
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.getInteger("client.gamePort", 43594);
        String password = null;
        String code = null;
        String modulusOut = null;
        int index = 1;
        long account = 0;
        String sessionFile = null;
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--port" -> port = Integer.parseInt(args[++i]);
                case "--password" -> password = args[++i];
                case "--code" -> code = args[++i];
                case "--modulus-out" -> modulusOut = args[++i];
                case "--index" -> index = Integer.parseInt(args[++i]);
                case "--account" -> account = Long.parseLong(args[++i]);
                default -> sessionFile = args[i];
            }
        }
        if (sessionFile == null) {
            System.err.println("usage: host.GameServer [--port N] [--password PW] [--code 123456] [--index N] [--account N] [--modulus-out FILE] SESSION_FILE");
            System.exit(2);
        }
        GameServer server = new GameServer(port, Files.readAllLines(Path.of(sessionFile)), password, code);
        server.playerIndex = index;
        server.account = account;
        System.out.println("game server stand-in on 127.0.0.1:" + server.port() + ", session " + sessionFile);
        System.out.println("rsa modulus: " + server.modulusHex());
        if (modulusOut != null) {
            Files.writeString(Path.of(modulusOut), server.modulusHex() + "\n");
        }
        server.run();
    }
}
