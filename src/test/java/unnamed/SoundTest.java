/*
 * Builds sound data in a served config archive and checks sound playback from start to finish.
 * Synthesised and codec-compressed effects are rendered, the mixer sums and unlinks streams,
 * queued and area sounds are started by packets, and the map's ambient sound areas fade out and
 * rise back. The tests share static sound state with the client: the mixer's sources, the ambient
 * sound registry, the sound queue, the archives and the codec books. reset therefore empties or
 * nulls all of them after every test. Tests that need the game call enter, which serves the
 * archive, enters the world, builds the region around the player and loads the codec setup, in
 * that order.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.List;
import java.util.Map;
import net.runelite.api.events.AreaSoundEffectPlayed;
import net.runelite.api.events.SoundEffectPlayed;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Sound effects, the mixer, and the sound queue and the map's sound areas. */
class SoundTest {
    final WorldTest world = new WorldTest();
    host.UpdateServer server;

    @AfterEach
    void reset() throws Exception {
        world.leave();
        // The mixer test serves nothing, so server may still be null here.
        if (server != null) {
            server.close();
        }
        // Removing the head each time empties the list without an iterator that removal would
        // break.
        for (AudioSource source; (source = SoundSystem.mixer.firstSource()) != null;) {
            source.remove();
        }
        for (SceneEntity area; (area = NodeDeque.pollHeadCursor(AmbientSoundSource.soundRegistry)) != null;) {
            area.remove();
        }
        client.soundQueue = null;
        ClientHolder.client = null;
        Archives.soundEffects = MapRegion2.squares = null;
        SoundLoader.codebooks = null;
    }

    /** A synthesised effect of one track: a pitch envelope of form (waveform) at hz, a volume one at amplitude, one harmonic. */
    static Object[] synth(int form, int hz, int amplitude, int ms, int loopEnd) {
        // The duration and loop end are each written as two bytes, high byte first. For 300 ms
        // that is 1 and 44.
        return new Object[] {form, DefsTest.int32(hz), DefsTest.int32(hz), 2, new int[] {0, 0, 0, 0, 255, 255, 255, 255},
            0, DefsTest.int32(amplitude), DefsTest.int32(amplitude), 2, new int[] {0, 0, 0, 0, 255, 255, 255, 255}, 0, 0, 0,
            100, 0, 0, 0, 0, 0, new int[] {0, 0, 0, 0, ms >> 8, ms & 255, 0, 0}, 0, new int[9], 0, 0, loopEnd >> 8, loopEnd & 255};
    }

    /** Pairs of width and value, each written least significant bit first, as the codec reads them. */
    static byte[] bits(int... pairs) {
        BitSet bits = new BitSet();
        int at = 0;
        for (int i = 0; i < pairs.length; i += 2) {
            for (int bit = 0; bit < pairs[i]; bit++, at++) {
                // A Java int shift uses only its low 5 bits, so without the bit < 32 check a field
                // wider than 32 bits would repeat the value instead of padding it with zeros.
                bits.set(at, bit < 32 && (pairs[i + 1] >>> bit & 1) != 0);
            }
        }
        // BitSet.toByteArray drops trailing zero bytes, so the array is padded back to whole
        // bytes. For example, bits(1, 1, 8, 255) is 9 bits, which makes 2 bytes.
        return Arrays.copyOf(bits.toByteArray(), (at + 7) / 8);
    }

    /**
     * Serves in the config archive: effect 1 (a square wave of 441 Hz at 10000, 300 ms), effect 2
     * (file 1: compressed, 8 packets of one tone), the codec setup (group 3: blocks of 256, one
     * book of vectors 0 and 0.25, a floor through x 0 and 128, a residue over 0..128), effect 4 (a
     * looping sine) and square (50, 50) with a sound area (file 1): effect 4 on (3205, 3200), 3 by
     * 3 tiles, heard within 10 tiles, fully within 2, falling in 100 ms.
     */
    Archive serve(Path dir) throws Exception {
        DefsTest.write(dir, "1", synth(1, 441, 10000, 300, 0));
        DefsTest.write(dir, "4", synth(2, 300, 8000, 1000, 1000));
        byte[] packet = bits(1, 1, 8, 255, 8, 255, 1, 0, 8, 0, 1, 1, 119, 0);
        // The 34 bytes after the packets are four ints, one short and eight shorts: 16 + 2 + 16.
        java.nio.ByteBuffer file = java.nio.ByteBuffer.allocate(4 + 8 * packet.length + 34);
        file.putInt(8 * packet.length);
        for (int i = 0; i < 8; i++) {
            file.put(packet);
        }
        // The second int is the total sample count that the decoded tone is checked against, 7 *
        // 128.
        file.putInt(22050).putInt(7 * 128).putInt(0).putInt(0).putShort((short) 8);
        for (int i = 0; i < 8; i++) {
            file.putShort((short) packet.length);
        }
        Files.createDirectories(dir.resolve("serve/0/2"));
        Files.write(dir.resolve("serve/0/2/1"), file.array());
        Files.write(dir.resolve("serve/0/3"), bits(4, 8, 4, 8, 8, 0, 16, 1, 24, 2, 1, 0, 1, 0, 5, 0, 5, 0, 4, 1, 32, 0, 32, 786 << 21 | 1,
                4, 0, 1, 0, 1, 0, 1, 1, 6, 0, 5, 0, 2, 0, 4, 7, 6, 0, 16, 1, 24, 0, 24, 128, 24, 127, 6, 0, 8, 0, 3, 1, 1, 0, 8, 0,
                6, 0, 8, 0, 8, 0, 6, 0, 1, 0, 8, 0));
        DefsTest.write(dir, "12850/0", 0, 63, 63, 0, 0, 0);
        DefsTest.write(dir, "12850/1", 0, 5, 0, 3, 3, 255, 255, 0, 4, 10, 2, 0, 0, 0, 0, 0, 0, 100);
        server = DefsTest.serveConfig(dir);
        // Effects and map squares are read from the same archive that the server fills.
        return Archives.soundEffects = MapRegion2.squares = client.caches[0];
    }

    /** The effect of group id as the players load it (file count less one: its format), once its group is in. */
    static SoundEffect load(Archive effects, int id) throws InterruptedException {
        SoundEffect effect = null;
        // Groups arrive from the server asynchronously, so the load is retried every 10 ms for up
        // to 5 seconds. The result is null if the group never arrives.
        for (long end = System.currentTimeMillis() + 5000; effect == null && System.currentTimeMillis() < end; Thread.sleep(10)) {
            effect = SoundEffect.loadFromArchive(effects, id, effects.getFileCount(id, 0) - 1);
        }
        return effect;
    }

    @Test
    void aSynthesisedEffectRendersItsTrackAndACompressedOneDecodesThroughTheSetUpCodec(@TempDir Path dir) throws Exception {
        Archive effects = serve(dir);
        // 300 ms at 22050 Hz; the phase moves 655 of 32768 a sample: 26 samples high, 25 low.
        short[] square = SoundEffect.toSoundOrNull(load(effects, 1), false).samples;
        // 300 ms at 22050 Hz is 22050 * 300 / 1000 = 6615 samples.
        assertEquals(6615, square.length);
        assertEquals(List.of(10000, 10000, -10000, -10000, 10000), List.of((int) square[0], (int) square[25], (int) square[26], (int) square[50], (int) square[51]));

        SoundEffect compressed = load(effects, 2);
        // Before the codec setup is loaded, a compressed effect cannot be turned into samples and
        // gives null.
        assertNull(SoundEffect.toSoundOrNull(compressed, false));
        SoundLoader.loadSetup(effects.getFile(3, 0, 0));
        SoundData tone = SoundEffect.toSoundOrNull(compressed, false);
        assertEquals(List.of(22050, 7 * 128), List.of(tone.sampleRate, tone.samples.length));
        // Coefficient 8 of 256 is a tone of 8.5 / 256 * 22050 Hz: about 8.5 sign changes in 128 samples.
        int changes = 0;
        int peak = 0;
        for (int i = 1; i < tone.samples.length; i++) {
            changes += tone.samples[i - 1] < 0 != tone.samples[i] < 0 ? 1 : 0;
            peak = Math.max(peak, Math.abs(tone.samples[i]));
        }
        // Seven blocks of about 8.5 changes each allow between 56 and 63.
        assertTrue(changes >= 7 * 8 && changes <= 7 * 9, "sign changes " + changes);
        assertTrue(peak > 2000 && peak < 32767, "peak " + peak);
    }

    @Test
    void twoStreamsMixAndAFinishedOneIsUnlinkedWhenNoDeviceIsOpen() {
        short[] ones = new short[500];
        Arrays.fill(ones, (short) 1000);
        short[] longer = new short[5000];
        Arrays.fill(longer, (short) -400);
        AudioStream first = AudioStream.create(new SoundData(22050, ones, 0, 0, false, false), 100, 128);
        AudioStream second = AudioStream.create(new SoundData(22050, longer, 0, 0, false, false), 100, 256);
        SoundSystem.mixer.addSource(first);
        SoundSystem.mixer.addSource(second);
        int[] mixed = new int[4];
        SoundSystem.mixer.mixSamples(mixed, 0, 4);
        // Both streams are summed into the same four slots.
        assertEquals(List.of(100, 100, 100, 100), Arrays.stream(mixed).boxed().toList());
        assertNull(SoundSystem.device);
        SoundSystem.drain();
        // With no device open, a drain still advances the sources. The short stream outlasts one
        // drain but not two, while the 5000-sample one stays linked.
        assertTrue(SceneEntity.isLinkedStatic(first));
        SoundSystem.drain();
        assertFalse(SceneEntity.isLinkedStatic(first));
        assertTrue(SceneEntity.isLinkedStatic(second));
    }

    /** In game in the region around (3200, 3200), the local player shown at tile (48, 48) of the view, its squares loaded, the codec set up. */
    client enter(Path dir) throws Exception {
        serve(dir);
        client game = world.enter();
        ClientHolder.client = game;
        WorldViewManager.cachedWorldView = new ClientPreferences();
        // The sound queue is built on the preferences object that was just installed.
        client.soundQueue = new SoundQueue(WorldViewManager.cachedWorldView);
        InterfaceTest.packet(PacketType.REBUILD_REGION, 1, 144, 1, 144, 0);
        WorldTest.load(WorldHolder.topLevelWorldView);
        WorldTest.playerInfo(Map.of());
        // Compressed effects decode only after this setup, so it comes last.
        SoundLoader.loadSetup(client.caches[0].getFile(3, 0, 0));
        return game;
    }

    /** The loop's tick after the packets; the levels of the streams the mixer plays. */
    static List<Integer> tick() {
        AnimTest.tick();
        client.stepSounds();
        List<Integer> levels = new ArrayList<>();
        // Each stream's level is read through the list's cursor without unlinking it.
        for (SceneEntity node = NodeDeque.pollHeadCursor(SoundSystem.mixer.sources); node != null; node = SoundSystem.mixer.sources.advanceCursor()) {
            levels.add(((AudioStream) node).getLevel());
        }
        // Sorting makes the result independent of the mixer's source order.
        levels.sort(null);
        return levels;
    }

    @Test
    void aQueuedSoundPlaysAfterItsDelayAndPostsSoundEffectPlayed(@TempDir Path dir) throws Exception {
        enter(dir);
        // Effect 2 (compressed), once, after 2 ticks.
        InterfaceTest.packet(PacketType.SOUND_EFFECT, 0, 2, 1, 0, 2);
        SoundEffectPlayed played = (SoundEffectPlayed) world.events.posted.stream().filter(SoundEffectPlayed.class::isInstance).findFirst().orElseThrow();
        assertEquals(List.of(2, 2), List.of(played.getSoundId(), played.getDelay()));
        List<List<Integer>> levels = new ArrayList<>();
        for (int tick = 0; tick < 3; tick++) {
            levels.add(tick());
        }
        // (96: the map's sound area, see below)
        assertEquals(List.of(List.of(96), List.of(96), List.of(96, 127)), levels);
    }

    @Test
    void anAreaSoundIsQuieterFartherAwayAndPostsAreaSoundEffectPlayed(@TempDir Path dir) throws Exception {
        enter(dir);
        // Effect 1 on tiles (49, 48) and (53, 48) of view 0, range 8 tiles, once, no delay.
        InterfaceTest.packet(PacketType.AREA_SOUND, 0, 0, 1, 49, 48, 8, 1, 0, 0);
        // The second tile is 5 tiles east of the player at (48, 48), the first only 1.
        InterfaceTest.packet(PacketType.AREA_SOUND, 0, 0, 1, 53, 48, 8, 1, 0, 0);
        List<Object> played = world.events.posted.stream().filter(AreaSoundEffectPlayed.class::isInstance).toList();
        assertEquals(2, played.size());
        AreaSoundEffectPlayed far = (AreaSoundEffectPlayed) played.get(1);
        assertEquals(List.of(1, 53, 48, 8), List.of(far.getSoundId(), far.getSceneX(), far.getSceneY(), far.getRange()));
        // Full level (127) at the distance of a tile, which counts as none; half way to the range 4 tiles further.
        // (96: the map's sound area, see below)
        assertEquals(List.of(64, 96, 127), tick());
    }

    @Test
    void theMapsSoundAreaPlaysByItsFallOffFadesOutBeyondItsRangeAndRisesOverItsRiseOnReturn(@TempDir Path dir) throws Exception {
        List<Object> areas = new ArrayList<>();
        enter(dir).getAmbientSoundEffects().forEach(areas::add);
        assertEquals(4, ((AreaSound) areas.get(0)).getSoundEffectId());
        // 5 tiles west of the area: 512 units past its edge, less 64, within 2 to 10 tiles: 3/4 of 127.
        tick();
        // The first tick starts the ambient stream; the level is read on the second.
        assertEquals(List.of(96), tick());
        // The local player jumps 15 tiles west, out of range: the sound falls to 0 in 100 ms.
        WorldTest.playerInfo(Map.of(1, bits -> bits.put(1, 0).put(2, 3).put(1, 0).put(12, 17 << 5)));
        int fading = tick().get(0);
        assertTrue(fading > 0 && fading <= 96);
        // 150 ms is longer than the 100 ms fall, so the next tick finds the level at 0.
        Thread.sleep(150);
        assertEquals(List.of(0), tick());
        // Back 15 tiles east with a rise of 200 ms: it rises to 96 again, over 96 / 127 of it.
        ((AreaSound) areas.get(0)).soundDefinition.tuning.riseDuration = 200;
        WorldTest.playerInfo(Map.of(1, bits -> bits.put(1, 0).put(2, 3).put(1, 0).put(12, 15 << 5)));
        int rising = tick().get(0);
        assertTrue(rising < 96, "rising " + rising);
        // After the full 200 ms rise the level is back at the area's 96.
        Thread.sleep(200);
        assertEquals(List.of(96), tick());
    }
}
