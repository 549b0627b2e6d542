/*
 * Checks that config definitions (params of each value type, an item, a struct and a table row)
 * decode from files served over a local UpdateServer, and that each later lookup returns the
 * object decoded first. write lays the raw bytes under serve/0/GROUP/FILE. serveConfig then starts
 * serving on a daemon thread, opens the result as client.caches[0] and waits for the config
 * groups, all before CacheStartup.handOut runs. Each definition is then read through the client
 * and through the static lookups.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import host.UpdateServer;
import net.runelite.api.ItemComposition;
import net.runelite.api.ParamComposition;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DefsTest {
    /** The config archive the start hands out gives params of each type, an item, a struct and a table row, each decoded once and then served from its cache. */
    @Test
    void definitionsDecodeFromTheConfigArchiveAndComeBackFromTheirCaches(@TempDir Path dir) throws Exception {
        // Each file sits in the group and under the id the lookups below ask for, so 11/901 is
        // read back as param 901. int32 spreads a whole int over four bytes, where a bare int part
        // keeps only its low byte.
        write(dir, "11/901", 2, int32(42), 0);
        write(dir, "11/902", 1, 's', 5, "text", 0);
        // The two int32 parts form one eight-byte value, high half first: 1 then 2 gives 1L << 32
        // | 2, that is 4294967298.
        write(dir, "11/903", 8, 37, 7, int32(1), int32(2), 0);
        write(dir, "10/901", 1, "Axe", 3, int32(16), 20, "Take", 25, "Wield", 29, "Drop", 5, 0);
        write(dir, "34/901", 249, 2, 0, 0, 0, 1, int32(7), 1, 0, 0, 2, "name", 0);
        write(dir, "39/901", 1, 1, 0x80, 2, 0, 36, 1, int32(3), "three", 255, 0);
        UpdateServer server = serveConfig(dir);
        try {
            // Runs only after serveConfig has seen archive 0 ready and the config groups held.
            CacheStartup.handOut();

            client game = new client();
            game.callbacks = new host.EventPrinter();
            ClientHolder.client = game;
            ParamComposition number = game.getParamDefinition(901);
            ParamComposition text = game.getParamDefinition(902);
            ParamComposition large = game.getParamDefinition(903);
            assertEquals(42, number.getIntValue());
            assertTrue(text.isStringType());
            assertEquals("text", text.getStringValue());
            assertTrue(large.hasLongType());
            assertEquals(1L << 32 | 2, large.getLongValue());

            ItemComposition item = game.getItemDefinition(901);
            assertEquals("Axe", item.getName());
            assertEquals(16, ((ClientHolder) item).cost * -1489673433);
            assertEquals("Take", item.getGroundActions()[0]);
            // Only slots 0 and 4 were given, so the five-slot array keeps null in 1 to 3.
            assertArrayEquals(new String[] {"Wield", null, null, null, "Drop"}, item.getInventoryActions());
            assertTrue(((ClientHolder) item).members);

            StructDefinition struct = (StructDefinition) game.getStructComposition(901);
            assertEquals(7, struct.getIntParam(1, -1, 0));
            assertEquals("name", StructDefinition.getStringParam(struct, 2, null, 0));

            ScriptDefinition row = ScriptDefinition.loadDefinition(901);
            assertArrayEquals(new int[] {0, 36}, row.intArrays[0]);
            assertArrayEquals(new Object[] {3, "three"}, row.objectArrays[0]);

            // A second lookup, through the client or a static getter, returns the first object.
            // This shows that both paths share one cache per kind.
            assertSame(number, game.getParamDefinition(901));
            assertSame(large, ParamDefinition.getParam(903));
            assertSame(item, game.getItemDefinition(901));
            assertSame(struct, StructDefinition.getStruct(901));
            assertSame(row, ScriptDefinition.loadDefinition(901));
            CacheTest.close((Cache2) client.caches[0]);
        } finally {
            server.close();
        }
    }

    /** Serves dir/serve, opens its archive 0 as the config archive and waits until its groups are held. */
    static UpdateServer serveConfig(Path dir) throws Exception {
        // Port 0 gives the server a free port, which server.port() then hands to the cache.
        UpdateServer server = new UpdateServer(dir.resolve("serve").toFile(), 0);
        Thread serving = new Thread(server::serve);
        // A daemon thread, so a serve loop still running does not keep the test JVM alive.
        serving.setDaemon(true);
        serving.start();
        client.caches[0] = CacheTest.open(dir.resolve("cache").toFile(), server.port());
        // Polls every 10 ms for at most five seconds; on timeout it returns anyway and the
        // caller's lookups fail instead.
        long end = System.currentTimeMillis() + 5000;
        while (!(client.caches[0].isReady(0) && CacheStartup.configHeld()) && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        return server;
    }

    static int[] int32(int value) {
        // Big-endian: int32(16) gives {0, 0, 0, 16}. The top byte needs no mask because writeByte
        // keeps only the low eight bits.
        return new int[] {value >>> 24, value >>> 16 & 255, value >>> 8 & 255, value & 255};
    }

    /** Writes serve/0/GROUP/FILE: ints as bytes, int arrays as their bytes, strings with a closing 0. */
    static void write(Path dir, String file, Object... parts) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        for (Object part : parts) {
            // One byte per char, then a closing 0, so "Axe" takes four bytes.
            if (part instanceof String text) {
                out.writeBytes(text);
                out.writeByte(0);
            } else if (part instanceof int[] values) {
                for (int value : values) {
                    out.writeByte(value);
                }
            } else {
                // A Character is written as its char code, and any other part must be an Integer
                // or the cast throws.
                out.writeByte(part instanceof Character c ? c : (Integer) part);
            }
        }
        Path path = dir.resolve("serve/0/" + file);
        Files.createDirectories(path.getParent());
        Files.write(path, bytes.toByteArray());
    }
}
