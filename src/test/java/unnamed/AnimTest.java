/*
 * Serves a small sequence, its frames, a model and a spot animation from a temporary cache, enters
 * the game through WorldTest, and drives the loop's tick by hand to record which frame each
 * animation shows. Each test calls enter first: it points the static archive fields at the served
 * cache and sets ClientHolder.clientInstance, which leave clears afterwards. Then tick advances
 * the cycle and steps the root view's animations, and each test compares the per-tick frame list
 * with an expected one.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.runelite.api.events.AnimationChanged;
import net.runelite.api.events.GraphicsObjectCreated;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Animations, spot animations and graphics objects from their packets through the loop's tick. */
class AnimTest {
    final WorldTest world = new WorldTest();

    @AfterEach
    void leave() {
        world.leave();
        // Clears the game set by enter so the next test does not see it.
        ClientHolder.clientInstance = null;
    }

    /**
     * Serves sequence 1 (three frames of 2 ticks, back 3 frames at the end, 2 loops), its frames
     * (group 21: label 0 up by 0, 10, 20; transform list 5: origin, then move), model 40 (a
     * triangle, vertices 0 and 1 label 0, vertex 2 label 1) and spot animation 1 (sequence 1,
     * model 40), then enters the game in the region around (3200, 3200).
     */
    client enter(Path dir) throws Exception {
        DefsTest.write(dir, "5/0", 2, 0, 1, 1, 0, 1, 0);
        for (int frame = 0; frame < 3; frame++) {
            // Writes each frame's offset as two bytes, high then low. For frame 2, -20 >> 8 & 255
            // gives 255 and -20 & 255 gives 236.
            DefsTest.write(dir, "21/" + frame, 0, 5, 1, 1, 2, -10 * frame >> 8 & 255, -10 * frame & 255);
        }
        DefsTest.write(dir, "12/1", 1, 0, 3, 0, 2, 0, 2, 0, 2, 0, 0, 0, 1, 0, 2, 0, 21, 0, 21, 0, 21, 2, 0, 3, 8, 2, 0);
        DefsTest.write(dir, "40", 0, 3, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 10, 0, 0, 0, 0, 0, 0, 0, 0, 0, 10, 1, 0, 0, 0, 1, 0, 2, 0, 5, 255, 255, 0);
        DefsTest.write(dir, "13/1", 2, 0, 1, 3, 0, 40, 0);
        DefsTest.serveConfig(dir);
        // All four archive fields read the one served cache, so config, frame, index and model
        // lookups use the files written above.
        StatKeys.configArchive = ModelIndex.frameArchive = IndexType.main = IndexMath.modelArchive = client.caches[0];
        client game = world.enter();
        ClientHolder.clientInstance = game;
        InterfaceTest.packet(PacketType.REBUILD_REGION, 1, 144, 1, 144, 0);
        return game;
    }

    /** The loop's tick: the game cycle moves, then the root view's animations. */
    static void tick() {
        // The cycle moves before the animations step, which is the order of the loop's tick.
        client.gameCycle = (client.gameCycle * -1675823537 + 1) * -146120529;
        client.stepAnimations(WorldHolder.topLevelWorldView);
    }

    @Test
    void aPlayersAnimationPlaysItsFramesLoopsAndEnds(@TempDir Path dir) throws Exception {
        enter(dir);
        // Extended info of the local player: animation 1 (flag 1: id, then the delay little-endian).
        WorldTest.playerInfo(Map.of(1, bits -> bits.put(1, 1).put(2, 0)), 1, 0, 1, 0, 0);
        PlayerEntity player = client.players.players[1];
        // Each tick's frame, and the height of vertex 0 of spot animation 1's model posed at it.
        List<String> frames = new ArrayList<>();
        for (int tick = 0; tick < 13; tick++) {
            int frame = AnimationState.frameStepOf(player.sequence, 0);
            // Vertex 0's height at the frame shows that the pose took effect: 0, -10 and -20 for
            // frames 0, 1 and 2.
            frames.add(frame + ":" + ObjectDefinitionLoader.loadObjectDefinition(1, -1569586834).getModelForLocation(frame, 1772033900).verticesY[0]);
            tick();
        }
        // Frame 0 is shown for three ticks at the start and every later frame for two. After frame
        // 2 the sequence goes back 3 frames to frame 0 and plays the second loop.
        assertEquals(List.of("0:0", "0:0", "0:0", "1:-10", "1:-10", "2:-20", "2:-20", "0:0", "0:0", "1:-10", "1:-10", "2:-20", "2:-20"), frames);
        // After 13 ticks both loops are done, and the sequence's index is -1.
        assertEquals(-1, player.sequence.getIndex((byte) 0));
        List<Object> changed = world.events.posted.stream().filter(AnimationChanged.class::isInstance).toList();
        // One event is posted when the animation starts and one when it ends, and the second
        // carries the player.
        assertEquals(2, changed.size());
        assertSame(player, ((AnimationChanged) changed.get(1)).getActor());
    }

    @Test
    void aSpotAnimationAndAGraphicsObjectPlayOnceAndAreDropped(@TempDir Path dir) throws Exception {
        enter(dir);
        // Spot animation 1 in slot 0 (flag 65536, after flags bytes 2 and 16384): id, slot, height 100 << 16 | delay 1.
        WorldTest.playerInfo(Map.of(1, bits -> bits.put(1, 1).put(2, 0)), 2, 0x40, 1, 1, 1, 0, 0, 0x80, 1, 0, 100, 0);
        PlayerEntity player = client.players.players[1];
        ActorSpotAnimation spot = player.spotAnimations.get(0);
        assertEquals(100, spot.getHeight());
        // Graphics object 1 on tile (49, 49) of the view, at height 0, after 2 cycles.
        InterfaceTest.packet(PacketType.GRAPHICS_OBJECT, 0, 1, 0, 0, 49, 0, 49, 0, 0, 0, 2);
        Context root = WorldHolder.topLevelWorldView;
        AnimatedGraphicsObject object = root.graphicsObjects.get(0);
        assertTrue(world.events.posted.stream().anyMatch(event -> event instanceof GraphicsObjectCreated created && created.getGraphicsObject() == object));
        // The object sits at the centre of tile 49: 49 * 128 + 64 = 6336.
        assertEquals(49 * 128 + 64, object.getLocation().getX());
        // Each tick's frames while they are there: the spot animation's from the next cycle, the object's from the one after.
        List<String> frames = new ArrayList<>();
        for (int tick = 0; tick < 9; tick++) {
            tick();
            frames.add((player.spotAnimations.isEmpty() ? "-" : spot.getFrame()) + "," + (root.graphicsObjects.isEmpty() ? "-" : object.getAnimationFrame()));
            if (tick == 3) {
                // The frame's build of the scene places the object's model posed at frame 1.
                client.refreshScene(root);
                // At tick 3 the object shows frame 1, so the last entity placed in the scene has
                // vertex 0 at -10.
                assertEquals(-10, ((Model2) root.scene.entities.get(root.scene.entities.size() - 1).entity).verticesY[0]);
            }
        }
        // The spot animation shows 0, 0, 1, 1, 2, 2 and is then removed. It plays once even though
        // sequence 1 loops. The object shows the same frames one tick later and is removed one
        // tick later.
        assertEquals(List.of("0,0", "0,0", "1,0", "1,1", "2,1", "2,2", "-,2", "-,-", "-,-"), frames);
        assertTrue(object.finished());
    }
}
