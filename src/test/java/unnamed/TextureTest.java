/*
 * Serves archives 9 and 10 from files under a temporary folder through a local update server,
 * opens caches on them, and waits for both caches and then the texture store to be ready. It then
 * loads texture 1 and checks its doubled sprite, draws one frame a tick later so the texture
 * scrolls, and checks the moved row and the loaded percent. The texture provider and both cache
 * slots are shared statics, so they are cleared in finally.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TextureTest {
    /**
     * Texture 1 (archive 10, group 0), scrolling a row a tick upwards, loads its sprite (archive 9, group 5: one
     * red pixel at (0, 1) of 64 by 64) doubled to 128 by 128; a frame a tick on scrolls it one row; its sprite counts as loaded.
     */
    @Test
    void aTextureLoadsItsSpriteScrollsAFrameAndCountsAsLoaded(@TempDir Path dir) throws Exception {
        Files.createDirectories(dir.resolve("serve/0"));
        DefsTest.write(dir, "../10/0/1", 0, 5, 0, 0, 0, 2, 1);
        DefsTest.write(dir, "../9/5", 0, 64, 0, 64, 0, 1, 2, DefsTest.int32(0xff0000), 0, 0, 0, 1, 0, 1, 0, 1, 1);
        host.UpdateServer server = DefsTest.serveConfig(dir);
        ArchiveStore2 store = new ArchiveStore2("127.0.0.1", server.port());
        File cache = dir.resolve("cache").toFile();
        for (int archive = 9; archive <= 10; archive++) {
            new Cache2(FileSource.open(cache, archive, 100000), FileSource.open(cache, 255, 100000), store, archive, false, false, false, false, false);
        }
        Rasterizer.context.textureProvider = null;
        try {
            // Each wait polls every 10 ms for up to 5 s and then just falls through, so a timeout
            // fails at the checks that follow.
            for (long end = System.currentTimeMillis() + 5000; !(client.caches[9].isReady(0) && client.caches[10].isReady(0)) && System.currentTimeMillis() < end; Thread.sleep(10)) {
            }
            for (long end = System.currentTimeMillis() + 5000; !CacheStartup.texturesHeld() && System.currentTimeMillis() < end; Thread.sleep(10)) {
            }
            TextureStore textures = (TextureStore) Rasterizer.context.textureProvider;
            int[] pixels = null;
            for (long end = System.currentTimeMillis() + 5000; (pixels = textures.load(1)) == null && System.currentTimeMillis() < end; Thread.sleep(10)) {
            }
            // Doubling turns the red pixel at (0, 1) into a 2 by 2 block over rows 2 and 3, so
            // index 2 * 128 (row 2, column 0) is red and index 128 (row 1) is still empty.
            assertEquals(0xff0000, pixels[2 * 128]);
            assertEquals(0, pixels[128]);
            // A frame a tick after the last pass over the textures.
            client.texturesCycle = client.cycle;
            client.cycle = (client.cycle * -1675823537 + 1) * -146120529;
            // Drawing the frame runs the texture pass.
            new client().drawInterface(8, 8);
            // Scrolled one row up, row 1 now holds what row 2 held, so index 128 is red.
            assertEquals(0xff0000, textures.getTextures()[1].getPixels()[128]);
            assertEquals(100, textures.getLoadedPercent());
        } finally {
            Rasterizer.context.textureProvider = null;
            client.caches[9] = null;
            client.caches[10] = null;
            store.close();
            server.close();
        }
    }
}
