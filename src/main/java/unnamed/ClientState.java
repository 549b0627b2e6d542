/*
 * Static helpers around the client's game state: a range check against the Bound limits, a scene
 * slot check, sending a text command as a packet, switching the game state, clearing keyboard
 * timing data, reordering a four-entry table, and reporting the window mode. changeState is the
 * core. It compares the requested state with client.gameState and tears down what the old state
 * needs. It prepares what the new state needs, then stores the state and calls
 * client.onStateChanged. Most methods rethrow any RuntimeException through ExceptionWrapper with a
 * fixed tag string.
 */
package unnamed;

public class ClientState {
    static final int MENU_ID = 27;

    public static final int MAX_VALUE_LIMIT = 1000000;

    static final int SCENE_ID = 112;

    public static final int SMALL_LIMIT = 15;

    /**
     * True when value lies in the inclusive range from Bound.LOWEST to Bound.HIGHEST, with both
     * bounds scaled by the same multiplier; the byte argument is unused.
     */
    public static boolean isWithinBounds(int value, byte dummy) {
        try {
            return value >= -248030491 * Bound.LOWEST.value && value <= Bound.HIGHEST.value * -248030491;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("jk.az(").append(')').toString());
        }
    }

    /**
     * For a non-null scene, the slot is valid when its index, read through its multiplier, is
     * anything other than -1.
     */
    public static boolean isValidSlot(Scene2 scene) {
        if (null == scene) {
            return scene.isLoaded();
        } else {
            return -1 != 388478183 * scene.index;
        }
    }

    /**
     * Always throws, so the class is used only through its static members.
     */
    ClientState() throws Throwable {
        throw new Error();
    }

    /**
     * An empty string sends nothing. Otherwise a COMMAND packet is taken from the pool, keyed by
     * the packet writer's cipher. It gets a length byte from IndexMath.encodedLength, then the
     * string itself, and is queued on the packet writer. A null command throws
     * NullPointerException at the equals call, which is wrapped like any other RuntimeException.
     */
    static final void sendCommand(String command, int dummy) {
        try {
            if (command.equals("")) {
                return;
            }

            PooledBuffer packet = PooledBuffer.acquireByLevel(PacketType.COMMAND, client.packetWriter.cipher);
            packet.buffer.writeByte(IndexMath.encodedLength(command, (byte) -22), 514647704);
            packet.buffer.writeCString(command, 2069175604);
            client.packetWriter.enqueue(packet, -2084858149);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("jk.gw(").append(')').toString());
        }
    }

    /**
     * Does nothing when the client already holds newState. Teardown keyed on the old state is
     * mixed with setup keyed on the new one: leaving 30 closes the packet writer, leaving 0
     * releases the holder, and leaving 25 resets the loading counters. Then one branch per target
     * runs, and every branch ends by storing the state and calling client.onStateChanged.
     */
    static void changeState(int newState, byte dummy) {
        try {
            // gameState is kept in stored form and is multiplied back before each comparison with
            // a plain state number; for example, asking for 10 while in 10 returns before any
            // title screen is shown.
            if (newState == -2109904285 * client.gameState) {
                return;
            }

            if (-2109904285 * client.gameState == 30) {
                if (dummy == 1) {
                    throw new IllegalStateException();
                }
                client.packetWriter.close(-1652016426);
            }

            if (0 == -2109904285 * client.gameState) {
                LazyValue.release(ClientHolder.instance, -968541318);
            }

            // The guard argument only lets state 20 through to this point
            if (20 != newState && dummy == 1) {
                throw new IllegalStateException();
            }

            // States 20, 40, 45 and 50 share a reset. The display mode becomes standard,
            // stateTimer and stateCounter are zeroed, and the listener is told before the state is
            // stored. All of them except 20 also disable sprites.
            if (20 == newState || 40 == newState || 45 == newState || 50 == newState) {
                ObjectDefinition.setDisplayMode(DisplayMode.STANDARD, (byte) 73);
                client.stateTimer = 0;
                client.stateCounter = 0;
                client.stateListener.onStateChange(newState, -1071654907);
                if (20 != newState) {
                    Sprites.setEnabled(false, -937431811);
                }
            }

            // Any target other than 20 and 40 stops the running tick counter and clears it, so it
            // outlives only those two transitions.
            if (20 != newState && 40 != newState && null != TickCounter.current) {
                TickCounter.current.stop((byte) 41);
                TickCounter.current = null;
            }

            // Two of the five loading counters are set to nonzero constants in their stored form
            // rather than to zero.
            if (25 == -2109904285 * client.gameState) {
                client.loadingStep = 0;
                client.loadingCount = 0;
                client.loadingLimit = -617346361;
                client.loadingIndex = 0;
                client.loadingTotal = -1525516535;
            }

            if (5 != newState && dummy == 1) {
                throw new IllegalStateException();
            }

            if (5 == newState || 10 == newState) {
                // The fifth argument is 0 when the raster reports pending frames and 12 otherwise;
                // only this branch passes true as the fourth argument.
                TitleScreen.show(TitleResources.titleArchive, ExecutionContext.spriteArchive, DefinitionStore.fontArchive, true, AbstractRaster.hasPendingFrames(-1038927038) ? 0 : 12, (byte) 22);
                client.gameState = newState * -247699637;
                client.onStateChanged(-1);
            } else if (20 == newState) {
                // Entering 20 from state 11 passes 4 and from any other state passes 0, so 11 to
                // 20 gives 4 and 10 to 20 gives 0.
                TitleScreen.show(TitleResources.titleArchive, ExecutionContext.spriteArchive, DefinitionStore.fontArchive, false, 11 == client.gameState * -2109904285 ? 4 : 0, (byte) 45);
                client.gameState = newState * -247699637;
                client.onStateChanged(-1);
            } else if (newState == 11) {
                TitleScreen.show(TitleResources.titleArchive, ExecutionContext.spriteArchive, DefinitionStore.fontArchive, false, 4, (byte) -23);
                client.gameState = newState * -247699637;
                client.onStateChanged(-1);
            } else if (50 == newState) {
                PlayerEntity.setStatusText("", "Updating date of birth...", "", -1963963855);
                TitleScreen.show(TitleResources.titleArchive, ExecutionContext.spriteArchive, DefinitionStore.fontArchive, false, 7, (byte) 25);
                client.gameState = newState * -247699637;
                client.onStateChanged(-1);
            } else {
                // Target 0 keeps the title resources. Any other unmatched target drops the title
                // art, clears audio, resets music, reloads the archive and releases title assets,
                // but only while resourcesLoaded is true. Clearing that flag makes a second such
                // transition skip the work.
                if (0 != newState) {
                    if (LoaderState.resourcesLoaded) {
                        LoginArt.background = null;
                        RestService.logo = null;
                        TitleIcons.icons = null;
                        ModeStateCodec.cache = null;
                        Base37Alphabet.glyphs = null;
                        LoginWidgets.buttons = null;
                        PooledBuffer.tileCache = null;
                        ScriptDefinition.sharedBuffer = null;
                        Sprites.options = null;
                        ModelUtil.emblems = null;
                        AnimatedGraphicsObject.entries = null;
                        LoginWidgets.slider = null;
                        TypeRegistry.entries = null;
                        WorldListArt.flags = null;
                        AudioState.player.clear(241117523);
                        MusicControl.configure(0, 100, (byte) 1);
                        ArchiveStore2.reload(DisplayConfig.currentMode((byte) -50), true, (byte) -18);
                        LoaderState.resourcesLoaded = false;
                        client.releaseTitleAssets(-1);
                    }
                }

                client.gameState = newState * -247699637;
                client.onStateChanged(-1);
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("jk.af(").append(')').toString());
        }
    }

    /**
     * Clears the input listener, zeroes all 32 press and release timestamps and sets the key queue
     * size to 0.
     */
    protected static final void clearKeyState(byte dummy) {
        try {
            InputState.listener.clear((byte) 0);

            for (int index = 0; index < 32; ++index) {
                LazyValue.pressTimes[index] = 0L;
            }

            for (int index = 0; index < 32; ++index) {
                if (dummy == -72) {
                    throw new IllegalStateException();
                }
                LazyValue.releaseTimes[index] = 0L;
            }

            KeyQueue.size = 0;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("jk.agp(").append(')').toString());
        }
    }

    /**
     * Rebuilds the four-entry CacheEntry2 table with id first, then hands the new arrays to
     * ModelFactory.sort over the full index range of IntHashMap.pool.
     */
    static void removeEntry(int id, int value, int dummy) {
        try {
            // Puts the given id first and keeps the other entries in their order
            int[] ids = new int[4];
            int[] values = new int[4];
            ids[0] = id;
            values[0] = value;
            int count = 1;

            // Relies on id already being one of the four stored ids, so that exactly three others
            // fill slots 1 to 3. For example, ids {7, 3, 9, 5} with id 9 become {9, 7, 3, 5}, and
            // the values move alongside.
            for (int index = 0; index < 4; ++index) {
                if (dummy == 797777063) {
                    throw new IllegalStateException();
                }
                if (CacheEntry2.ids[index] != id) {
                    ids[count] = CacheEntry2.ids[index];
                    values[count] = CacheEntry2.values[index];
                    ++count;
                }
            }

            // The arrays are replaced rather than edited, so any reference to the previous arrays
            // still sees the old order.
            CacheEntry2.ids = ids;
            CacheEntry2.values = values;
            ModelFactory.sort(IntHashMap.pool, 0, IntHashMap.pool.length - 1, CacheEntry2.ids, CacheEntry2.values, -1489437064);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("jk.ag(").append(')').toString());
        }
    }

    /** Script ops 0..999; none is handled here, so 2 (unknown op) comes back. */
    static int executeRange0(int handler, ClientScript script, boolean opt, byte guard) {
        return 2;
    }

    /** The window mode as the server knows it: 1 fixed size, 2 resizable. */
    static int getWindowMode(int guard) {
        return DisplayConfig.currentMode((byte) -50) == 0 ? 1 : 2;
    }
}
