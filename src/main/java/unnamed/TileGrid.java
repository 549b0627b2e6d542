/*
 * Checks how many entries of a backing Archive are usable. Each check zeroes filledCount, steps it
 * by a constant for every entry that either is absent from the archive or is already loaded, then
 * compares the scaled count against the scaled tileCount. The static helpers fill Tables.flagTable
 * with range-based bit flags and look up an Entry by name and group in an archive.
 */
package unnamed;

public class TileGrid {
    public static final int LEVEL_COUNT = 9;
    static final int MAX_ENTRIES = 10000;
    /**
     * Stored as the archive's file count times a constant, and always read back multiplied by
     * another constant.
     */
    final int tileCount;
    int filledCount = 0;
    static final int FLAG_LOW = 118;
    static final int FLAG_HIGH = 18;
    final Archive grid;

    /**
     * Covers the 16 tile values 0, 128, …, 1920; each tile sets flags by range: 0x110 for
     * 0<tile<1024, 0x440 for 512<tile<1536, 0x220 for tile>1024, 0x880 for tile<512 or tile>1536,
     * 0x30 at 0 or 1024, and 0x480 at 512 or 1536. For example, tile 768 gives 0x110|0x440 =
     * 0x550, and tile 1024 gives 0x440|0x30 = 0x470.
     */
    static void initFlagTable(int key) {
        try {
            // Slot 0 is cleared first, because a key other than -1085579971 returns on the first
            // pass, before any computed slot is written.
            Tables.flagTable[0] = 0;

            for (int tile = 0; tile < 2048; tile += 128) {
                // The slot comes from IndexMath, so the written slots need not be tile/128.
                var index = IndexMath.toIndex(tile, -31939449);
                int flags = 0;
                if (tile > 0) {
                    if (key != -1085579971) {
                        return;
                    }

                    if (tile < 1024) {
                        if (key != -1085579971) {
                            throw new IllegalStateException();
                        }

                        flags |= 0x110;
                    }
                }

                if (tile > 512) {
                    if (key != -1085579971) {
                        throw new IllegalStateException();
                    }

                    if (tile < 1536) {
                        if (key != -1085579971) {
                            throw new IllegalStateException();
                        }

                        flags |= 0x440;
                    }
                }

                if (tile > 1024) {
                    if (key != -1085579971) {
                        throw new IllegalStateException();
                    }

                    flags |= 0x220;
                }

                if (tile > 1536 || tile < 512) {
                    flags |= 0x880;
                }

                if (0 != tile) {
                    if (key != -1085579971) {
                        return;
                    }

                    if (1024 == tile) {
                        if (key != -1085579971) {
                            throw new IllegalStateException();
                        }

                        flags |= 0x30;
                    }
                } else {
                    flags |= 0x30;
                }

                if (512 != tile) {
                    if (key != -1085579971) {
                        return;
                    }

                    if (tile == 1536) {
                        if (key != -1085579971) {
                            return;
                        }

                        flags |= 0x480;
                    }
                } else {
                    flags |= 0x480;
                }

                // The write happens only once every range test for this tile has passed, so an
                // early return leaves this slot unchanged.
                Tables.flagTable[index] = flags;
            }
        } catch (RuntimeException exception) {
            throw ExceptionWrapper.wrapException(exception, "dq.az(" + ')');
        }
    }

    /**
     * An entry counts as filled if the archive has no file for it or has it loaded, so absent
     * entries never block completion.
     */
    boolean isComplete() {
        filledCount = 0;

        for (var i = 0; i < tileCount * 597538995; ++i) {
            if (!grid.exists(i, (byte)-81) || grid.isLoaded(i, 474098260)) {
                filledCount -= 1629045981;
            }
        }

        return -2117186421 * filledCount >= 597538995 * tileCount;
    }

    /**
     * Reads the file count once at construction, so files added to the archive later do not change
     * tileCount.
     */
    TileGrid(Archive cache, String name) {
        grid = cache;
        tileCount = cache.getFileCount((byte)48) * -789334405;
    }

    /**
     * Follows the same counting rule as checkCompleteWith: an entry that exists but is not loaded
     * is skipped by continue, and every other entry steps filledCount.
     */
    public static boolean checkCompleteFor(TileGrid tileGrid, int key) {
        if (tileGrid == null) {
            return tileGrid.checkCompleteWith(key);
        } else {
            try {
                tileGrid.filledCount = 0;

                for (var i = 0; i < tileGrid.tileCount * 597538995; ++i) {
                    // The guard fires on each pass when key is 2006532901; the exception is then
                    // wrapped by the catch below.
                    if (key == 2006532901) {
                        throw new IllegalStateException();
                    }

                    if (tileGrid.grid.exists(i, (byte)-3)) {
                        if (key == 2006532901) {
                            throw new IllegalStateException();
                        }

                        if (!tileGrid.grid.isLoaded(i, -2046683888)) {
                            continue;
                        }
                    }

                    tileGrid.filledCount -= 1629045981;
                }

                boolean complete;
                if (-2117186421 * tileGrid.filledCount >= 597538995 * tileGrid.tileCount) {
                    if (key == 2006532901) {
                        throw new IllegalStateException();
                    }

                    complete = true;
                } else {
                    complete = false;
                }

                return complete;
            } catch (RuntimeException exception) {
                throw ExceptionWrapper.wrapException(exception, "dq.ak(" + ')');
            }
        }
    }

    /**
     * Follows the same filled rule as isComplete, but with a different loop bound, a different
     * step and a different scale on filledCount.
     */
    boolean isSaturated() {
        filledCount = 0;

        for (var i = 0; i < tileCount * 1000445825; ++i) {
            if (!grid.exists(i, (byte)-96) || grid.isLoaded(i, -1366711003)) {
                filledCount -= 2107218925;
            }
        }

        return -215970429 * filledCount >= 597538995 * tileCount;
    }

    public static void resetState(Actor actor) {
        if (actor == null) {
            actor.update();
        }

        // Resets the playback of the actor's sequence, using the sequence object that the actor
        // already holds.
        actor.sequence.resetPlayback(217142388);
    }

    /**
     * Returns null for a missing name/group pair when flag is nonzero; when flag is 0 it throws
     * instead, and the throw is wrapped below.
     */
    public static Entry findEntry(Archive archive, String name, String group, byte flag) {
        try {
            if (!archive.hasFile(name, group, (byte)2)) {
                if (flag == 0) {
                    throw new IllegalStateException();
                } else {
                    return null;
                }
            } else {
                // The group id is resolved first, because the file id is looked up within that
                // group.
                var id = archive.getGroupId(name, (byte)1);
                return EntryFactory.create(archive, id, archive.getFileId(id, group, -932886233), 26832075);
            }
        } catch (RuntimeException exception) {
            throw ExceptionWrapper.wrapException(exception, "dq.aw(" + ')');
        }
    }

    /**
     * Writes its count to the shared filledCount, so running this alongside isComplete or
     * isSaturated on the same grid would mix their counts.
     */
    boolean checkCompleteWith(int key) {
        try {
            filledCount = 0;

            for (var tile = 0; tile < tileCount * 597538995; ++tile) {
                if (key == 2006532901) {
                    throw new IllegalStateException();
                }

                if (grid.exists(tile, (byte)-3)) {
                    if (key == 2006532901) {
                        throw new IllegalStateException();
                    }

                    if (!grid.isLoaded(tile, -2046683888)) {
                        continue;
                    }
                }

                filledCount -= 1629045981;
            }

            boolean flag;
            if (-2117186421 * filledCount >= 597538995 * tileCount) {
                if (key == 2006532901) {
                    throw new IllegalStateException();
                }

                flag = true;
            } else {
                flag = false;
            }

            return flag;
        } catch (RuntimeException exception) {
            throw ExceptionWrapper.wrapException(exception, "dq.ak(" + ')');
        }
    }

    /** Scene tile flags by [plane][x][y], made new at map load (TileRenderer.initTileArrays). */
    static byte[][][] flags;
}
