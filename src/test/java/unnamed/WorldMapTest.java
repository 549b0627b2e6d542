/*
 * Builds a world map in files under a temporary folder, serves it as archive 16 through a local
 * update server, and opens it through an interface whose component carries the map content type.
 * Once ticks have composed the map, it checks area lookup by world tile and plane, the tile
 * mapping, the floor read from the square data, icon selection by click, and the order of zoom
 * sizes the wheel steps through. The map cache sits in slots 16 and 17 and the default handle is
 * set by opening; all three are cleared in finally.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.awt.event.MouseEvent;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WorldMapTest {
    final InterfaceTest ui = new InterfaceTest();

    /**
     * The map interface's content-type-1400 component opens the world map: an area of two
     * squares of the world (50, 50) and (51, 50) shown from map square (10, 20), started at
     * (3232, 3232), with one square and an icon; a tile is found in it or not and mapped; a click
     * on the icon selects it, one beside it misses; the wheel steps through the zoom sizes in order.
     */
    @Test
    void theMapOpensItsAreaFindsTilesAndIconsAndZooms(@TempDir Path dir) throws Exception {
        InterfaceTest.component(dir, 3, 0, 0, 0, 0, 765, 503, -1, 5, 14, 0, 0, 0, 1);
        // The bytes 0x05, 0x78 make 1400 as a two-byte value, the content type the map component
        // is looked up by.
        InterfaceTest.component(dir, 3, 1, 3, 100, 100, 400, 300, 3 << 16, 1, 3, 0x05, 0x78, 5, 14, 0, 0, 0, 1);
        DefsTest.write(dir, "35/1", 0, 2, 9, 9, DefsTest.int32(0xffd000), "Bank");
        // The start packs x above bit 14 and y below it: 3232 << 14 | 3232.
        int start = 3232 << 14 | 3232;
        DefsTest.write(dir, "../16/0/0", "isle", "The Isle", DefsTest.int32(start), DefsTest.int32(0), DefsTest.int32(0), 0, 1, 0, 1,
                2, 0, 1, 0, 50, 0, 50, 0, 51, 0, 50, 0, 10, 0, 20);
        DefsTest.write(dir, "../16/1/0", 1, 0, 1, 0, 64, 0, 64, 0, 10, 0, 20, 0, 3, 0, 0);
        DefsTest.write(dir, "../16/2/0", 0, 1, 0, 1, DefsTest.int32(start));
        // Three header ints come first, the second and third giving map square (10, 20) as in the
        // area definition, then 64 * 64 tiles of three ints each; every tile's 0x07, 0xe0 is read
        // back as floor id 0x07e0.
        int[] body = new int[3 + 64 * 64 * 3];
        body[1] = 10;
        body[2] = 20;
        for (int tile = 3; tile < body.length; tile += 3) {
            body[tile] = 1;
            body[tile + 1] = 0x07;
            body[tile + 2] = 0xe0;
        }
        DefsTest.write(dir, "../16/3", body);
        host.UpdateServer server = DefsTest.serveConfig(dir);
        Cache2 maps = new Cache2(FileSource.open(dir.resolve("cache").toFile(), 16, 100000), FileSource.open(dir.resolve("cache").toFile(), 255, 100000),
                new ArchiveStore2("127.0.0.1", server.port()), 16, false, false, false, false, false);
        try {
            for (long end = System.currentTimeMillis() + 5000; !maps.isReady(0) && System.currentTimeMillis() < end; Thread.sleep(10)) {
            }
            // Archives 16 and 17 are both served by the same map cache.
            client.caches[16] = maps;
            client.caches[17] = maps;
            ui.open();
            Handle map = (Handle) client.componentHandler;
            InterfaceTest.packet(PacketType.IF_OPEN_TOP, 0, 3);
            // Ticks until the opened map has composed at least one square, for up to 5 s.
            for (long end = System.currentTimeMillis() + 5000; map.composed.isEmpty() && System.currentTimeMillis() < end; Thread.sleep(10)) {
                InterfaceTest.tick();
            }
            assertSame(map, Config.defaultHandle);
            assertEquals("isle", map.getAreaAt(3232, 3232, 0).getName());
            assertArrayEquals(new int[] {740, 1330}, map.getAreaAt(3300, 3250, 0).getTilesAtPoint(3300, 3250, 0));
            // Squares 50 and 51 cover x 3200 to 3327 and y 3200 to 3263, so (3300, 3250) falls in
            // square (51, 50) while (3000, 3000) lies outside both.
            assertNull(map.getAreaAt(3000, 3000, 0));
            assertNull(map.getAreaAt(3232, 3232, 1));
            assertEquals(0x07e0, map.composed.get(0).floorIds[0][5][5]);

            // The start is at the centre of the box, (300, 250); the icon's 9 by 9 sprite hangs there.
            ui.click(300, 250);
            assertEquals(1, map.getSelectedIcon().getType());
            assertEquals(3232, map.getSelectedIcon().getCoordinate().getX());
            // 20 pixels to the right is beyond the icon's 9 by 9 sprite, so this click clears the
            // selection instead of keeping the old one.
            ui.click(320, 250);
            assertNull(map.getSelectedIcon());

            List<Float> zooms = new ArrayList<>();
            // Rotation 2 on the first tick leaves the smallest size, 0.25, as the first recorded
            // value; each -1 after it steps one size up, and the last tick tries to go past 4 and
            // stays there, as the check after the loop shows.
            client.wheelRotation = 2;
            InterfaceTest.tick();
            for (int step = 0; step < 7; step++) {
                zooms.add(map.zoom);
                client.wheelRotation = -1;
                InterfaceTest.tick();
            }
            assertEquals(List.of(0.25f, 0.5f, 1f, 1.5f, 2f, 3f, 4f), zooms);
            assertEquals(4f, map.zoom);
            CacheTest.close((Cache2) client.caches[0]);
            CacheTest.close(maps);
        } finally {
            // Clears the default handle set on opening and the cache slots, so later tests start
            // without a map.
            Config.defaultHandle = null;
            client.caches[16] = null;
            client.caches[17] = null;
            server.close();
        }
    }
}
