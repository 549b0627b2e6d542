/*
 * Stand-in for the update server: the host the client's cache start-up (ArchiveStore2) asks for
 * the master index, the archive indexes and the groups its disk cache lacks. It serves a folder
 * with one sub-folder per archive id (0..254) and in it one entry per group (the name, up to a
 * dot, is the group id): a file is a group of one file (id 0); a sub-folder is a group of its
 * files (FOLDER/ARCHIVE/GROUP/FILE, the file name up to a dot is the file id). It
 * builds the indexes and the master index from the folder's contents when it starts and holds no
 * data of its own. Every request it serves is printed.
 *
 * Protocol (as ArchiveStore2 speaks it): a request is 6 bytes: urgent (1 byte), archive id
 * (1 byte), group id (int). A reply is the archive id (1 byte), the group id (int), the length
 * (int) and that many bytes. Archive 255, group n is archive n's index; group 255 is the master
 * index: per archive id from 0 to the highest in the folder, the crc32 and version of its index
 * (ints; an id without a sub-folder has an empty index). Indexes and groups are containers of
 * compression type 0: the type byte, the length (int), the bytes. A group of several files holds
 * their bytes one after another, then one chunk's table: per file its size (int; each after the
 * first as the difference from the previous size), then the chunk count 1 (byte). An index is
 * format 6: version (int), flags 1 (named), group count, group id deltas, group name hashes,
 * crcs, versions, file counts, per group its file id deltas, per group its file name hashes;
 * counts and ids as shorts. A name hash is unnamed.Archive.hashName of the decimal id.
 *
 * Start: java -cp target/classes host.UpdateServer FOLDER [PORT]; the port defaults to the
 * client.updatePort setting (43595); it listens on 127.0.0.1 only.
 */
package host;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.CRC32;

public class UpdateServer {
    static final int VERSION = 1;

    /** Packed indexes by archive id, packed groups by archive id then group id. */
    final TreeMap<Integer, byte[]> indexes = new TreeMap<>();
    final TreeMap<Integer, TreeMap<Integer, byte[]>> groups = new TreeMap<>();
    byte[] master;
    final ServerSocket server;
    /** Requests served, the master index's included. */
    public final AtomicInteger served = new AtomicInteger();

    public UpdateServer(File folder, int port) throws IOException {
        int highest = -1;
        TreeMap<Integer, TreeMap<Integer, int[]>> fileIds = new TreeMap<>();
        File[] dirs = folder.listFiles(File::isDirectory);
        for (File dir : dirs == null ? new File[0] : dirs) {
            int archive = idOf(dir.getName());
            if (archive < 0 || archive > 254) {
                continue;
            }

            TreeMap<Integer, byte[]> packed = new TreeMap<>();
            TreeMap<Integer, int[]> ids = new TreeMap<>();
            for (File file : dir.listFiles()) {
                int group = idOf(file.getName());
                TreeMap<Integer, byte[]> files = new TreeMap<>();
                for (File part : file.isDirectory() ? file.listFiles(File::isFile) : new File[] {file}) {
                    int id = file.isDirectory() ? idOf(part.getName()) : 0;
                    if (id >= 0 && id <= 65535) {
                        files.put(id, Files.readAllBytes(part.toPath()));
                    }
                }

                if (group >= 0 && group <= 65535 && !files.isEmpty()) {
                    packed.put(group, pack(join(files)));
                    ids.put(group, files.keySet().stream().mapToInt(Integer::intValue).toArray());
                }
            }

            groups.put(archive, packed);
            fileIds.put(archive, ids);
            highest = Math.max(highest, archive);
        }

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream table = new DataOutputStream(bytes);
        for (int archive = 0; archive <= highest; archive++) {
            byte[] index = pack(index(groups.getOrDefault(archive, new TreeMap<>()),
                    fileIds.getOrDefault(archive, new TreeMap<>())));
            indexes.put(archive, index);
            table.writeInt(crc(index));
            table.writeInt(VERSION);
        }

        master = bytes.toByteArray();
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: UpdateServer FOLDER [PORT]");
            System.exit(2);
        }

        int port = args.length > 1 ? Integer.parseInt(args[1]) : Integer.getInteger("client.updatePort", 43595);
        UpdateServer server = new UpdateServer(new File(args[0]), port);
        for (var entry : server.groups.entrySet()) {
            System.out.println("archive " + entry.getKey() + ": " + entry.getValue().size() + " groups");
        }

        System.out.println("update server on 127.0.0.1:" + server.port());
        server.serve();
    }

    public int port() {
        return server.getLocalPort();
    }

    /** Accepts connections until close, each on a thread of its own. */
    public void serve() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                Thread thread = new Thread(() -> answer(socket), "update connection");
                thread.setDaemon(true);
                thread.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    public void close() throws IOException {
        server.close();
    }

    void answer(Socket socket) {
        try (socket) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            DataOutputStream out = new DataOutputStream(socket.getOutputStream());
            while (true) {
                int urgent = in.readUnsignedByte();
                int archive = in.readUnsignedByte();
                int group = in.readInt();
                byte[] data;
                if (archive == 255) {
                    data = group == 255 ? master : indexes.get(group);
                } else {
                    data = groups.containsKey(archive) ? groups.get(archive).get(group) : null;
                }

                String name = archive == 255 ? group == 255 ? "master index" : "index of archive " + group
                        : "archive " + archive + " group " + group;
                if (data == null) {
                    System.out.println("request: " + name + ": none");
                    continue;
                }

                served.incrementAndGet();

                System.out.println("request: " + name + (urgent == 1 ? " (urgent)" : "") + ": " + data.length + " bytes");
                out.writeByte(archive);
                out.writeInt(group);
                out.writeInt(data.length);
                out.write(data);
                out.flush();
            }
        } catch (IOException e) {
            // the client closed the connection
        }
    }

    /** The leading decimal id of a name ("12" or "12.dat"), or -1. */
    static int idOf(String name) {
        int dot = name.indexOf('.');
        try {
            return Integer.parseInt(dot < 0 ? name : name.substring(0, dot));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static byte[] pack(byte[] data) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeByte(0);
        out.writeInt(data.length);
        out.write(data);
        return bytes.toByteArray();
    }

    /** A group's files one after another; for several, then one chunk's size table and the chunk count. */
    static byte[] join(TreeMap<Integer, byte[]> files) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        for (byte[] data : files.values()) {
            out.write(data);
        }

        if (files.size() > 1) {
            int last = 0;
            for (byte[] data : files.values()) {
                out.writeInt(data.length - last);
                last = data.length;
            }

            out.writeByte(1);
        }

        return bytes.toByteArray();
    }

    static byte[] index(TreeMap<Integer, byte[]> packed, TreeMap<Integer, int[]> ids) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeByte(6);
        out.writeInt(VERSION);
        out.writeByte(1);
        out.writeShort(packed.size());
        int last = 0;
        for (int group : packed.keySet()) {
            out.writeShort(group - last);
            last = group;
        }

        for (int group : packed.keySet()) {
            out.writeInt(unnamed.Archive.hashName(String.valueOf(group)));
        }

        for (byte[] data : packed.values()) {
            out.writeInt(crc(data));
        }

        for (int i = 0; i < packed.size(); i++) {
            out.writeInt(VERSION);
        }

        for (int[] files : ids.values()) {
            out.writeShort(files.length);
        }

        for (int[] files : ids.values()) {
            last = 0;
            for (int file : files) {
                out.writeShort(file - last);
                last = file;
            }
        }

        for (int[] files : ids.values()) {
            for (int file : files) {
                out.writeInt(unnamed.Archive.hashName(String.valueOf(file)));
            }
        }

        return bytes.toByteArray();
    }

    static int crc(byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(data);
        return (int) crc.getValue();
    }
}
