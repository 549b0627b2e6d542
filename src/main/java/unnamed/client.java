/*
 * Entry point and per-tick driver of the program. main makes the one client, fills every
 * ClientHolder slot with it, starts sound and the shell, and then attaches the canvas listeners.
 * Each doCycle holds the keyState lock, advances cycle and gameCycle, and runs the one step method
 * that gameState selects. It then closes with endTick, while draw chooses the painter for the same
 * state. The AWT listeners feed keyState, listState and wheelRotation from the event thread, and
 * the tick consumes them; most other fields are shared statics that other classes read and write
 * directly.
 */
package unnamed;

import java.awt.Graphics;
import net.runelite.api.hooks.Callbacks;

/**
 * The program's start and the holder of the statics the other classes read. Counters are stored
 * times -146120529 and read times -1675823537, as their readers expect.
 */
public final class client extends GameShell implements net.runelite.api.Client, ScriptHost {
    /** Where the game and update servers listen, and where the cache files live. */
    static final String serverHost = System.getProperty("client.host", "127.0.0.1");

    /**
     * Both ports fall back to their defaults when the system property is unset or is not a
     * parsable integer, as Integer.getInteger does.
     */
    static final int gamePort = Integer.getInteger("client.gamePort", 43594);

    static final int updatePort = Integer.getInteger("client.updatePort", 43595);

    /** The web services' host and port (the world list, the account call, the title picture). */
    static String webHost = System.getProperty("client.webHost", serverHost + ":43596");

    /**
     * Defaults to a folder under the user's home; stepLoading opens it as a File when no store
     * exists yet.
     */
    static final String cacheFolder = System.getProperty("client.cache", System.getProperty("user.home") + "/.cache/unnamed");

    /** Ticks of the loop since the start. */
    public static int cycle;

    /** Ticks of the game since the start. */
    public static int gameCycle;

    /**
     * Set once in main to a host.EventPrinter over this client, before the shell starts.
     */
    Callbacks callbacks;

    /** The host's event sink: the files post their events through it. */
    public Callbacks getCallbacks() {
        return callbacks;
    }

    /**
     * One tick: the mouse press of the tick is taken, the state's step runs, then the tick's keys
     * are rolled over and the tick's events posted. Key events that come in meanwhile wait for
     * the next tick.
     */
    @Override
    void doCycle() {
        // The key listeners in listen lock this same object, so they block here until endTick has
        // rolled the keys over.
        synchronized (keyState) {
            ClientVars.poll();
            cycle = (cycle * -1675823537 + 1) * -146120529;
            gameCycle = (gameCycle * -1675823537 + 1) * -146120529;
            // States 10 and 11 share the title step. Any value not listed here, for example 25 or
            // 45, runs no step but still reaches endTick.
            int state = gameState * -2109904285;
            if (state == 0) {
                stepLoading();
            } else if (state == 10 || state == 11) {
                stepTitle();
            } else if (state == 20) {
                stepLogin();
            } else if (state == 30) {
                stepInGame();
            } else if (state == 40) {
                stepConnectionLost();
            }
            endTick();
        }
    }

    /** The tick's keys are rolled over and its events posted (ClientTick last). */
    static void endTick() {
        keyState.reset(0);
        listState.clear();
        EventQueue.retreatAndFlush(events, 0);
    }

    /**
     * Feeds the keyboard and the mouse of the canvas to the input sinks: AWT key codes become the
     * 0..111 codes of ByteTables.keyTable (others are dropped), the wheel's rotation adds up.
     */
    void listen(java.awt.Component canvas) {
        // The key table is filled before the listener that calls codeOf is added, so no event can
        // look up an empty table.
        ByteTables.fill();
        StructDefinition.initTables((byte) 0);
        canvas.addKeyListener(new java.awt.event.KeyListener() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent event) {
                int code = ByteTables.codeOf(event.getKeyCode());
                if (code >= 0) {
                    synchronized (keyState) {
                        keyState.keyPressed(code, 0);
                        // A key with no character (CHAR_UNDEFINED) reaches listState as 0, while
                        // its code still counts.
                        listState.press(code, event.getKeyChar() == java.awt.event.KeyEvent.CHAR_UNDEFINED ? 0 : event.getKeyChar());
                    }
                }
            }

            @Override
            public void keyReleased(java.awt.event.KeyEvent event) {
                int code = ByteTables.codeOf(event.getKeyCode());
                if (code >= 0) {
                    synchronized (keyState) {
                        keyState.keyReleased(code, 0);
                        listState.release(code);
                    }
                }
            }

            @Override
            public void keyTyped(java.awt.event.KeyEvent event) {
                synchronized (keyState) {
                    // Typed characters do not go through the code table, so every keyTyped event
                    // reaches keyState.
                    keyState.keyTyped(event.getKeyChar(), (short) 0);
                }
            }
        });
        // One ClientVars.instance handles mouse buttons, motion and focus for the canvas.
        canvas.addMouseListener(ClientVars.instance);
        canvas.addMouseMotionListener(ClientVars.instance);
        canvas.addFocusListener(ClientVars.instance);
        // The listener only adds. stepInterface subtracts exactly what it took, so rotation that
        // arrives between its read and its subtraction is kept for the next tick.
        canvas.addMouseWheelListener(event -> wheelRotation += event.getWheelRotation());
        // Turning off focus traversal keys lets Tab reach keyPressed instead of moving the focus.
        canvas.setFocusTraversalKeysEnabled(false);
        canvas.requestFocus();
    }

    /** The wheel's rotation since the interface last took it. */
    static volatile int wheelRotation;

    /** The keyboard as the interface's key listeners see it each tick. */
    static final ListState listState = new ListState();

    /** The counters of the tick's changes the interface listens to; flushed each tick (ClientTick). */
    static final EventQueue events = new EventQueue();

    static final ScriptConfig scriptConfig = new ScriptConfig();

    /** The interface engine, made when loading ends; its menu view and event sink. */
    static EntityRenderer interfaces;
    /**
     * One WidgetQueue, shared with the EntityRenderer that stepLoading builds.
     */
    static final WidgetQueue menuState = new WidgetQueue();
    static InterfaceEvents interfaceEvents;

    /** The handler of content-type-1400 components: the world map view, made when loading ends. */
    static ComponentHandler componentHandler;

    /** The wheel's rotation this tick (positive towards the user). */
    static int tickWheel;

    /** What the program draws into, at the canvas size; null before the first frame in game. */
    FrameBuffer frameBuffer;

    @Override
    public EventQueue getEventQueue(int guard) {
        return events;
    }

    @Override
    public KeyboardState getKeyState(int guard) {
        return keyState;
    }

    @Override
    public ListState getListState(int guard) {
        return listState;
    }

    @Override
    public ScriptConfig getScriptConfig(int guard) {
        return scriptConfig;
    }

    @Override
    public ComponentHandler getComponentHandler(int guard) {
        return componentHandler;
    }

    @Override
    public net.runelite.api.BufferProvider getBufferProvider() {
        return frameBuffer;
    }

    @Override
    public net.runelite.api.worldmap.WorldMap getWorldMap() {
        return Config.defaultHandle;
    }

    @Override
    @SuppressWarnings("unchecked")
    public net.runelite.api.Deque<net.runelite.api.AmbientSoundEffect> getAmbientSoundEffects() {
        return AmbientSoundSource.soundRegistry;
    }

    @Override
    public net.runelite.api.TextureProvider getTextureProvider() {
        // The rasterizer's provider must be a TextureStore or this cast throws; drawInterface
        // casts it the same way.
        return (TextureStore) Rasterizer.context.textureProvider;
    }

    /** State 0: opens the caches, fetches what the disk lacks and shows the progress; then the title. */
    void stepLoading() {
        // The store is opened on the first tick that finds it null. If opening throws, the error
        // is printed and the next tick tries again for as long as the store stays null.
        if (CacheStartup.store == null) {
            try {
                CacheStartup.open(new java.io.File(cacheFolder));
            } catch (java.io.IOException e) {
                System.err.println("cache folder " + cacheFolder + ": " + e);
            }
        }

        // Until drawLoading has painted 100%, each tick only advances CacheStartup.step; after
        // that, the tick checks what is held and may leave state 0.
        if (loadingShownFull) {
            if (ConfigArchives.paramArchive == null) {
                CacheStartup.handOut();
                // interfaceEvents is made before the EntityRenderer, which takes it as an argument
                // together with menuState.
                interfaceEvents = new InterfaceEvents(ModelFactory.actors);
                interfaces = new EntityRenderer(this, menuState, interfaceEvents);
            }

            // Until config and textures are both held, the tick returns here and the state stays
            // 0, so the loading screen stays at 100%.
            if (!CacheStartup.configHeld() || !CacheStartup.texturesHeld()) {
                return;
            }

            // The preferences are made once, and the sound queue is built over that same object.
            if (WorldViewManager.cachedWorldView == null) {
                WorldViewManager.cachedWorldView = new ClientPreferences();
                soundQueue = new SoundQueue(WorldViewManager.cachedWorldView);
            }

            ClientState.changeState(10, (byte) 0);
            return;
        }

        CacheStartup.step();
    }

    /** Set once drawLoading has shown 100%. */
    static boolean loadingShownFull;

    /** State 10: the title screen, waiting for a name and password (also state 11, the authenticator code). */
    void stepTitle() {
        if (!titleInputReady) {
            titleInputReady = true;
            ClientHolder.instance = this;
            // A run may name the account in settings; it logs in once, at the first title tick.
            String name = System.getProperty("client.username");
            // The auto-login is tried only in state 10. If the first title tick is in state 11,
            // the setup is still marked done, so the auto-login is never tried later.
            if (name != null && gameState * -2109904285 == 10) {
                LoginScreen.username = name;
                // A missing client.password property gives an empty password rather than null.
                LoginScreen.password = System.getProperty("client.password", "");
                LoginExchange.begin();
                return;
            }
        }
        // The world list loads until it has come (MenuTextUtil.resetPlayerFlags sets pendingReset),
        // polled once a second, as a failed download starts again with a trace; and the picture,
        // whose fetch, ended without it, starts again at the next of those polls.
        if (!SessionState.pendingReset && cycle * -1675823537 % 50 == 0) {
            MenuTextUtil.resetPlayerFlags(1179793578);
        }
        // By precedence, a new loader is made at once when there is none. Otherwise it is made
        // only when there is no picture and no fetch in flight, and only on a tick that is a
        // multiple of 50.
        if (LoginArt.loader == null || LoginArt.background == null && LoginArt.loader.pendingSource == null && cycle * -1675823537 % 50 == 0) {
            LoginArt.loader = new ResourceLoader(LoginArt.url, RequestContext.requester);
        }
        // background is overwritten every tick with whatever the loader resolves.
        LoginArt.background = LoginArt.loader.resolveEntries(-575447349);
        // nextKey is called until it returns false, so no key of the tick is left unread; the
        // state is passed so the typing can depend on it.
        while (keyState.nextKey(0)) {
            LoginScreen.type(keyState.lastChar, gameState * -2109904285);
        }
        Interpreter.drain(eventQueue);
    }

    /** State 20: the login exchange with the game server. */
    void stepLogin() {
        LoginExchange.step();
    }

    /** State 30: in game: packets in, then the packets of the tick out. */
    void stepInGame() {
        // A false result ends the in-game tick after AsyncLoader.updateClientState, before
        // anything else runs, including the packet flush.
        if (!packetReader.process()) {
            AsyncLoader.updateClientState(0);
            return;
        }
        // squaresToLoad stays set until loadSquares returns true, so an unfinished load is tried
        // again on later ticks.
        if (squaresToLoad != null && squaresToLoad.loadSquares(WorldHolder.topLevelWorldView)) {
            squaresToLoad = null;
        }
        // A new canvas size is reported once (the size last reported is in refreshDisplay's fields).
        if (resized) {
            resized = false;
            // Both stored sizes are read back through their multipliers; when they match the
            // canvas, no reset happens and resized is still cleared.
            if (canvas.getWidth() != WorldState.canvasWidth * 1505978507 || canvas.getHeight() != LoginState.canvasHeight * 2096610047) {
                OptionCodes.resetClientState(DisplayConfig.currentMode((byte) 0) + 1, (byte) 0);
            }
        }
        // Animations come first because the frames can queue sounds that stepSounds starts in the
        // same tick; queued scripts then run before the interface pass.
        stepAnimations(WorldHolder.topLevelWorldView);
        stepSounds();
        Interpreter.drain(eventQueue);
        stepInterface(canvas.getWidth(), canvas.getHeight());
        // A left press is a click on what lies under it (handle walks to a tile of the scene).
        if (ClientVars.clickButton * 650181903 == 1) {
            ClanMember2.handleClanMember(ClientVars.clickX * 1541106701, ClientVars.clickY * -696668623, 0);
        }
        // Flushing last sends everything this tick queued, including a WALK packet from the click
        // just above.
        packetWriter.flush(0);
    }

    /**
     * The interface's tick over a canvas of the given size: the tree is walked with this tick's
     * mouse, keys and wheel, queuing its script events; the drag steps; the queued events and
     * input frames run.
     */
    static void stepInterface(int width, int height) {
        if (interfaces == null) {
            return; // loading has not ended
        }
        // The whole pass holds the eventQueue monitor, so any code that also synchronises on it
        // waits until the pass ends.
        synchronized (eventQueue) {
            // The rows of a closed menu are those of what is under the pointer now.
            if (!menuOpen) {
                menu.optionCount = 0;
            }
            // Takes a snapshot and subtracts only that amount. For example, if 3 is taken while
            // the listener adds 1, the 1 is left for the next tick.
            int wheel = wheelRotation;
            wheelRotation -= wheel;
            tickWheel = wheel;
            EntityRenderer.flushStateStatic(interfaces, ModelFactory.actors, width, height, cycle * -1675823537, wheel, eventQueue, 0);
            interfaces.drawWidgets(ModelFactory.actors, 0);
            interfaces.processEvents(eventQueue, ModelFactory.actors, -63795729);
            // The tick's keys go to the focused text field; a Ctrl or Shift pressed earlier in the
            // tick counts as held for the keys after it.
            ActorDef focused = ModelFactory.actors.focused;
            boolean ctrl = KeyboardState.checkPressed(keyState, 82, (byte) 10);
            boolean shift = KeyboardState.checkPressed(keyState, 81, (byte) 10);
            // focused is read once, so a key that moves focus still goes to the same component.
            // The loop stops when that component has no script handle, leaving the remaining keys
            // unread.
            while (focused != null && focused.scriptHandle != null && keyState.nextKey(0)) {
                int code = keyState.lastValue * -143778459;
                // Flags only turn on and a release is not tracked. For keys A, Ctrl, B with
                // neither modifier down before, A goes without ctrl and B goes with it.
                ctrl |= code == 82;
                shift |= code == 81;
                ScriptHandle.typeKey(focused.scriptHandle, code, keyState.lastChar, ctrl, shift);
            }
        }
    }

    /** State 40: the connection was lost; after a second, back to the title screen. */
    void stepConnectionLost() {
        // The post-increment makes the first tick close the connection and set the message exactly
        // once, leaving lostTicks at 1.
        if (lostTicks++ == 0) {
            LoginExchange.close();
            PlayerEntity.setStatusText("", "Connection lost.", "", 0);
        }
        // The return to the title happens on the tick where lostTicks reaches 51, counting the
        // first tick. The counter is then zeroed for the next loss.
        if (lostTicks > 50) {
            lostTicks = 0;
            ClientState.changeState(10, (byte) -65);
        }
    }

    /** Whether stepTitle has set up the title screen's keyboard input. */
    boolean titleInputReady;

    /** Ticks spent in state 40. */
    int lostTicks;

    /** The game connection's receiving side. Null before login. */
    static PacketReader packetReader;

    /** The account logging in (state 20), as the host sees it. */
    static LoginRequest pendingLogin;

    /** The friends chat of the session; the exchange offers by slot. */
    static FriendsChatList friendsChat;
    /**
     * Eight slots, null until filled; getGrandExchangeOffers hands out this array itself, not a
     * copy.
     */
    static ExchangeOffer[] exchangeOffers = new ExchangeOffer[8];
    /** The exchange's event list (EXCHANGE_EVENTS), sorted as scripts ask (ops 3900, 3901). */
    static EntryList exchangeEvents;
    /** The changes of the item container a packet sets, flushed to EventQueueHelper once it is read. */
    static final PixelGrid containerJournal = new PixelGrid();

    /** The player slots of the session, made on entering the game (LoginExchange.enterGame). */
    static PlayerManager players;

    /** The last destination the server sent. */
    static Destination destination;

    /** The map squares of the last rebuild not yet loaded into the root view; null once loaded. */
    static MapRegion2 squaresToLoad;

    /** The route search and its grids. */
    static final RouteFinder routeFinder = new RouteFinder();
    /**
     * Shared by every walkTo call together with routeFinder.
     */
    static final ArrayHolder routeGrids = new ArrayHolder();

    /**
     * A rebuild: the scene arrays are made anew, the last region's sound areas end, the root view
     * at the region's south-west corner (6 chunks below the centre chunk) replaces the last one,
     * whose player nodes are dropped, and the map squares to load are listed: those around the
     * centre, or those the chunk grid of the template form names.
     */
    static void rebuildRegion(int chunkX, int chunkY, int plane, BitPacketBuffer template) {
        TileRenderer.initTileArrays((byte) 0);
        Context old = contexts.getRootWorldView(0);
        NodeDeque areas = AmbientSoundSource.soundRegistry;
        for (SceneEntity area = NodeDeque.pollHeadCursor(areas); area != null; area = areas.advanceCursor()) {
            ((AmbientSoundSource) area).onEnd();
        }
        // Player nodes are released before the old view is unloaded. players must be non-null
        // whenever an old view exists, since it is dereferenced for each node.
        if (old != null) {
            for (Object node : old.playerNodes) {
                players.releaseSyncedPlayer((PlayerNode) node);
            }
            contexts.unloadWorldView(0, 0);
        }
        // The corner is in tiles: (chunk − 6) × 8. For example, centre chunk 400 gives tile 3152
        // on that axis.
        Context root = contexts.createRootWorldView((chunkX - 6) * 8, (chunkY - 6) * 8, plane);
        root.hook = root;
        WorldHolder.topLevelWorldView = root;
        squaresToLoad = new MapRegion2();
        if (template == null) {
            MapRegion2.fillPositions(squaresToLoad, chunkX, chunkY);
        } else {
            MapRegion2.decodeRegion(squaresToLoad, template, 4, 13, 13);
        }
    }

    /**
     * Finds a route from the local player to tile (x, y) of the view and sends it (WALK); false
     * when there is none.
     */
    static boolean walkTo(Context view, int x, int y) {
        // The start is the position of the local player's slot, so players must be set and that
        // slot filled.
        CoordScaler start = players.players[localPlayerIndex * 750844961].position;
        // The path buffers hold at most 25 steps; findPath's return value is used as the number of
        // filled entries.
        int[] pathX = new int[25];
        int[] pathY = new int[25];
        int steps = Pathable.findPath(routeFinder, start.x * -621797759, start.y * 1479124089, 1, new RouteTarget(x, y, 1, 1), view.collision[start.plane * 1846813669], true, pathX, pathY, routeGrids);
        // A result of zero or less means there is no route, and nothing is queued.
        if (steps <= 0) {
            return false;
        }
        PooledBuffer packet = PooledBuffer.acquireByLevel(PacketType.WALK, packetWriter.cipher);
        // The leading byte is the byte count of the steps, two shorts each, so 4 per step. For
        // example, 3 steps give 12, and the 25-step maximum gives 100, which fits in a byte.
        packet.buffer.writeByte(steps * 4, 0);
        for (int i = 0; i < steps; i++) {
            packet.buffer.writeShort(pathX[i], 0);
            packet.buffer.writeShort(pathY[i], 0);
        }
        // The packet is queued, not sent; the flush at the end of stepInGame sends it.
        packetWriter.addPacket(packet, 0);
        return true;
    }

    /** The window was closed: the sound device (or file) is closed, caches are emptied and the disk stores flushed. */
    @Override
    void shutdown() {
        SoundSystem.stop();
        IndexedPriorityQueue.shutdown((byte) 1);
        // The store is closed only if loading ever opened it.
        if (CacheStartup.store != null) {
            CacheStartup.store.close();
        }
    }

    @Override
    void draw(Graphics graphics) {
        // In game, the frame goes through drawInterface and the Graphics argument is unused. Other
        // states clear the canvas with the current colour and paint with AWT, and states such as
        // 40 get only the cleared canvas.
        int state = gameState * -2109904285;
        if (state == 30) {
            drawInterface(canvas.getWidth(), canvas.getHeight());
            return;
        }
        graphics.fillRect(0, 0, canvas.getWidth(), canvas.getHeight());
        if (state == 0) {
            drawLoading(graphics);
        } else if (state == 10 || state == 11 || state == 20) {
            drawTitle(graphics);
        }
    }

    /**
     * A frame in game: the frame buffer (made again when the canvas changed size) is cleared, the
     * interface painted into it, and the frame shown on the canvas.
     */
    void drawInterface(int width, int height) {
        // The buffer is rebuilt on the first frame or when either dimension differs, so each size
        // change costs one allocation.
        if (frameBuffer == null || frameBuffer.getWidth() != width || frameBuffer.getHeight() != height) {
            frameBuffer = new FrameBuffer(width, height);
        }
        // Clearing to 0 first stops the last frame's pixels showing where nothing is painted this
        // frame.
        java.util.Arrays.fill(frameBuffer.pixels, 0);
        // The scene is rebuilt and painted before the interface, so the interface lies on top of
        // it.
        refreshScene(WorldHolder.topLevelWorldView);
        EntityScene.paint(WorldHolder.topLevelWorldView, frameBuffer);
        InterfacePainter.paint(ModelFactory.actors, frameBuffer);
        frameBuffer.flushFrame();
        // The animated textures scroll by the ticks since the last frame's pass.
        if (Rasterizer.context.textureProvider != null) {
            ((TextureStore) Rasterizer.context.textureProvider).advanceFrame(cycle * -1675823537 - texturesCycle * -1675823537);
        }
        // On the first frame texturesCycle is 0, so the textures advance by every tick since the
        // start. Later frames use the difference, for example cycle 120 after 118 advances them by
        // 2.
        texturesCycle = cycle;
    }

    /** cycle at the last pass over the animated textures, stored as cycle is. */
    static int texturesCycle;

    /** One tick of the view's animations: its players' (the local player's frame sounds are local) and its graphics objects. */
    static void stepAnimations(Context view) {
        if (view == null) {
            return;
        }
        for (Object node : view.playerNodes) {
            PlayerNode shown = (PlayerNode) node;
            boolean local = shown.player.index == localPlayerIndex * 750844961;
            if (local) {
                // the local position the sounds are heard from (LightSourceUpdater, AreaSound)
                nw = (shown.localX * 128 + 64) * 819335889;
                nd = (shown.localY * 128 + 64) * -1289807201;
            }
            // Positions are tile centres in local units, for example local tile 10 gives 10 × 128
            // + 64 = 1344.
            shown.player.stepAnimations(view, shown.localX * 128 + 64, shown.localY * 128 + 64, local);
        }
        view.stepGraphicsObjects();
    }

    /**
     * The tick's sounds, after the packets and the frames that queue them: the queued sounds that
     * are due start (positional ones fall off with the distance from the local position), the
     * map's sound areas follow that position, and without an audio device the mixer moves on a
     * tick.
     */
    static void stepSounds() {
        LightSourceUpdater.updateLightSources(soundQueue, contexts, SoundSystem.mixer, Archives.soundEffects, WorldViewManager.cachedWorldView, false);
        NodeDeque areas = AmbientSoundSource.soundRegistry;
        for (SceneEntity area = NodeDeque.pollHeadCursor(areas); area != null; area = areas.advanceCursor()) {
            ((AmbientSoundSource) area).update(0);
        }
        SoundSystem.drain();
    }

    /** A new build of the view's scene for this frame: its npcs, players, world entities and graphics objects placed again. */
    static void refreshScene(Context view) {
        if (view == null) {
            return;
        }
        // renderCycle goes through its own pair of multipliers, not those of cycle.
        renderCycle = (renderCycle * 1935543171 + 1) * 558488363;
        view.scene.removeRange(gameCycle * -1675823537);
        ClientUtils.placeAll(view);
        // The graphics objects that have started, as their models posed at their frames.
        for (AnimatedGraphicsObject object : view.graphicsObjects) {
            // An object is placed only once its start cycle is not after the current game tick, so
            // one starting at 105 shows from game tick 105 on.
            if (object.getStartCycle() <= gameCycle * -1675823537) {
                view.scene.addEntity(object.getLevel(), object.getX(), object.getY(), object.getZ(), 60, object.getFrameModel(), 0, 0L, false);
            }
        }
    }

    /** The loading progress of state 0. */
    void drawLoading(Graphics graphics) {
        // A negative percent means no progress yet. It is clamped to 0 for the bar but still
        // selects the connecting message below.
        int percent = Math.max(0, CacheStartup.percent);
        graphics.setColor(java.awt.Color.WHITE);
        graphics.drawString(CacheStartup.percent < 0 ? "Connecting to update server" : "Loading - " + percent + "%", 330, 235);
        // The fill is 300 × percent / 100 of a 300-wide bar, so 45% fills 135.
        painter.drawBars(new int[0], 232, 245, 300 * percent / 100, 300);
        // Reaching 100 here is what lets stepLoading move past fetching on a later tick.
        if (percent == 100) {
            loadingShownFull = true;
        }
    }

    /** The title picture as an image, made once from the picture it shows. */
    EntryArray titlePicture;
    java.awt.image.BufferedImage titleImage;

    /** The title screen: its picture, the name and password fields and the last login message. */
    void drawTitle(Graphics graphics) {
        int x = canvas.getWidth() / 2 - 120;
        int y = canvas.getHeight() / 2 - 60;
        EntryArray picture = LoginArt.background;
        if (picture != null) {
            // The image is rebuilt only when a different picture object arrives, compared by
            // identity, not by content.
            if (titlePicture != picture) {
                titlePicture = picture;
                titleImage = new java.awt.image.BufferedImage(picture.width, picture.height, java.awt.image.BufferedImage.TYPE_INT_ARGB);
                titleImage.setRGB(0, 0, picture.width, picture.height, picture.pixels, 0, picture.width);
            }
            // The picture is centred horizontally and drawn 10 pixels from the top.
            graphics.drawImage(titleImage, (canvas.getWidth() - picture.width) / 2, 10, null);
        }
        graphics.setColor(java.awt.Color.WHITE);
        graphics.drawString(PlayerEntity.statusLine1, x, y);
        graphics.drawString(PlayerEntity.statusLine2, x, y + 16);
        graphics.drawString(PlayerEntity.statusLine3, x, y + 32);
        // The caret shows for 25 ticks and hides for 25: cycles 0–24 show it, 25–49 hide it.
        boolean blink = cycle * -1675823537 / 25 % 2 == 0;
        // State 11 draws only the code field and returns before the login fields.
        if (gameState * -2109904285 == 11) {
            graphics.drawString("Code: " + LoginScreen.otpInput + (blink ? "|" : ""), x, y + 64);
            return;
        }
        String stars = "*".repeat(LoginScreen.password.length());
        // The caret follows LoginScreen.field: 0 marks the name line and 1 the password line.
        graphics.drawString("Login: " + LoginScreen.username + (blink && LoginScreen.field == 0 ? "|" : ""), x, y + 64);
        graphics.drawString("Password: " + stars + (blink && LoginScreen.field == 1 ? "|" : ""), x, y + 80);
    }

    public static void main(String[] args) {
        client game = new client();
        // The callbacks are set before startShell, so the files can post events from the first
        // tick.
        game.callbacks = new host.EventPrinter(game);
        ClientHolder.instance = game;
        ClientHolder.client = game;
        ClientHolder.clientInstance = game;
        ClientHolder.runeliteClient = game;
        ClientHolder.gameShell = game;
        SoundSystem.start();
        game.startShell("client", 765, 503);
        game.setMaxCanvasSize(765, 503, (byte) 0);
        game.listen(game.canvas);
    }

    /** Chat messages received, stored times the inverse of 341995813 (ByteStream.initMessage). */
    static int messageCount;

    /** Shared counter state, reset by SortableEntry.resetClientState with stateFlag. */
    static SharedState sharedState = new SharedState();

    static boolean stateFlag;

    /** The archives of indices 0..22, filled by Cache2.register. */
    static Cache2[] caches = new Cache2[23];

    /** Zoom range that TextureStore.scaleForZoom interpolates over. */
    static int zoomLow = 256;
    static int zoomHigh = 320;

    /** Caches emptied at shutdown (IndexedPriorityQueue.shutdown). */
    static LruCache primaryCache = new LruCache(64);
    static LruCache cacheB = new LruCache(64);

    /** Disk stores of two archives, flushed at shutdown. */
    static FileSource cacheC;
    static FileSource cacheD;

    /** Value pair of script ops 5504-5506: pairFirst read times -1938102407, pairSecond times 1307748797. */
    static int pairFirst;
    static int pairSecond;

    /** While set, op 5504 leaves the pair unchanged. */
    static boolean pairLocked;

    /** Value of script ops 5530/5531, read times 768698745. */
    static int nonNegativeValue;

    /** Set by ClientTask.setClientValue, stored times -2074939765. */
    static int clientValue;

    /** Count of UpdateQueue entries, read times -2031252805. */
    static int queuedUpdates;

    /** Stopwatch read and reset when the connection is lost (AsyncLoader.updateClientState). */
    static Clock clock = new Clock();

    /** Hook run by op 5504 between storing pairFirst and pairSecond; nothing listens yet. */
    static void onPairChanged(int guard) {
    }

    /** Keyboard state read by script ops 3500 to 3502. */
    static KeyboardState keyState = new KeyboardState();

    /** When set, every interface component's flags get bit 0x200000 (ClientContext.getFlags). */
    public static boolean forceFlag;

    /** Most frames that may wait; read times 1147240225. */
    static int queueLimit;

    static final Logger logger = new Logger("client");

    /** The host's renderer hooks, null when the host has none. */
    public static net.runelite.api.hooks.DrawCallbacks drawCallbacks;

    /** Set once loading is done and the client is ready (read by AnimationState.isClientReady). */
    public static boolean ready;

    /** The game state (0 start, 5/10 title, 11 code entry, 20 login, 25 loading, 30 in game, 40 connection lost, 45, 50 date of birth); stored times -247699637, read times -2109904285. Changed only by ClientState.changeState. */
    static int gameState;

    /** Timers restarted on entering states 20/40/45/50. */
    static int stateTimer;
    static int stateCounter;

    /** Told of every change into states 20/40/45/50. */
    static GameStateListener stateListener = (state, guard) -> {
    };

    /** Loading progress of state 25, reset when it is left (stored encoded as ClientState writes them). */
    static int loadingStep;
    static int loadingCount;
    static int loadingLimit;
    static int loadingIndex;
    static int loadingTotal;

    /** The game connection's sending side; its cipher masks the opcodes. Null before login. */
    static PacketWriter packetWriter;

    /** Size of the 3D view; read times -1916219671 and 607679773. */
    static int viewWidth = 512 * -886118055;
    static int viewHeight = 334 * 1530393909;

    /** The view's zoom, read times 1597877631. */
    static int zoom = 512 * 1472991871;

    /** Runs after every change of gameState; the new state is already stored. */
    static void onStateChanged(int guard) {
    }

    /** Drops the title screen's remaining assets when the title screen is left for good. */
    static void releaseTitleAssets(int guard) {
        TitleScreen.release();
    }

    /** The host's view of a clan rank byte. */
    static net.runelite.api.clan.ClanRank toClanRank(byte rank) {
        return new net.runelite.api.clan.ClanRank(rank);
    }

    /** The right-click menu rows. */
    static Menu menu = new Menu();

    /**
     * While this is false, stepInterface empties the menu rows each tick; closeMenu only clears
     * the flag.
     */
    static boolean menuOpen;

    /** Component and slot of the selected item; read ×848761555 and ×750844961. */
    static int selectedWidgetId;
    static int selectedItemIndex;

    static void closeMenu(int guard) {
        menuOpen = false;
    }

    /** Where the last click went that was handled (handle). */
    static int clickX;
    static int clickY;

    /** Whether a click may act on the given script target now: only in game (state 30). */
    boolean canHandle(int id, String argument, int guard) {
        // id, argument and guard are ignored; only the game state decides.
        return gameState * -2109904285 == 30;
    }

    /** Handles a click at (x, y): on a tile of the scene, the local player walks there. */
    void handle(int x, int y, int guard) {
        // The click is recorded even when it hits no tile.
        clickX = x;
        clickY = y;
        Context view = WorldHolder.topLevelWorldView;
        int tile = EntityScene.tileAt(view, x, y);
        // A tile of -1, or no players before entering the game, means no walk.
        if (tile != -1 && players != null) {
            walkTo(view, CoordScaler.unpackX(tile, 0), CoordScaler.unpackY(tile, 0));
        }
    }

    /** The system clipboard, for the chat box's copy and paste (ClipboardHelper). */
    java.awt.datatransfer.Clipboard getSystemClipboard(int guard) {
        return java.awt.Toolkit.getDefaultToolkit().getSystemClipboard();
    }

    /** The vertical middle of the canvas. */
    int getCenterY() {
        // Gives 0 while the canvas does not exist yet.
        return canvas == null ? 0 : canvas.getHeight() / 2;
    }

    /** The world views, the top level one first (PlayerManager walks them each tick). */
    static WorldViewManager contexts = new WorldViewManager();

    /** Index of the local player's slot; read ×750844961. */
    static int localPlayerIndex;

    /** The sounds waiting to be played, under the preferences made when loading ends. */
    static SoundQueue soundQueue;

    /** Id of the world view the local player stands in (0: the top level); stored as -1784608945 times Context.id's stored value. */
    static int playerContextId;
    static int activeContextId;

    /** A followed player's index (read ×750844961) and the view it stands in. */
    static int trackedPlayerIndex;
    static int trackedContextId;

    /** The local player's position in local units (128 per tile); read ×-543324623 and ×-736788129 (LightSourceUpdater). */
    static int nw;
    static int nd;

    /** Sequence indexes whose spot animations are drawn one cycle behind (ActorSpotAnimation.resolveModel); null for none. */
    static java.util.function.IntPredicate frameLockFilter;

    /**
     * The script events waiting to run, from the interface (EntityRenderer), the scripts
     * (ObjectDefinition2.handleOp) and the host: high priority on idleTasks, normal on
     * pendingTasks, low on tasks. The interpreter runs them each tick (Interpreter.drain).
     */
    static final TaskManager eventQueue = new TaskManager();

    static {
        // This runs when client is initialised, so EventDispatcher has its runner before main's
        // body starts.
        EventDispatcher.runner = Interpreter::run;
    }

    /** A client-wide toggle (FriendsChatEntry.setToggleEnabled). */
    static boolean toggleEnabled;

    /** 1 while an inventory item is selected for "use on"; read ×363032105. */
    static int itemSelectionState;

    /** The name of the item selected for "use on". */
    static String selectedItemName;

    /** A spell waiting for its target, with its action text and name. */
    static boolean spellSelected;
    static String selectedSpellAction;
    static String selectedSpellName;

    /** Whether the hover text (top menu option) is drawn at the top left. */
    static boolean showHoverText = true;

    /** Whether the menu puts the default action of priority entities first. */
    static boolean priorityMode;

    /** The entity index menu options of restricted entities need; read ×1113479747. */
    static int targetIndex;

    /** The world this client is logged in to; read ×-875989163. */
    static int currentWorld;

    /** Client option bits; read ×959732103. */
    static int flags;

    /** The clan channels the local player is in, by channel slot; null where none. */
    static ClanChannelImpl[] clanChannels = new ClanChannelImpl[4];

    /** The settings of each clan channel, by channel slot; null where none. */
    static Sprites[] clanSettings = new Sprites[4];

    /** Loading progress of the archives being fetched (LoginRequest.addPendingLogin adds them). */
    static java.util.ArrayList<TileGrid> tileGrids = new java.util.ArrayList<>();

    /** Sum of the file counts of tileGrids; read times -909836663. */
    static int tileGridWorldTotal;

    /** When the display mode last changed; 0 asks for the change to be applied now. */
    static long displayChangeTime;

    /** Whether the game area follows the window size (true) or stays fixed (false). */
    static boolean isResizable;

    /** Takes the canvas size over into the values the window-mode packet reports. */
    static void refreshDisplay(int guard) {
        GameShell shell = ClientHolder.gameShell;
        // With no shell or canvas yet, the last reported size is left as it was.
        if (shell == null || shell.canvas == null) {
            return;
        }
        // stepInGame reads both values back and resets only when they differ from the canvas.
        WorldState.canvasWidth = shell.canvas.getWidth() * 771473187;
        LoginState.canvasHeight = shell.canvas.getHeight() * 1567573247;
    }

    /** FriendsChatList.handleMemberUpdate: the entry range start (read ×-1675823537), the chat panel's target (read ×750844961) and item index (read ×1808338927; -1: none), and whether the chat header is open. */
    static int removeIndex;
    static int chatTarget;
    static int chatTargetIndex = 1002963185;
    static boolean showChatHeader;

    /** Whether the window is iconified; the interface then skips its frame. */
    static boolean isMinimized() {
        GameShell shell = GameShell.instance;
        // ICONIFIED is one bit of the extended state, so it is tested with a mask; a window that
        // is both maximised and iconified still counts.
        return shell != null && shell.frame != null && (shell.frame.getExtendedState() & java.awt.Frame.ICONIFIED) != 0;
    }

    /** Modifier bits sent with an action when it asks for them (ClientUtils.sendAction); read times -942631889. */
    static int actionModifier;

    /** Object definitions loaded by ClientUtils.loadObjectDefinition. */
    static LruCache objectDefinitionCache = new LruCache(64);

    /** Frames drawn since the start; read times 1935543171. */
    static int renderCycle;

    /** Walks the effects of the entity being placed in the scene (ClientUtils.refreshObjects). */
    static EffectCursor effectCursor = new EffectCursor();

    /** Runs first in EventQueue.flushPending, before the tick's events are posted; nothing else needs it yet. */
    static void preClientTick() {
    }

    /** Experience, real and boosted level per skill, indexed like Skill.values(); the stat packets fill them. */
    static final int[] skillExperiences = new int[net.runelite.api.Skill.values().length];
    /**
     * Sized from Skill.values(), so each index matches a Skill's ordinal in all three arrays.
     */
    static final int[] realSkillLevels = new int[skillExperiences.length];
    static final int[] boostedSkillLevels = new int[skillExperiences.length];

    /** The host's copy of the menu rows; the host may replace them. */
    net.runelite.api.MenuEntry[] menuEntries = new net.runelite.api.MenuEntry[0];

    @Override
    public int getOculusOrbState() {
        return 0;
    }

    @Override
    public net.runelite.api.MenuEntry[] getMenuEntries() {
        return menuEntries;
    }

    @Override
    public void setMenuEntries(net.runelite.api.MenuEntry[] entries) {
        // The array is stored as given, not copied.
        menuEntries = entries;
    }

    @Override
    @SuppressWarnings("unchecked")
    public net.runelite.api.IterableHashTable<net.runelite.api.ItemContainer> getItemContainers() {
        return ItemBank.bankCache;
    }

    @Override
    public CacheEntry2[] getWorldList() {
        // Returns null until SessionState.pendingReset is set.
        return SessionState.pendingReset ? IntHashMap.pool : null;
    }

    @Override
    public ExchangeOffer[] getGrandExchangeOffers() {
        return exchangeOffers;
    }

    @Override
    public FriendsChatList getFriendsChatManager() {
        return friendsChat;
    }

    @Override
    public TileDecoder getIgnoreContainer() {
        // Null while SocialState has no instance.
        return SocialState.instance == null ? null : SocialState.instance.ignoreList;
    }

    @Override
    public ClanChannelImpl getClanChannel(int slot) {
        // slot must be 0 to 3, since any other index throws ArrayIndexOutOfBoundsException; an
        // empty slot gives null.
        return clanChannels[slot];
    }

    @Override
    public Sprites getClanSettings(int slot) {
        // Same range as getClanChannel: 0 to 3, null where none.
        return clanSettings[slot];
    }

    @Override
    @SuppressWarnings("unchecked")
    public net.runelite.api.IterableHashTable<net.runelite.api.MessageNode> getMessages() {
        return ComponentCache.cache;
    }

    @Override
    public int[] getSkillExperiences() {
        return skillExperiences;
    }

    @Override
    public int[] getRealSkillLevels() {
        return realSkillLevels;
    }

    @Override
    public int[] getBoostedSkillLevels() {
        return boostedSkillLevels;
    }

    @Override
    public net.runelite.api.ItemComposition getItemDefinition(int id) {
        return ResourceLoader.loadClientHolder(id, -1752383175);
    }

    @Override
    public net.runelite.api.StructComposition getStructComposition(int id) {
        return SpanList.loadStructComposition(id, 0);
    }

    @Override
    public net.runelite.api.ParamComposition getParamDefinition(int id) {
        return ResourceLoader.loadParam(id, 0);
    }

    @Override
    public Context getTopLevelWorldView() {
        return WorldHolder.topLevelWorldView;
    }

    @Override
    public java.util.List<net.runelite.api.Player> getPlayers() {
        // Builds a fresh list on each call, empty when there is no top-level view.
        java.util.List<net.runelite.api.Player> shown = new java.util.ArrayList<>();
        if (WorldHolder.topLevelWorldView != null) {
            for (Object node : WorldHolder.topLevelWorldView.playerNodes) {
                shown.add((PlayerNode) node);
            }
        }
        return shown;
    }

    /** A script event of the host: the script's id, then its arguments (Interpreter.run). */
    @Override
    public ScriptEventBuilderImpl createScriptEventBuilder(Object[] arguments) {
        return new ScriptEventBuilderImpl().setArguments(arguments);
    }
}
