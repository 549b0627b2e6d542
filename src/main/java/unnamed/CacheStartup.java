/*
 * Drives cache start-up in three stages. open creates the disk stores and the archives over them.
 * step is called repeatedly to wait for the master index and the archive indexes, register the
 * grids and track percent. handOut, configHeld and texturesHeld then wire the finished archives
 * into their loaders. These methods share store, sources and percent here, plus client.caches and
 * client.tileGrids; open must run before step.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

/**
 * The cache part of the start (client state 0): opens the disk stores of the cache folder,
 * creates archives 0..22 on one update-server connection, and once the indexes of the archives
 * the master index lists are in, registers a TileGrid for each (LoginRequest.addPendingLogin).
 * The share of their groups held is the loading progress.
 */
final class CacheStartup {
    /**
     * The number of archives; sources has one more slot, for the index store.
     */
    static final int ARCHIVES = 23;

    /** Largest group a disk store hands out. */
    static final int MAX_GROUP = 100000000;

    static ArchiveStore2 store;

    /** The disk stores of archives 0..22 and, last, of the indexes. */
    static FileSource[] sources;

    /** Loading progress in percent; -1 until the indexes are in. */
    static int percent = -1;

    /**
     * Opens the stores in dir (archive 255's holds the indexes), points the stores flushed at
     * shutdown at them and creates the archives, which take the master index stored there or,
     * on a first start, ask the update server for it at once.
     */
    static void open(File dir) throws IOException {
        store = new ArchiveStore2();
        FileSource indexes = FileSource.open(dir, 255, MAX_GROUP);
        sources = new FileSource[ARCHIVES + 1];
        // The index store goes in the last slot, so sources[i] matches archive i for every i below
        // ARCHIVES.
        sources[ARCHIVES] = indexes;
        for (int i = 0; i < ARCHIVES; i++) {
            sources[i] = FileSource.open(dir, i, MAX_GROUP);
        }

        ConfigIndex.archive = sources[0];
        client.cacheC = sources[1];
        InterfaceIndex.archive = sources[2];
        SoundIndex.archive = sources[3];
        PanelHolder.panel = sources[4];
        client.cacheD = sources[5];
        MusicIndex.archive = sources[6];
        ObjectStore.archive = sources[7];
        ModelIndex.archive = sources[8];
        SpriteIndex.archive = sources[9];
        TextureIndex.archive = sources[10];
        BinaryIndex.archive = sources[11];
        ScriptIndex.archive = sources[12];
        FontIndex.archive = sources[13];
        VorbisIndex.archive = sources[14];
        InstrumentIndex.archive = sources[15];
        WorldMapIndex.archive = sources[16];
        GeographyIndex.archive = sources[17];
        GroundIndex.archive = sources[18];
        DbIndex.archive = sources[19];
        NpcStore.archive = sources[20];
        AnimationIndex.archive = sources[21];
        HandleHolder.handle = sources[22];
        for (int i = 0; i < ARCHIVES; i++) {
            // The Cache2 objects are not kept here; step and handOut read them from client.caches
            // by archive id.
            new Cache2(sources[i], indexes, store, i, false, false, false, false, false);
        }
    }

    /**
     * Hands each archive to the holders its loaders read, once loading is at 100%. The ids are
     * those of the disk stores above: 0 config, 1 skeletal animations, 2 interfaces (the
     * components scripts act on, ModelFactory.actors, with models, sprites and fonts), 3 sound effects, 5
     * transform lists, 8 models, 9 sprites, 10 texture definitions (see texturesHeld), 11 title art, 12 client scripts (one group per script,
     * named by its id), 13 fonts, 14 the codec setup of compressed sound effects (group 0, SoundLoader.loadSetup), 16 the world map (see Handle), 17 its squares' bodies, 21 animation frames. Config groups: 0 the stats defaults file,
     * 1 ConfigDefinition, 8 TypeRegistry, 10 items, 11 params, 12 sequences, 13 spot animations,
     * 14 BitPosition, 15 sound sets, 32 ObjectDefinition2, 34 structs, 35 world map elements, 39 table rows.
     */
    static void handOut() {
        Cache2[] caches = client.caches;
        Archive config = caches[0];
        ConfigArchives.paramArchive = config;
        ParamDefinition.setArchive(config);
        StringUtil.definitionArchive = config;
        StructDefinition.loader = config;
        StatKeys.configArchive = config;
        ObjectDefinitionLoader.source = config;
        ModelData2.setSource(config);
        TileComparator.index = config;
        ScriptDefinition.setLoader(config);
        ScriptLoader.setArchive(config);
        FileStore.store = config;
        ConfigDefinition.archive = config;
        BitPosition.archive = config;
        ArchiveStore.skeletonArchive = caches[1];
        Archives.soundEffects = caches[3];
        MapRegion2.squares = caches[4];
        IndexType.main = caches[5];
        IndexMath.modelArchive = caches[8];
        ExecutionContext.spriteArchive = caches[9];
        TitleResources.titleArchive = caches[11];
        PanelUpdater.index = caches[12];
        Archives.scriptArchive = caches[12];
        DefinitionStore.fontArchive = caches[13];
        ModelIndex.frameArchive = caches[21];
        ModelFactory.actors = new ClientContext(caches[2], caches[8], caches[9], caches[9], caches[13]);
        UrlConstants.archive = config;
        client.componentHandler = new Handle(caches[16], caches[17], new MapPainter());
        // (an update server that does not list archive 14 gives no index: then no setup)
        byte[] codecSetup = caches[14].isReady(0) ? caches[14].getFile(0, 0, 0) : null;
        if (codecSetup != null) {
            SoundLoader.loadSetup(codecSetup);
        }
    }

    /**
     * True once every group of the config archive is held in memory: its loaders decode on
     * demand and keep what they read, so a group still on its way would give a default
     * definition. Asks for the groups not held yet; the stats defaults are read once all are in.
     */
    static boolean configHeld() {
        Cache2 config = client.caches[0];
        // With no alternate crc list there is nothing to wait for, so config counts as held.
        if (config.altCrcs == null) {
            return true;
        }

        boolean held = true;
        for (int group : config.altCrcs) {
            // Uses &= rather than stopping early, so every group is checked, and asked for, on
            // each call.
            held &= config.isArchiveReady(group, 0);
        }

        // Stats load only when all groups are held and group 0 has exactly one file; this runs on
        // every call that finds them held, and each such call builds a new StatsTable.
        if (held && config.getFileCount(0, 0) == 1) {
            stats = new StatsTable();
            stats.loadStats(config);
        }

        return held;
    }

    /**
     * True once the texture store is made, the texture provider (Rasterizer.context): archive 10
     * holds the texture definitions (group 0, a file per texture, layout in the AnimatedTexture
     * constructor), whose sprites are in archive 9. The store reads group 0 as it is made, so
     * this waits until the group is held (and asks for it); an update server that does not list
     * archive 10 gives no index and no store. Textures are made 128 by 128 (a 64 by 64 sprite doubled).
     */
    static boolean texturesHeld() {
        Cache2 textures = client.caches[10];
        // An existing store and an archive whose index is not ready both count as done, so a
        // missing archive 10 never blocks loading.
        if (Rasterizer.context.textureProvider != null || !textures.isReady(0)) {
            return true;
        }

        // Waits only while group 0 exists but is not yet held; if the group does not exist, the
        // store is made at once.
        if (textures.exists(0, (byte) 0) && !textures.isArchiveReady(0, 0)) {
            return false;
        }

        // The store takes its sprites from archive 9 and the current Rasterizer.brightness at
        // creation.
        Rasterizer.context.textureProvider = new TextureStore(textures, client.caches[9], 128, Rasterizer.brightness, 128);
        return true;
    }

    /** The stats defaults, file 0 of the config archive; null until configHeld finds the groups held. */
    static StatsTable stats;

    /**
     * One step of loading: waits for the master index and the indexes it lists, then registers
     * their TileGrids; after that, asks for what is missing and updates percent.
     */
    static void step() {
        // Registration happens once: after the grids are added, tileGrids is non-empty and this
        // block is skipped.
        if (client.tileGrids.isEmpty()) {
            byte[] master = store.masterTable;
            if (master == null) {
                return;
            }

            // Each archive takes 8 bytes of the master table, so a 100-byte table lists 12
            // archives; the count never exceeds 23.
            int listed = Math.min(ARCHIVES, master.length / 8);
            for (int i = 0; i < listed; i++) {
                // Returns without progress until every listed index is ready; archives beyond the
                // listed count are not waited for.
                if (!client.caches[i].isReady(0)) {
                    return;
                }
            }

            // A cache turns ready as its last disk read comes back, before that read's slot is
            // marked; the grids are added one step later.
            if (percent == -1) {
                client.logger.debug("indexes in: {} archives listed", listed);
                // Moving percent off -1 makes the next call fall through to registration.
                percent = 0;
                return;
            }

            for (int i = 0; i < listed; i++) {
                LoginRequest.addPendingLogin(client.caches[i], "archive " + i, 0);
            }
        }

        int held = 0;
        for (TileGrid grid : client.tileGrids) {
            TileGrid.checkCompleteFor(grid, 0);
            // Adds up each grid's decoded filled count after checkCompleteFor updates it.
            held += grid.filledCount * -2117186421;
        }

        int total = client.tileGridWorldTotal * -909836663;
        // For example, 150 held of 600 gives 25; a total of 0 counts as complete.
        int now = total == 0 ? 100 : held * 100 / total;
        if (now != percent) {
            client.logger.debug("loading {}%", now);
            // Flushing happens once, when percent first changes to 100, because a repeated 100
            // fails the now != percent test.
            if (now == 100) {
                // All is in: what the disk worker and the write windows hold goes to the files.
                WorkerThread.awaitIdle(5000L);
                for (FileSource source : sources) {
                    source.flush(0);
                }
            }
        }

        percent = now;
    }
}
