/*
 * Runs an UpdateServer on a daemon thread over a temporary folder and opens a Cache2 over its
 * block files with open. The test polls with fileOf until a group arrives and ends each use with
 * close, which stops the connection and flushes the disk worker and both file sources. The
 * server's served counter shows which starts use the network: the first sends 3 requests, a
 * restart with intact files sends none, and a corrupted byte costs 2 more. Further tests cover
 * groups of several files, AsyncLoader's worker thread, and writes still pending when shutdown
 * runs.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Random;
import host.UpdateServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CacheTest {
    /** The archive fetches the master index, its index and a group from the update server, writes them to the block files, reads them back on the next start without sending any request, and refuses a stored copy whose crc does not match. */
    @Test
    void groupsAreStoredReadBackAndACorruptCopyIsRefused(@TempDir Path dir) throws Exception {
        byte[] group = new byte[3000];
        new Random(6).nextBytes(group);
        Files.createDirectories(dir.resolve("serve/0"));
        Files.write(dir.resolve("serve/0/0"), group);
        Files.write(dir.resolve("serve/0/1"), "second group".getBytes());
        UpdateServer server = new UpdateServer(dir.resolve("serve").toFile(), 0);
        Thread serving = new Thread(server::serve);
        serving.setDaemon(true);
        serving.start();
        File cache = dir.resolve("cache").toFile();
        try {
            Cache2 first = open(cache, server.port());
            assertArrayEquals(group, fileOf(first));
            close(first);
            int asked = server.served.get();
            // Three requests: the master index, the index and the group.
            assertEquals(3, asked);

            Cache2 second = open(cache, server.port());
            assertArrayEquals(group, fileOf(second));
            close(second);
            assertEquals(asked, server.served.get());
            // The store's thread stays null on the second start, because everything was read from
            // disk.
            assertNull(second.store.thread);

            try (RandomAccessFile index = new RandomAccessFile(new File(cache, "cache.idx0"), "r");
                    RandomAccessFile data = new RandomAccessFile(new File(cache, "cache.dat"), "rw")) {
                // Seeks 100 bytes past the position stored at the start of cache.idx0, then flips
                // the low bit of the byte found there.
                data.seek(index.readLong() + 100);
                int b = data.read();
                data.seek(data.getFilePointer() - 1);
                data.write(b ^ 1);
            }

            Cache2 third = open(cache, server.port());
            assertArrayEquals(group, fileOf(third));
            close(third);
            // The copy is refused, the group is fetched again at a cost of two requests, and the
            // bytes returned still match.
            assertEquals(asked + 2, server.served.get());
        } finally {
            server.close();
        }
    }

    /** A sub-folder the update server serves is a group of several files, found by id and by name; an absent file or group gives null or 0. */
    @Test
    void aGroupOfSeveralNamedFilesIsServed(@TempDir Path dir) throws Exception {
        Files.createDirectories(dir.resolve("serve/0/10"));
        Files.write(dir.resolve("serve/0/10/3"), "three".getBytes());
        Files.write(dir.resolve("serve/0/10/7.dat"), "seven bytes".getBytes());
        UpdateServer server = new UpdateServer(dir.resolve("serve").toFile(), 0);
        Thread serving = new Thread(server::serve);
        serving.setDaemon(true);
        serving.start();
        try {
            Cache2 cache = open(dir.resolve("cache").toFile(), server.port());
            long end = System.currentTimeMillis() + 5000;
            // Waits for the index and for file 3 together, giving up after 5 seconds.
            while ((!cache.isReady(0) || cache.getFile(10, 3, 0) == null) && System.currentTimeMillis() < end) {
                Thread.sleep(10);
            }
            assertArrayEquals("three".getBytes(), cache.getFile(10, 3, 0));
            assertArrayEquals("seven bytes".getBytes(), cache.getFile(10, 7, 0));
            // File 5 is not in the group, so getFile returns null.
            assertNull(cache.getFile(10, 5, 0));
            assertEquals(10, cache.getGroupId("10", (byte) 0));
            // The entry named "7" resolves to the file served as 7.dat.
            assertEquals(7, cache.getEntryId(10, "7", 0));
            // Group 4 was never served, so its file count is 0.
            assertEquals(0, cache.getFileCount(4, 0));
            close(cache);
        } finally {
            server.close();
        }
    }

    /** The loader's transform runs on its own thread and its result comes back. */
    @Test
    void theTransformRunsOffTheCallingThread() {
        Thread[] ran = new Thread[1];
        Transformer reverse = new Transformer() {
            // Only transformB is exercised. The other two return null.
            public ByteStream transformA(ByteStream input) {
                return null;
            }

            public ByteStream transformB(ByteStream input) {
                ran[0] = Thread.currentThread();
                byte[] out = new byte[input.buffer.length];
                for (int i = 0; i < out.length; i++) {
                    out[i] = input.buffer[out.length - 1 - i];
                }
                return new ByteStream(out);
            }

            public ByteStream transformC(ByteStream input) {
                return null;
            }
        };
        AsyncLoader loader = new AsyncLoader(new ByteStream(new byte[] {1, 2, 3}), reverse);
        assertArrayEquals(new byte[] {3, 2, 1}, loader.getResult().buffer);
        // The transform recorded its own thread, and it is not the test's thread.
        assertNotSame(Thread.currentThread(), ran[0]);
        loader.shutdownNow();
    }

    /** A write still queued for the disk worker, or held in the data file's write window, is on disk once shutdown returns. */
    @Test
    void shutdownFlushesAPendingWrite(@TempDir Path dir) throws Exception {
        FileSource source = FileSource.open(dir.toFile(), 0, 1000);
        ConfigIndex.archive = source;
        // Creates an instance only when an earlier test left none.
        if (GameShell.instance == null) {
            GameShell.instance = new client();
        }
        byte[] bytes = "a group".getBytes();
        Status.queueWrite(7, bytes, source, (byte) 0);
        IndexedPriorityQueue.shutdown((byte) 1);
        assertArrayEquals(bytes, Files.readAllBytes(dir.resolve("cache.dat")));
        // The index file grows to 96 bytes (12 * 8) to reach id 7.
        assertEquals(12 * 8, Files.size(dir.resolve("cache.idx0")));
    }

    static Cache2 open(File cache, int port) throws Exception {
        // openedData is static and shared by every FileSource, so it is reset for each Cache2 this
        // helper opens.
        FileSource.openedData = null;
        ArchiveStore2 store = new ArchiveStore2("127.0.0.1", port);
        return new Cache2(FileSource.open(cache, 0, 100000), FileSource.open(cache, 255, 100000), store, 0, false, false,
                false, false, false);
    }

    /**
     * Both waits share one 5-second deadline. If the group never arrives in time, the helper
     * returns null and the caller's assertion fails.
     */
    static byte[] fileOf(Cache2 cache) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!cache.isReady(0) && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        byte[] file = null;
        while (file == null && System.currentTimeMillis() < end) {
            file = cache.getFile(0, 0, 0);
            Thread.sleep(10);
        }
        return file;
    }

    /** Ends the connection and writes what the disk worker and the data file's window still hold. */
    static void close(Cache2 cache) {
        cache.store.close();
        // Waits up to 5 seconds for the disk worker to finish queued writes before the sources
        // flush their windows.
        WorkerThread.awaitIdle(5000);
        cache.primarySource.flush(0);
        cache.backupSource.flush(0);
    }
}
