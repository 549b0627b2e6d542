/*
 * Drives a small served interface through the client's own input and tick path. serve writes group
 * 1's components, the root of group 2 and script 904, and open wires a client whose callbacks
 * collect into posted and which listens on the shared canvas. packet routes server packets that
 * open, close or configure interfaces. Mouse and key events go to the canvas, and tick runs poll,
 * stepInterface and endTick in that order, so an input takes effect only once a tick runs. The
 * positions used below are absolute pixels, derived from the geometry that serve writes.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Canvas;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import net.runelite.api.events.ScriptPostFired;
import net.runelite.api.events.WidgetClosed;
import net.runelite.api.events.WidgetDrag;
import net.runelite.api.hooks.Callbacks;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class InterfaceTest {
    /**
     * Filled by the callbacks from host(); tests search it after driving input.
     */
    final List<Object> posted = new ArrayList<>();

    /**
     * Both open and the key test attach the client's listeners here, and mouse, key and type all
     * feed it.
     */
    final Canvas canvas = new Canvas();

    /**
     * An interface of a root layer with a button, a scrollable layer, a drag area and a layer
     * holding a sub-interface, opened by packets and driven tick by tick as the loop does.
     */
    @Test
    void clicksScrollsDragsAndClosesASubInterface(@TempDir Path dir) throws Exception {
        onInterface(dir, context -> {
            packet(PacketType.IF_OPEN_SUB, 0, 1, 0, 5, 0, 2, 1);
            packet(PacketType.IF_SET_EVENTS, 0, 1, 0, 4, 255, 255, 255, 255, 0, 2, 0, 0);

            // A press on the button runs its script with its argument, once.
            click(20, 20);
            List<Object> fired = posted.stream().filter(ScriptPostFired.class::isInstance).toList();
            assertEquals(1, fired.size());
            assertEquals(904, ((ScriptPostFired) fired.get(0)).getScriptId());
            // The button's argument 5 comes back as 50, since the script returns its argument
            // times 10.
            assertArrayEquals(new Object[] {50}, ((ScriptPostFired) fired.get(0)).getReturned());

            // The bottom arrow of the layer's scrollbar scrolls it down.
            click(115, 145);
            // Point (115, 145) lies just right of the layer, which spans x 10 to 110 and y 100 to
            // 150, at its bottom; one press moves the scroll to 4.
            assertEquals(4, context.groups[1][2].scrollY * 9463393);

            // The square is dragged 40 pixels right and 30 down within its area.
            drag(215, 115, 255, 145);
            // The square sits at (10, 10) in its parent at (200, 100), so it is drawn at (210,
            // 110). Pressed at (215, 115) and moved by (40, 30), it ends at (50, 40) in the
            // parent.
            assertEquals(50, context.groups[1][4].x * -450643537);
            assertEquals(40, context.groups[1][4].y * 214412161);

            packet(PacketType.IF_CLOSE_SUB, 0, 1, 0, 5);
            // Closing posts WidgetClosed for group 2, the sub-interface.
            assertTrue(posted.stream().anyMatch(event -> event instanceof WidgetClosed closed && closed.getGroupId() == 2));
        });
    }

    /** A held arrow and the wheel move the layer's scroll only within its content (0 to 250). */
    @Test
    void heldArrowsAndTheWheelStopAtTheEnds(@TempDir Path dir) throws Exception {
        onInterface(dir, context -> {
            ActorDef layer = context.groups[1][2];
            // Held for 70 ticks, long enough for the arrow to reach the end of the 0 to 250 range
            // and stop there.
            mouse(MouseEvent.MOUSE_PRESSED, 115, 145);
            ticks(70);
            assertEquals(250, layer.scrollY * 9463393);
            // MOUSE_DRAGGED moves the still-held press onto the top arrow at (115, 105) without a
            // new press.
            mouse(MouseEvent.MOUSE_DRAGGED, 115, 105);
            ticks(70);
            assertEquals(0, layer.scrollY * 9463393);
            mouse(MouseEvent.MOUSE_RELEASED, 115, 105);
            // Nine notches in one tick are more than the whole range, so each result shows the
            // clamp.
            client.wheelRotation = 9;
            tick();
            assertEquals(250, layer.scrollY * 9463393);
            client.wheelRotation = -9;
            tick();
            assertEquals(0, layer.scrollY * 9463393);
        });
    }

    /**
     * Presses that do not move are no drag, the first or after another; a drop through a
     * drag area that is not the square's parent (the root, two levels up) lands where the square
     * is let go.
     */
    @Test
    void stillPressesAreNoDragAndADropLandsWhereItIsLetGo(@TempDir Path dir) throws Exception {
        onInterface(dir, context -> {
            packet(PacketType.IF_SET_EVENTS, 0, 1, 0, 4, 255, 255, 255, 255, 0, 2, 0, 0);
            // Each press is released where it was made. The second, at another point, checks that
            // a press following another is not read as a move from it.
            click(215, 115);
            click(228, 128);
            click(215, 115);
            assertFalse(posted.stream().anyMatch(WidgetDrag.class::isInstance));

            // The square, drawn at (210, 110) in its parent at (200, 100), is let go at (250, 140).
            packet(PacketType.IF_SET_EVENTS, 0, 1, 0, 4, 255, 255, 255, 255, 0, 4, 0, 0);
            drag(215, 115, 255, 145);
            assertTrue(posted.stream().anyMatch(WidgetDrag.class::isInstance));
            // Let go at (250, 140), minus the parent's (200, 100), gives (50, 40): the same spot
            // as when the parent was the drag area.
            assertEquals(50, context.groups[1][4].x * -450643537);
            assertEquals(40, context.groups[1][4].y * 214412161);
        });
    }

    /** A component's key listener (opcode 43) runs once for each key typed. */
    @Test
    void aKeyListenerRunsOncePerKey(@TempDir Path dir) throws Exception {
        // Component 6 is a 10 by 10 child of the root at (0, 0), written before onInterface calls
        // serve, which writes its siblings beside it.
        component(dir, 1, 6, 0, 0, 0, 10, 10, 1 << 16, 5, 14, 0, 0, 0, 1, 43, 1, 0, 0, 0, 3, 136);
        onInterface(dir, context -> {
            // Each key's press and typed events both reach the listener before any tick, four
            // events in all, yet only two script runs are counted.
            for (char c : "ab".toCharArray()) {
                KeyEvent pressed = new KeyEvent(canvas, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.getExtendedKeyCodeForChar(c), c);
                KeyEvent typed = new KeyEvent(canvas, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, c);
                for (java.awt.event.KeyListener listener : canvas.getKeyListeners()) {
                    listener.keyPressed(pressed);
                    listener.keyTyped(typed);
                }
            }
            tick();
            tick();
            assertEquals(2, posted.stream().filter(event -> event instanceof ScriptPostFired fired && fired.getScriptId() == 904).count());
        });
    }

    interface InterfaceBody {
        void run(ClientContext context) throws Exception;
    }

    /** Serves the test interface, opens group 1 at the top and runs the body on it. */
    void onInterface(Path dir, InterfaceBody body) throws Exception {
        host.UpdateServer server = serve(dir);
        try {
            ClientContext context = open();
            // Every body starts with group 1 already open as the top interface.
            packet(PacketType.IF_OPEN_TOP, 0, 1);
            body.run(context);
            CacheTest.close((Cache2) client.caches[0]);
        } finally {
            server.close();
        }
    }

    /** A frame in game is drawn into the frame buffer and handed to the canvas. */
    @Test
    void theInterfaceIsDrawnIntoTheFrameBufferAndShown(@TempDir Path dir) throws Exception {
        onInterface(dir, context -> {
            // GameShell.instance is pointed at the shell that open installed, before drawing.
            GameShell.instance = ClientHolder.gameShell;
            ((client) ClientHolder.gameShell).drawInterface(765, 503);
            // Index 15 * 765 + 15 = 11490 is pixel (15, 15) of the 765-wide buffer, inside the
            // button's (10, 10) to (60, 30).
            assertEquals(0x3060a0, ((client) ClientHolder.gameShell).frameBuffer.pixels[15 * 765 + 15]);
            assertEquals(0x3060a0, RasterFlusher.image.getRGB(15, 15) & 0xffffff);
            // & 0xffffff drops the alpha byte that getRGB returns; (5, 5) lies outside the button
            // and reads 0.
            assertEquals(0, RasterFlusher.image.getRGB(5, 5) & 0xffffff);
        });
    }

    /** Keys reach the tick's lists of KeyboardState and ListState until the tick ends; a key without a code is dropped. */
    @Test
    void keysReachTheTicksListsAndKeysWithoutCodeAreDropped() {
        // No server and no interface here: only a host client listening to the canvas.
        client game = host();
        ClientHolder.runeliteClient = game;
        game.listen(canvas);
        key(KeyEvent.KEY_PRESSED, KeyEvent.VK_A);
        // F13 adds nothing to either list, so after A's press and release each list holds only 48.
        key(KeyEvent.KEY_PRESSED, KeyEvent.VK_F13);
        key(KeyEvent.KEY_RELEASED, KeyEvent.VK_A);
        assertArrayEquals(new int[] {48}, KeyboardState.copyPressedOutput(client.keyState, 0));
        assertArrayEquals(new int[] {48}, client.keyState.getReleasedOutput(0));
        assertEquals(1, client.listState.getCount(0));
        assertEquals(48, client.listState.getEntry(0, (byte) 0));
        // endTick empties the tick's lists and posts ClientTick, which is therefore the last
        // event.
        client.endTick();
        assertEquals(0, KeyboardState.copyPressedOutput(client.keyState, 0).length);
        assertEquals(0, client.listState.getCount(0));
        assertTrue(posted.get(posted.size() - 1) instanceof net.runelite.api.events.ClientTick);
    }

    /**
     * Two text fields in a font of 6-pixel advances, focused by a press: a digits-only field
     * drops a letter; in the other a double click selects a word, Ctrl+X cuts it to the system
     * clipboard and Ctrl+V pastes it back at the caret a press put at the start.
     */
    @Test
    void textFieldsTypeFilterSelectCutAndPaste(@TempDir Path dir) throws Exception {
        // Field 6 is 200 by 12 at (300, 300) and field 7 is 60 by 12 at (300, 350), both children
        // of the root and written before serve.
        component(dir, 1, 6, 12, 300, 300, 200, 12, 1 << 16, 5, 14, 0, 0, 0, 1, 11, 0, 7, 15, 0, 1, 49, 2, 0, 0, 0, 3, 136, 0, 0, 0, 0, 7);
        component(dir, 1, 7, 12, 300, 350, 60, 12, 1 << 16, 5, 14, 0, 0, 0, 1, 11, 0, 7, 15, 3, 1);
        host.UpdateServer server = serve(dir);
        try {
            ClientContext context = open();
            // A font of 256 glyphs, each with a 6-pixel advance and size 10, placed in the
            // context's cache under 7 before the group opens.
            int[] sizes = new int[256];
            java.util.Arrays.fill(sizes, 10);
            byte[] advances = new byte[256];
            java.util.Arrays.fill(advances, (byte) 6);
            LruCache.put(context.cache, new CachedEntry(advances, new int[256], new int[256], sizes, sizes, new int[2], new byte[256][100]), 7);
            packet(PacketType.IF_OPEN_TOP, 0, 1);
            ScriptHandle words = context.groups[1][6].scriptHandle;
            ScriptHandle digits = context.groups[1][7].scriptHandle;

            // The press focuses the digits field; the letter is dropped and 42 remains.
            click(301, 351);
            type("4a2");
            assertEquals("42", text(digits));

            click(301, 301);
            // At 6 pixels a glyph, "ab cd" spans x 300 to 330, with c at 318 to 324.
            type("ab cd");
            // x 319 falls on c. The first press runs script 904, and the second, at the same
            // point, selects the word cd.
            click(319, 301);
            assertTrue(posted.stream().anyMatch(event -> event instanceof ScriptPostFired fired && fired.getScriptId() == 904));
            click(319, 301);
            assertEquals("cd", words.getSelectedRange().getTextFrom(0));
            // Ctrl is held while X is pressed, and two ticks let the cut go through.
            key(KeyEvent.KEY_PRESSED, KeyEvent.VK_CONTROL);
            key(KeyEvent.KEY_PRESSED, KeyEvent.VK_X);
            tick();
            tick();
            assertEquals("ab ", text(words));
            assertEquals("cd", java.awt.Toolkit.getDefaultToolkit().getSystemClipboard().getData(java.awt.datatransfer.DataFlavor.stringFlavor));
            key(KeyEvent.KEY_RELEASED, KeyEvent.VK_CONTROL);
            // Ctrl is released first, so this press only places the caret, at index 0 as the
            // pasted result shows.
            click(301, 301);
            key(KeyEvent.KEY_PRESSED, KeyEvent.VK_CONTROL);
            key(KeyEvent.KEY_PRESSED, KeyEvent.VK_V);
            tick();
            tick();
            assertEquals("cdab ", text(words));
            tick(); // runs the last onTextChange script
            CacheTest.close((Cache2) client.caches[0]);
        } finally {
            server.close();
        }
    }

    static void ticks(int count) {
        for (int i = 0; i < count; i++) {
            tick();
        }
    }

    /** A press at one point, moved to another over a tick and let go there. */
    void drag(int fromX, int fromY, int toX, int toY) {
        // The pointer rests at the end point for two ticks, then the release gets its own tick.
        mouse(MouseEvent.MOUSE_PRESSED, fromX, fromY);
        tick();
        mouse(MouseEvent.MOUSE_DRAGGED, toX, toY);
        tick();
        tick();
        mouse(MouseEvent.MOUSE_RELEASED, toX, toY);
        tick();
    }

    void click(int x, int y) {
        // The press and the release each get a tick, so one click takes two.
        mouse(MouseEvent.MOUSE_PRESSED, x, y);
        tick();
        mouse(MouseEvent.MOUSE_RELEASED, x, y);
        tick();
    }

    /** Types the characters as AWT hands them over, and lets two ticks take them. */
    void type(String chars) {
        for (char c : chars.toCharArray()) {
            for (java.awt.event.KeyListener listener : canvas.getKeyListeners()) {
                // Typed events only, with VK_UNDEFINED as their key code, as AWT reports
                // KEY_TYPED.
                listener.keyTyped(new KeyEvent(canvas, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, c));
            }
        }
        tick();
        tick();
    }

    /** The field's whole text, read through a TextSelection. */
    static String text(ScriptHandle field) {
        EntryList buffer = field.getBuffer((byte) 0);
        // The range runs from 0 to the buffer's char count, so the whole text is read.
        return buffer.makeRange(0, EntryList.getCharCountStatic(buffer, 0), -1168512746).getTextFrom(0);
    }

    /** A key event as AWT hands it to the canvas's key listener (the canvas has no focus here). */
    void key(int id, int code) {
        KeyEvent event = new KeyEvent(canvas, id, 0, 0, code, KeyEvent.CHAR_UNDEFINED);
        for (java.awt.event.KeyListener listener : canvas.getKeyListeners()) {
            // Any id other than KEY_PRESSED is delivered as a release.
            if (id == KeyEvent.KEY_PRESSED) {
                listener.keyPressed(event);
            } else {
                listener.keyReleased(event);
            }
        }
    }

    /** Serves the interface of the tests, groups 1 and 2, and script 904 (its argument times 10). */
    static host.UpdateServer serve(Path dir) throws Exception {
        // A parent id holds the group above bit 16 and the file below it. root is group 1, file 0,
        // and root | 3 makes the square a child of component 3.
        int root = 1 << 16;
        // The root covers the whole 765 by 503 canvas and has no parent (-1).
        component(dir, 1, 0, 0, 0, 0, 765, 503, -1, 5, 14, 0, 0, 0, 1);
        component(dir, 1, 1, 3, 10, 10, 50, 20, root, 5, 12, 0, 0x30, 0x60, 0xa0, 22, 2, 0, 0, 0, 3, 136, 0, 0, 0, 0, 5);
        component(dir, 1, 2, 0, 10, 100, 100, 50, root, 4, 1, 44, 14, 0, 0, 0, 1);
        component(dir, 1, 3, 0, 200, 100, 200, 100, root, 5, 14, 0, 0, 0, 1);
        component(dir, 1, 4, 3, 10, 10, 20, 20, root | 3, 5, 9, 5, 0);
        component(dir, 1, 5, 0, 10, 300, 100, 100, root, 5, 14, 0, 0, 0, 1);
        component(dir, 2, 0, 3, 0, 0, 100, 100, -1);
        ScriptTest.write(dir, 904, new int[] {1, 0, 0, 1, 0, 0}, new int[0], 1, 0, 0, 10, 15, 0, 21, 0);
        // The server starts only after every file is written.
        return DefsTest.serveConfig(dir);
    }

    /** A client whose host keeps what it posts. */
    client host() {
        client game = new client();
        // post keeps every event; deferred events are dropped.
        game.callbacks = new Callbacks() {
            public void post(Object event) {
                posted.add(event);
            }

            public void postDeferred(Object event) {
            }
        };
        return game;
    }

    /** The client and its interface engine over the served archive (interfaces and scripts in one). */
    ClientContext open() {
        client game = host();
        // The same client fills each ClientHolder slot.
        ClientHolder.instance = game;
        ClientHolder.client = game;
        ClientHolder.runeliteClient = game;
        ClientHolder.gameShell = game;
        game.canvas = canvas;
        // The same size that tick and drawInterface pass.
        canvas.setSize(765, 503);
        // Caches 2 and 12 point at the one served cache, so interfaces and scripts both come from
        // archive 0.
        client.caches[2] = client.caches[0];
        client.caches[12] = client.caches[0];
        CacheStartup.handOut();
        ClientContext context = ModelFactory.actors;
        // Built before EntityRenderer, which takes it.
        client.interfaceEvents = new InterfaceEvents(context);
        client.interfaces = new EntityRenderer(game, client.menuState, client.interfaceEvents);
        game.listen(canvas);
        return context;
    }

    static void packet(PacketType type, int... payload) {
        byte[] bytes = new byte[payload.length];
        for (int i = 0; i < bytes.length; i++) {
            // The cast keeps only the low eight bits, so payload values above 255 must already be
            // split into bytes.
            bytes[i] = (byte) payload[i];
        }
        PacketReader.route(type, new BitPacketBuffer(bytes), bytes.length);
    }

    void mouse(int id, int x, int y) {
        // BUTTON1_DOWN_MASK on press and drag, none on release, so a drag reads as the left button
        // held.
        canvas.dispatchEvent(new MouseEvent(canvas, id, 0, id == MouseEvent.MOUSE_RELEASED ? 0 : InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
    }

    /** The loop's tick in game: the press of the tick, the interface, the keys rolled over. */
    static void tick() {
        // Polling first lets stepInterface see input gathered since the last tick; endTick then
        // clears the tick's key lists.
        ClientVars.poll();
        client.stepInterface(765, 503);
        client.endTick();
    }

    /**
     * Writes serve/0/GROUP/FILE, a component: type, x, y, width, height, parent id, then opcodes
     * as bytes.
     */
    static void component(Path dir, int group, int file, int type, int x, int y, int width, int height, int parent, int... more) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // Fixed header bytes around the type, then x, y, width and height as big-endian shorts.
        out.write(new byte[] {1, (byte) type, 0, 0, 2});
        for (int value : new int[] {x, y, width, height}) {
            out.writeShort(value);
        }
        out.writeByte(3);
        // Written as a full four-byte int, so the parent keeps its group bits.
        out.writeInt(parent);
        for (int value : more) {
            out.writeByte(value);
        }
        // A 0 byte always follows the caller's bytes.
        out.writeByte(0);
        Path path = dir.resolve("serve/0/" + group + "/" + file);
        Files.createDirectories(path.getParent());
        Files.write(path, bytes.toByteArray());
    }
}
