/*
 * Feeds hand-built packets to the client's handlers and checks what they leave behind. enter()
 * sends the player-init packet, and playerInfo and skip encode a player-info packet bit by bit
 * with Bits, in the order the handler walks the slots. The rebuild test serves one map square
 * through a local update server and loads the listed squares with load(). It then routes a click,
 * tries a walled-in search, and finally switches to the template form. After each test leave()
 * drops the root view, the view manager and the square list.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import net.runelite.api.Player;
import net.runelite.api.events.PlayerDespawned;
import net.runelite.api.events.WorldViewUnloaded;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Player sync, and the world view, map squares and routes of a rebuild, through the packet handlers. */
class WorldTest {
    /**
     * Supplies the host client and records every posted event, which the despawn and unload checks
     * read.
     */
    final InterfaceTest events = new InterfaceTest();

    /** The other tests run with no region: no root view to draw, no squares to load. */
    @AfterEach
    void leave() {
        WorldHolder.topLevelWorldView = null;
        client.contexts = new WorldViewManager();
        client.squaresToLoad = null;
    }

    /** What entering the game leaves (LoginExchange.enterGame): the player slots, local player 1 at (3200, 3200). */
    client enter() {
        client game = events.host();
        ClientHolder.instance = game;
        client.players = new PlayerManager();
        client.localPlayerIndex = 533563361;
        // The first 30 bits give the local player's tile as x << 14 | y; each other slot from 2 to
        // 2047 then gets 18 bits, nonzero only for slot 2.
        Bits init = new Bits().put(30, 3200 << 14 | 3200);
        for (int index = 2; index < 2048; index++) {
            init.put(18, index == 2 ? 50 << 8 | 50 : 0);
        }
        InterfaceTest.packet(PacketType.PLAYER_INIT, init.align().ints());
        return game;
    }

    @Test
    void playerInfoAddsMovesAndRemovesAPlayer() {
        client game = enter();
        InterfaceTest.packet(PacketType.REBUILD_REGION, 1, 144, 1, 144, 0);

        // Player 2 comes into view at (3205, 3203) with its appearance (flag 4: length, bytes reversed).
        playerInfo(Map.of(2, bits -> bits.put(2, 0).put(1, 0).put(13, 3205).put(13, 3203).put(1, 1)), 4, 3, 0, 9, 8, 7);
        // The three bytes sent as 9, 8, 7 are stored in reverse.
        assertArrayEquals(new byte[] {7, 8, 9}, client.players.players[2].appearance);
        assertEquals(List.of("1 3200,3200", "2 3205,3203"), shown(game));

        // A step east.
        playerInfo(Map.of(2, bits -> bits.put(1, 0).put(2, 1).put(3, 4)));
        assertEquals(List.of("1 3200,3200", "2 3206,3203"), shown(game));

        // Out of view: the player is removed and PlayerDespawned posted.
        playerInfo(Map.of(2, bits -> bits.put(1, 0).put(2, 0).put(1, 0)));
        assertEquals(List.of("1 3200,3200"), shown(game));
        List<Object> despawned = events.posted.stream().filter(PlayerDespawned.class::isInstance).toList();
        assertEquals(1, despawned.size());
        assertEquals(2, ((PlayerDespawned) despawned.get(0)).getPlayer().getId());
    }

    @Test
    void rebuildListsSquaresLoadsThemAndAClickWalksAroundABlockedTile(@TempDir Path dir) throws Exception {
        // Square (50, 50): tile (3201, 3200) blocked at height -40.
        Path square = dir.resolve("serve/0/" + (50 | 50 << 8));
        Files.createDirectories(square.getParent());
        Files.write(square, new byte[] {0, 1, 0, 1, (byte) 0xff, (byte) 0xd8});
        host.UpdateServer server = DefsTest.serveConfig(dir);
        try {
            client game = enter();
            // Squares are read through cache 0, so loading goes to the update server serving
            // serve/0.
            MapRegion2.squares = client.caches[0];
            InterfaceTest.packet(PacketType.REBUILD_REGION, 1, 144, 1, 144, 0);
            Context root = WorldHolder.topLevelWorldView;
            assertSame(root, game.getTopLevelWorldView());
            // Chunk 400 (3200 / 8) arrives as 1, 144 on each axis; the asserted base 3152 lies six
            // chunks, 48 tiles, below 3200.
            assertEquals(List.of(0, 3152, 3152), List.of(root.getPlane(), root.getBaseX(), root.getBaseY()));
            // The view from 3152 reaches 3255 (row 103, as the click below uses), so on each axis
            // it spans square 49 (3136 to 3199) and square 50 (3200 to 3263), listed as x | y <<
            // 8.
            assertArrayEquals(new int[] {49 | 49 << 8, 49 | 50 << 8, 50 | 49 << 8, 50 | 50 << 8}, client.squaresToLoad.positions);
            load(root);
            // Tile (3201, 3200) is local (49, 48): 3201 - 3152 and 3200 - 3152.
            assertEquals(-40, root.tileHeights[0][49][48]);

            // A click on tile (3202, 3200), two east, sends a route that turns around the blocked tile.
            ByteArrayOutputStream sent = new ByteArrayOutputStream();
            client.packetWriter = new PacketWriter(new KeyStream(new int[4]), sent);
            // Screen x counts tiles from the base, 3202 - 3152 = 50; screen y runs down from row
            // 103, so local row 48 is 55 tiles down; the +1 puts the point inside the tile rather
            // than on its edge.
            game.handle((3202 - 3152) * EntityScene.TILE + 1, (103 - 48) * EntityScene.TILE + 1, 0);
            client.packetWriter.flush(0);
            byte[] walk = sent.toByteArray();
            // The opcode byte has the stream's next value added; a fresh stream built the same way
            // gives that value again, so subtracting it recovers opcode 6.
            assertEquals(6, walk[0] - new KeyStream(new int[4]).nextInt() & 255);
            // The second byte is the length of everything after it.
            assertTrue(walk[1] > 4 && walk[1] == walk.length - 2);
            // The last four bytes are 3202 and 3200 as two-byte values (12 * 256 + 130, 12 * 256 +
            // 128), the clicked tile.
            assertArrayEquals(new byte[] {12, (byte) 130, 12, (byte) 128}, java.util.Arrays.copyOfRange(walk, walk.length - 4, walk.length));

            // Walled in: no route.
            CollisionMap walls = root.collision[0];
            // Blocks the eight tiles around (3220, 3220), so no step can leave it.
            for (int step = 0; step < 8; step++) {
                walls.setFlag(3220 + RouteFinder.STEP_X[step], 3220 + RouteFinder.STEP_Y[step], 1);
            }
            assertEquals(-1, Pathable.findPath(client.routeFinder, 3220, 3220, 1, new RouteTarget(3230, 3230, 1, 1), walls, false, new int[25], new int[25], client.routeGrids));

            // The template form: the old view is unloaded; chunk (0, 0) of the new one is chunk (400, 400).
            Bits grid = new Bits().put(16, 1).put(1, 1).put(26, 400 << 13 | 400 << 2);
            for (int tile = 1; tile < 4 * 13 * 13; tile++) {
                grid.put(1, 0);
            }
            int[] payload = grid.align().ints();
            int[] template = new int[5 + payload.length];
            System.arraycopy(new int[] {1, 144, 1, 144, 0}, 0, template, 0, 5);
            System.arraycopy(payload, 0, template, 5, payload.length);
            InterfaceTest.packet(PacketType.REBUILD_TEMPLATE, template);
            assertTrue(events.posted.stream().anyMatch(event -> event instanceof WorldViewUnloaded unloaded && unloaded.getWorldView() == root));
            // Only chunk (400, 400), tiles 3200 to 3207, is used, so only square (50, 50) is
            // listed.
            assertArrayEquals(new int[] {50 | 50 << 8}, client.squaresToLoad.positions);
            load(WorldHolder.topLevelWorldView);
            // Blocked tile (3201, 3200) is (1, 0) within its chunk; copied into chunk (0, 0) of
            // the new view at base 3152, it lands on (3153, 3152).
            assertTrue(WorldHolder.topLevelWorldView.collision[0].isBlocked(3153, 3152));
        } finally {
            server.close();
        }
    }

    /** Loads the listed squares into the view, as the loop does each tick. */
    static void load(Context view) throws InterruptedException {
        // Gives up after 5 s without failing; the checks after the call catch a square that never
        // loaded.
        long end = System.currentTimeMillis() + 5000;
        while (!client.squaresToLoad.loadSquares(view) && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
    }

    /** The players the host sees: "id x,y". */
    static List<String> shown(client game) {
        List<String> shown = new ArrayList<>();
        for (Player player : game.getPlayers()) {
            shown.add(player.getId() + " " + player.getWorldLocation().getX() + "," + player.getWorldLocation().getY());
        }
        // sort(null) uses the strings' natural order, so the result does not depend on the order
        // getPlayers returns.
        shown.sort(null);
        return shown;
    }

    /**
     * A player-info packet: the four passes over the slots as readPlayersPacket walks them (active
     * then idle, each split by the slot's skip flag), the given players' updates after their 1
     * bit, the others skipped in runs; then the extended blocks.
     */
    static void playerInfo(Map<Integer, Consumer<Bits>> updates, int... extended) {
        // The slots are read from the same manager the handler will update, so the encoding
        // follows its current active and idle lists.
        PlayerManager manager = client.players;
        Bits bits = new Bits();
        for (int pass = 0; pass < 4; pass++) {
            int[] indices = pass < 2 ? manager.activeIndices : manager.idleIndices;
            int count = pass < 2 ? manager.activeCount * -273927123 : manager.idleCount * 1540972327;
            int skipped = 0;
            for (int slot = 0; slot < count; slot++) {
                int index = indices[slot];
                // Passes 0 and 3 take the slots whose flag bit is clear, and passes 1 and 2 those
                // where it is set; a slot outside the pass is neither written nor counted in a
                // skip run.
                if ((manager.players[index].updateFlags & 1) != (pass == 0 || pass == 3 ? 0 : 1)) {
                    continue;
                }
                if (updates.containsKey(index)) {
                    skip(bits, skipped);
                    skipped = 0;
                    // An updated slot is a 1 bit followed by whatever its consumer writes; any
                    // pending run of skipped slots is written before it.
                    updates.get(index).accept(bits.put(1, 1));
                } else {
                    skipped++;
                }
            }
            // Each pass ends by flushing its last run and padding to a byte.
            skip(bits, skipped);
            bits.align();
        }
        int[] head = bits.ints();
        // The extended blocks follow the padded bits as whole bytes.
        int[] payload = new int[head.length + extended.length];
        System.arraycopy(head, 0, payload, 0, head.length);
        System.arraycopy(extended, 0, payload, head.length, extended.length);
        InterfaceTest.packet(PacketType.PLAYER_INFO, payload);
    }

    /** A run of count skipped slots: a 0 bit, then the run's length less one in 0, 5, 8 or 11 bits. */
    static void skip(Bits bits, int count) {
        if (count > 0) {
            // Worked through: 1 slot gives 0 then 00; 40 slots give 0, then 10, then 39 in 8 bits;
            // the most, 2048 slots, leaves 2047, which fits the 11-bit form.
            int more = count - 1;
            bits.put(1, 0).put(2, more == 0 ? 0 : more < 32 ? 1 : more < 256 ? 2 : 3);
            if (more > 0) {
                bits.put(more < 32 ? 5 : more < 256 ? 8 : 11, more);
            }
        }
    }

    /** Bits written high bit first, as BitPacketBuffer reads them. */
    static final class Bits {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int pending;
        int count;

        Bits put(int width, int value) {
            for (int bit = width - 1; bit >= 0; bit--) {
                // Takes the bits of value from bit width - 1 down; for example, put(2, 1) then
                // put(6, 3) fills one byte 01000011, that is 0x43.
                pending = pending << 1 | value >> bit & 1;
                // Each full byte is written out and the accumulator restarts from zero.
                if (++count == 8) {
                    bytes.write(pending);
                    pending = 0;
                    count = 0;
                }
            }
            return this;
        }

        Bits align() {
            // Pads with zero bits to the byte boundary and adds nothing when already on one.
            return count == 0 ? this : put(8 - count, 0);
        }

        int[] ints() {
            byte[] written = bytes.toByteArray();
            int[] values = new int[written.length];
            for (int i = 0; i < values.length; i++) {
                // & 255 turns the signed bytes into 0 to 255 for the packet helper.
                values[i] = written[i] & 255;
            }
            return values;
        }
    }
}
