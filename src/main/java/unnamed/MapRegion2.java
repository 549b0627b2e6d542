/*
 * Holds a 4-plane, 13 by 13 grid of packed chunk values and a list of packed square positions, and
 * uses that list to fill a view's heights, collision and area sounds. The list comes from one of
 * two kinds of method. The decode methods read the grid bit by bit from a BitPacketBuffer, collect
 * each distinct square its chunks name, and set dirty. The bounds methods instead list every
 * square around a coordinate pair and clear dirty. loadSquares then reads each listed square's
 * files, and dirty decides whether tiles stay in place or are copied into the grid's chunks with
 * rotation.
 */
package unnamed;

import java.util.Arrays;

public class MapRegion2 {
    /**
     * Packed square positions. This is null until a decode or bounds method runs; slots a decode
     * leaves unused stay -1, and loadSquares skips them.
     */
    int[] positions;
    /**
     * Indexed [plane][chunk x][chunk y]. Each entry is a 26-bit packed chunk value read from the
     * buffer, or -1 where none is present; loadSquares takes the plane from bits 24-25 and the
     * rotation from the low two bits.
     */
    int[][][] tiles;
    /**
     * True after a decode from the buffer, false after a bounds rebuild; loadSquares takes the
     * chunk-copying path only when it is true.
     */
    boolean dirty = false;

    /**
     * Decodes into the given region with the same bit layout and dedupe as readRegionData, but
     * with a caller-chosen plane count and no exception wrapping. planes, sizeX and sizeY must not
     * exceed the 4, 13, 13 of tiles, or a store throws ArrayIndexOutOfBoundsException.
     */
    public static void decodeRegion(MapRegion2 region, BitPacketBuffer buffer, int planes, int sizeX, int sizeY) {
        if(region == null) region.getLayerValue(planes, planes, planes);
        region.dirty = true;
        // Read before bit access starts. It sizes positions, so it must be at least the number of
        // distinct squares the chunks name.
        int positionCount = buffer.readShort(1266028984);
        // Presence bits and values are read in plane, then x, then y order between this call and
        // endBitAccess, so the stream must have been written in that same order.
        buffer.startBitAccess(-1684118984);
        // each tile is a presence bit, followed by a 26 bit packed value when present.
        for(int plane = 0; plane < planes; plane++)
            for(int x = 0; x < sizeX; x++)
                for(int y = 0; y < sizeY; y++)
                    if(1 == BitPacketBuffer.readBits(buffer, 1, -106081977))
                        region.tiles[plane][x][y] = BitPacketBuffer.readBits(buffer, 26, -106081977);
                    else
                        region.tiles[plane][x][y] = -1;
        // Closes the bit-reading phase opened by startBitAccess; the pass below reads only tiles,
        // not the buffer.
        BitPacketBuffer.endBitAccess(buffer, 463417071);
        region.positions = new int[positionCount];
        // Pre-fills with -1 so that slots beyond the last distinct square read as empty.
        Arrays.fill(region.positions, -1);
        int index = 0;
        for(int plane = 0; plane < planes; plane++) {
            for(int x = 0; x < sizeX; x++) {
                for(int y = 0; y < sizeY; y++) {
                    int value = region.tiles[plane][x][y];
                    if(-1 != value) {
                        // Both chunk coordinates are shifted right by 3, so the eight chunks along
                        // each axis of one square give the same packed position; chunk x 400
                        // through 407 all become 50.
                        int position = RegionIds.pack(TileCoordX.extract(value, -309049971) >> 3, TileCoordY.extract(value, (byte) -116) >> 3, -588012999);
                        // Linear scan over the filled prefix. A repeat is marked -1 so it is not
                        // stored twice, which keeps each square once, in first-seen order.
                        for(int k = 0; k < index; k++) {
                            if(position == region.positions[k]) {
                                position = -1;
                                break;
                            }
                        }

                        if(-1 != position) {
                            // index grows only on a new square. If more distinct squares appear
                            // than positionCount, this store throws
                            // ArrayIndexOutOfBoundsException.
                            region.positions[index++] = position;
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the index-th packed square. It throws NullPointerException before positions is
     * built, and ArrayIndexOutOfBoundsException outside 0..length-1.
     */
    public int getPosition(int index) {
        return positions[index];
    }

    /**
     * Instance form of the same decode, filling this region's own tiles and positions.
     */
    void readPositions(BitPacketBuffer buffer, int planes, int sizeX, int sizeY) {
        this.dirty = true;
        int positionCount = buffer.readShort(1805900468);
        buffer.startBitAccess(1459117299);
        for(int plane = 0; plane < planes; plane++)
            for(int x = 0; x < sizeX; x++)
                for(int y = 0; y < sizeY; y++)
                    if(1 == BitPacketBuffer.readBits(buffer, 1, -106081977))
                        tiles[plane][x][y] = BitPacketBuffer.readBits(buffer, 26, -106081977);
                    else
                        tiles[plane][x][y] = -1;
        BitPacketBuffer.endBitAccess(buffer, 1603901614);
        positions = new int[positionCount];
        Arrays.fill(positions, -1);
        int index = 0;
        for(int plane = 0; plane < planes; plane++) {
            for(int x = 0; x < sizeX; x++) {
                for(int y = 0; y < sizeY; y++) {
                    int value = tiles[plane][x][y];
                    if(-1 != value) {
                        int position = RegionIds.pack(TileCoordX.extract(value, -309049971) >> 3, TileCoordY.extract(value, (byte) -13) >> 3, -588012999);
                        for(int k = 0; k < index; k++) {
                            if(position == positions[k]) {
                                position = -1;
                                break;
                            }
                        }

                        if(-1 != position) {
                            positions[index++] = position;
                        }
                    }
                }
            }
        }
    }

    /**
     * Number of slots in positions, including trailing -1 slots left by a decode. A
     * RuntimeException, such as a null positions, is rethrown wrapped by ExceptionWrapper with a
     * fixed tag.
     */
    public int getPositionCount(byte dummy) {
        try {
            return positions.length;
        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrapException(runtimeexception, new StringBuilder().append("wq.ae(").append(')').toString());
        }
    }

    /**
     * Static form of rebuildPositions for the given region: it lists every packed (cx, cy) around
     * (x, y) and clears dirty.
     */
    public static void fillPositions(MapRegion2 region, int x, int y) {
        if(region == null) region.getTile(x, x, x);
        region.dirty = false;
        // Operator precedence makes these (x - 6) >> 3 and so on. For x = 100, y = 200 this gives
        // minX 11, maxX 13, minY 24, maxY 25. The span of 12 makes each axis cover 2 or 3 values,
        // and >> rounds negative values down.
        int minX = x - 6 >> 3, maxX = x + 6 >> 3, minY = y - 6 >> 3, maxY = y + 6 >> 3;
        // One slot per (cx, cy) pair, 3 * 2 = 6 in the example, so every slot gets filled and no
        // -1 padding is needed.
        region.positions = new int[(1 + (maxX - minX)) * (1 + (maxY - minY))];
        int index = 0;
        for(int cx = minX; cx <= maxX; cx++)
            for(int cy = minY; cy <= maxY; cy++)
                region.positions[index++] = RegionIds.pack(cx, cy, -588012999);
    }

    /**
     * Same lookup as getPosition, with any RuntimeException rethrown through ExceptionWrapper.
     */
    public int getPositionIndexed(int index, int dummy) {
        try {
            return positions[index];
        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrapException(runtimeexception, new StringBuilder().append("wq.ah(").append(')').toString());
        }
    }

    /**
     * Tells whether positions came from a buffer decode (true) or a bounds rebuild (false).
     */
    public boolean isDirty() {
        return dirty;
    }

    /**
     * Decodes 4 planes through readRegionData, using x and y as the grid sizes and guard 2, and
     * wraps any RuntimeException.
     */
    public static void loadRegion(MapRegion2 region, BitPacketBuffer buffer, int x, int y, int z) {
        if(region == null) region.readRegionPlain(buffer, x, x, x);
        try {
            region.readRegionData(buffer, 4, x, y, (byte) 2);
        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrapException(runtimeexception, new StringBuilder().append("wq.ar(").append(')').toString());
        }
    }

    /**
     * Puts high above low: high 3 and low 5 give 3 * 256 + 5 = 773. low is not masked, so a low
     * above 255 spills into high's bits.
     */
    public static int packPosition(int high, int low) {return low + (high << 8);}

    /**
     * Wrapped decode used by the read entry points. A guard equal to 8 stops it at the checks
     * below, by an early return or an IllegalStateException; none of the callers in this file pass
     * 8. Any RuntimeException, array bounds errors included, leaves through ExceptionWrapper.
     */
    void readRegionData(BitPacketBuffer buffer, int planes, int sizeX, int sizeY, byte guard) {
        try {
            this.dirty = true;
            int positionCount = buffer.readShort(1445234100);
            buffer.startBitAccess(-500470021);
            for(int plane = 0; plane < planes; plane++) {
                // A return here leaves dirty already set to true while positions is still
                // unchanged.
                if(guard == 8) return;
                for(int x = 0; x < sizeX; x++) {
                    if(guard == 8) throw new IllegalStateException();
                    for(int y = 0; y < sizeY; y++) {
                        if(1 == BitPacketBuffer.readBits(buffer, 1, -106081977)) {
                            if(guard == 8) throw new IllegalStateException();
                            tiles[plane][x][y] = BitPacketBuffer.readBits(buffer, 26, -106081977);
                        } else
                            tiles[plane][x][y] = -1;
                    }
                }
            }
            BitPacketBuffer.endBitAccess(buffer, 1379905562);
            // Sized by the count read before bit access; the grid must name no more distinct
            // squares than this.
            positions = new int[positionCount];
            Arrays.fill(positions, -1);
            int index = 0;
            for(int plane = 0; plane < planes; plane++) {
                if(guard == 8) return;
                for(int x = 0; x < sizeX; x++) {
                    if(guard == 8) throw new IllegalStateException();
                    for(int y = 0; y < sizeY; y++) {
                        if(guard == 8) throw new IllegalStateException();
                        int value = tiles[plane][x][y];
                        if(-1 != value) {
                            if(guard == 8) return;
                            // Reduces the chunk to its square in the same way as the other
                            // decodes: each chunk coordinate is shifted right by 3.
                            int position = RegionIds.pack(TileCoordX.extract(value, -309049971) >> 3,
                                    TileCoordY.extract(value, (byte) -42) >> 3, -588012999);
                            for(int k = 0; k < index; k++) {
                                if(position == positions[k]) {
                                    position = -1;
                                    break;
                                }
                            }

                            // Only new squares are stored; going past the count read first throws,
                            // and the error is wrapped.
                            if(-1 != position) {
                                if(guard == 8) throw new IllegalStateException();
                                positions[index++] = position;
                            }
                        }
                    }
                }
            }
        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrapException(runtimeexception, new StringBuilder().append("wq.af(").append(')').toString());
        }
    }

    /**
     * Keeps bits 0-7, so 773 gives 5; a negative input still yields a value from 0 to 255.
     */
    public static int lowByte(int value) {return value & 0xFF;}

    /**
     * Same packing as packPosition: low plus high shifted left by 8.
     */
    public static int packCell(int high, int low) {
        return low + (high << 8);
    }

    /**
     * Raw grid entry, -1 where the presence bit was 0. With the default grid, plane runs from 0 to
     * 3 and x, y from 0 to 12.
     */
    public int getTile(int plane, int x, int y) {
        return tiles[plane][x][y];
    }

    /**
     * Decodes the full 4 by 13 by 13 grid through readRegionData.
     */
    public void readRegion(BitPacketBuffer buffer, int dummy) {
        try {
            readRegionData(buffer, 4, 13, 13, (byte) -11);
        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrapException(runtimeexception, new StringBuilder().append("wq.as(").append(')').toString());
        }
    }

    /**
     * Recovers high from packPosition's result, so 773 gives 3. The shift is arithmetic, so a
     * negative value stays negative.
     */
    public static int highByte(int value) {return value >> 8;}

    public static int lowByteOf(int value) {return value & 0xFF;}

    /**
     * Same unwrapped decode as readPositions, with caller-chosen sizes.
     */
    void decodeFields(BitPacketBuffer buffer, int planes, int sizeX, int sizeY) {
        this.dirty = true;
        int positionCount = buffer.readShort(2078743355);
        buffer.startBitAccess(1320383084);
        for(int plane = 0; plane < planes; plane++)
            for(int x = 0; x < sizeX; x++)
                for(int y = 0; y < sizeY; y++)
                    if(1 == BitPacketBuffer.readBits(buffer, 1, -106081977))
                        tiles[plane][x][y] = BitPacketBuffer.readBits(buffer, 26, -106081977);
                    else
                        tiles[plane][x][y] = -1;
        BitPacketBuffer.endBitAccess(buffer, -815338769);
        positions = new int[positionCount];
        Arrays.fill(positions, -1);
        int index = 0;
        for(int plane = 0; plane < planes; plane++) {
            for(int x = 0; x < sizeX; x++) {
                for(int y = 0; y < sizeY; y++) {
                    int value = tiles[plane][x][y];
                    if(-1 != value) {
                        int position = RegionIds.pack(TileCoordX.extract(value, -309049971) >> 3, TileCoordY.extract(value, (byte) -96) >> 3, -588012999);
                        for(int k = 0; k < index; k++) {
                            if(position == positions[k]) {
                                position = -1;
                                break;
                            }
                        }

                        if(-1 != position) {
                            positions[index++] = position;
                        }
                    }
                }
            }
        }
    }

    /**
     * Static, wrapped form of resetPositions. Guard 2 throws inside the loop after dirty is
     * cleared and positions is replaced, so positions is left sized but holding zeros.
     */
    public static void resetBounds(MapRegion2 region, int x, int y, byte guard) {
        if(region == null) region.resetPositions(x, x, guard);
        try {
            region.dirty = false;
            // Same bounds as fillPositions; x = 100 gives cx from 11 to 13.
            int minX = x - 6 >> 3, maxX = x + 6 >> 3, minY = y - 6 >> 3, maxY = y + 6 >> 3;
            region.positions = new int[(1 + (maxX - minX)) * (1 + (maxY - minY))];
            int index = 0;
            for(int cx = minX; cx <= maxX; cx++)
                if(guard == 2) throw new IllegalStateException();
                else for(int cy = minY; cy <= maxY; cy++)
                    if(guard == 2) throw new IllegalStateException();
                    else region.positions[index++] = RegionIds.pack(cx, cy, -588012999);
        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrapException(runtimeexception, new StringBuilder().append("wq.ay(").append(')').toString());
        }
    }

    /**
     * Returns the same flag as isDirty.
     */
    public boolean isFlagged() {
        return dirty;
    }

    /**
     * Slot count of positions, without exception wrapping.
     */
    public int count() {
        return positions.length;
    }

    public int getPositionAt(int index) {
        return positions[index];
    }

    /**
     * Unguarded instance rebuild. It lists every packed (cx, cy) for cx from (x-6)>>3 to (x+6)>>3,
     * and likewise for cy, in x-major order. It clears dirty so that loadSquares keeps tiles in
     * place.
     */
    public void rebuildPositions(int x, int y) {
        dirty = false;
        int minX = x - 6 >> 3, maxX = x + 6 >> 3, minY = y - 6 >> 3, maxY = y + 6 >> 3;
        positions = new int[(1 + (maxX - minX)) * (1 + (maxY - minY))];
        int index = 0;
        for(int cx = minX; cx <= maxX; cx++)
            for(int cy = minY; cy <= maxY; cy++)
                positions[index++] = RegionIds.pack(cx, cy, -588012999);
    }

    /**
     * Packs x above y: x 2 and y 7 give 512 + 7 = 519.
     */
    public static int packIndex(int x, int y) {return y + (x << 8);}

    /**
     * Same rebuild as fillPositions.
     */
    public static void fillPositionsStatic(MapRegion2 region, int x, int y) {
        if(region == null) region.getPositionAt(x);
        region.dirty = false;
        int minX = x - 6 >> 3, maxX = x + 6 >> 3, minY = y - 6 >> 3, maxY = y + 6 >> 3;
        region.positions = new int[(1 + (maxX - minX)) * (1 + (maxY - minY))];
        int index = 0;
        for(int cx = minX; cx <= maxX; cx++)
            for(int cy = minY; cy <= maxY; cy++)
                region.positions[index++] = RegionIds.pack(cx, cy, -588012999);
    }

    /**
     * Same grid lookup as getTile.
     */
    public int getTileValue(int plane, int x, int y) {return tiles[plane][x][y];}

    public int getLayerValue(int plane, int x, int y) {return tiles[plane][x][y];}

    /**
     * Returns dirty inside the usual ExceptionWrapper catch.
     */
    public boolean checkDirty(int dummy) {
        try {
            return dirty;
        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrapException(runtimeexception, new StringBuilder().append("wq.av(").append(')').toString());
        }
    }

    /**
     * Same unwrapped decode as readPositions.
     */
    void decodeStream(BitPacketBuffer buffer, int planes, int sizeX, int sizeY) {
        this.dirty = true;
        int positionCount = buffer.readShort(841059307);
        buffer.startBitAccess(1135839578);
        for(int plane = 0; plane < planes; plane++)
            for(int x = 0; x < sizeX; x++)
                for(int y = 0; y < sizeY; y++)
                    if(1 == BitPacketBuffer.readBits(buffer, 1, -106081977))
                        tiles[plane][x][y] = BitPacketBuffer.readBits(buffer, 26, -106081977);
                    else
                        tiles[plane][x][y] = -1;
        BitPacketBuffer.endBitAccess(buffer, 940127151);
        positions = new int[positionCount];
        Arrays.fill(positions, -1);
        int index = 0;
        for(int plane = 0; plane < planes; plane++) {
            for(int x = 0; x < sizeX; x++) {
                for(int y = 0; y < sizeY; y++) {
                    int value = tiles[plane][x][y];
                    if(-1 != value) {
                        int position = RegionIds.pack(TileCoordX.extract(value, -309049971) >> 3, TileCoordY.extract(value, (byte) -91) >> 3, -588012999);
                        for(int k = 0; k < index; k++) {
                            if(position == positions[k]) {
                                position = -1;
                                break;
                            }
                        }

                        if(-1 != position) {
                            positions[index++] = position;
                        }
                    }
                }
            }
        }
    }

    /**
     * Decodes 4 planes of 13 by 13 through readRegionData.
     */
    public void readDefault(BitPacketBuffer buffer) {
        readRegionData(buffer, 4, 13, 13, (byte) -49);
    }

    public void readBasic(BitPacketBuffer buffer) {
        readRegionData(buffer, 4, 13, 13, (byte) -51);
    }

    /**
     * Only the plane count is fixed at 4; sizes beyond 13 overrun tiles and the error comes back
     * wrapped.
     */
    public void readSized(BitPacketBuffer buffer, int sizeX, int sizeY) {readRegionData(buffer, 4, sizeX, sizeY, (byte) 119);}

    /**
     * Grid lookup whose RuntimeException, such as an index out of range, is rethrown through
     * ExceptionWrapper.
     */
    public int getTileAt(int plane, int x, int y, int dummy) {
        try {
            return tiles[plane][x][y];
        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrapException(runtimeexception, new StringBuilder().append("wq.aw(").append(')').toString());
        }
    }

    /**
     * Same packing as packPosition.
     */
    public static int packKey(int high, int low) {return low + (high << 8);}

    /**
     * The grid is fixed at 4 by 13 by 13 and starts as all 0, not -1. positions stays null until a
     * decode or rebuild.
     */
    public MapRegion2() {
        this.tiles = new int[4][13][13];
    }

    /**
     * rebuilds the positions of this region around the given coordinates.
     *
     * @param x - the x coordinate.
     * @param y - the y coordinate.
     * @param guard - throws when equal to 2.
     */
    public void resetPositions(int x, int y, byte guard) {
        // For x = 100, y = 200 this yields 3 * 2 = 6 positions. dirty is cleared before the loop,
        // so it stays false even when guard 2 throws.
        try {
            dirty = false;

            // lower corner of this region bounds.
            int topLeftX = (x - 6) >> 3;
            int topLeftY = (y - 6) >> 3;

            // upper corner of this region bounds.
            int bottomRightX = (x + 6) >> 3;
            int bottomRightY = (y + 6) >> 3;

            // creates the positions array based on the bounds.
            positions = new int[(bottomRightX - topLeftX + 1) * (bottomRightY - topLeftY + 1)];
            int index = 0;
            // cx is the outer loop, so positions is ordered x-major: (11,24), (11,25), (12,24) and
            // so on.
            for(int cx = topLeftX; cx <= bottomRightX; cx++) {
                if(guard == 2) throw new IllegalStateException();
                for(int cy = topLeftY; cy <= bottomRightY; cy++) {
                    if(guard == 2) throw new IllegalStateException();
                    positions[index++] = RegionIds.pack(cx, cy, -588012999); // Writes the packed region XY positions per index.
                }
            }
        } catch (RuntimeException re) {
            throw ExceptionWrapper.wrapException(re, new StringBuilder().append("wq.ay(").append(')').toString());
        }
    }

    /**
     * reads the region with 4 planes and the given size.
     *
     * @param buffer - the buffer to read from.
     * @param sizeX - the x size.
     * @param sizeY - the y size.
     * @param dummy - unused.
     */
    public void readRegionPlain(BitPacketBuffer buffer, int sizeX, int sizeY, int dummy) {
        // Uses guard 2, which readRegionData does not stop on, so the full decode runs.
        try {
            readRegionData(buffer, 4, sizeX, sizeY, (byte) 2);
        } catch (RuntimeException re) {
            throw ExceptionWrapper.wrapException(re, new StringBuilder().append("wq.ar(").append(')').toString());
        }
    }

    /** The map squares (archive 4): a group per square, RegionIds.pack(square x, square y): file 0 its tiles, file 1 (if any) its sound areas. */
    static Archive squares;

    /**
     * Fills the view's tile heights and collision from the listed squares once every one the
     * archive lists is held (false while some are on their way; they are asked for). A square's
     * file is this project's own layout: records of six bytes, the plane, x and y in the square
     * (0..63), a flags byte (non-zero blocks the tile) and a signed short, the tile's height; a
     * tile without a record is free ground at height 0. After the template form (dirty) each 8 by
     * 8 chunk of the view takes the tiles of the chunk its grid names, turned by its rotation.
     * A square's file 1, when it has one, lists its sound areas, each an AreaSound: plane, x and y
     * in the square, width and height in tiles (bytes), a short sound set (config group 15, whose
     * random sounds it plays; 65535: none, an empty set), then the definition (StringReader.decodeAreaSound).
     */
    boolean loadSquares(Context view) {
        // One slot per position; a slot stays null for a -1 position and for a square the archive
        // does not list.
        byte[][] files = new byte[positions.length][];
        for (int i = 0; i < positions.length; i++) {
            // Assigns inside the condition. A listed square whose file is not yet held returns
            // false at once, before the second loop, so the view is not touched until every file
            // is present.
            if (positions[i] != -1 && squares.exists(positions[i], (byte) 0) && (files[i] = squares.getFile(positions[i], 0, 0)) == null) {
                return false;
            }
        }
        // Second pass, applying the files in positions order.
        for (int i = 0; i < files.length; i++) {
            if (files[i] == null) {
                continue;
            }
            ByteStream data = new ByteStream(files[i]);
            // Runs until the six-byte records of this file are used up.
            while (data.offset * -661977895 < files[i].length) {
                int plane = data.readUByteRawAlt((byte) 0);
                // World tile x is the square x from the position's low byte times 64, plus the
                // record's 0..63. A low byte of 50 and a record of 10 give 3200 | 10 = 3210.
                int x = (positions[i] & 255) << 6 | data.readUByteRawAlt((byte) 0);
                // Square y comes from the position's second byte, combined in the same way.
                int y = (positions[i] >> 8 & 255) << 6 | data.readUByteRawAlt((byte) 0);
                int flags = data.readUByteRawAlt((byte) 0);
                int height = data.readSignedShort(1156269875);
                // Non-template form: world coordinates are moved into the view by subtracting its
                // origin, and setTile drops those that fall outside.
                if (!dirty) {
                    setTile(view, plane, x - view.x * -106081977, y - view.y * -1497807591, flags, height);
                    continue;
                }
                // Template form: each record is checked against all 4 * 13 * 13 chunk entries, so
                // one source tile may land in several chunks or in none.
                for (int level = 0; level < 4; level++) {
                    for (int chunkX = 0; chunkX < 13; chunkX++) {
                        for (int chunkY = 0; chunkY < 13; chunkY++) {
                            int chunk = tiles[level][chunkX][chunkY];
                            // A match needs the entry's plane bits (24-25) to equal the record's
                            // plane, and its chunk coordinates to equal the tile's x >> 3 and y >>
                            // 3.
                            if (chunk != -1 && (chunk >> 24 & 3) == plane && TileCoordX.extract(chunk, 0) == x >> 3 && TileCoordY.extract(chunk, (byte) 0) == y >> 3) {
                                int rotation = chunk & 3;
                                // Rotation turns the offset inside the 8 by 8 chunk. For x & 7 = 2
                                // and y & 7 = 5, rotation 0 gives (2, 5), 1 gives (5, 5), 2 gives
                                // (5, 2) and 3 gives (2, 2).
                                int localX = rotation == 0 ? x & 7 : rotation == 1 ? y & 7 : rotation == 2 ? 7 - (x & 7) : 7 - (y & 7);
                                int localY = rotation == 0 ? y & 7 : rotation == 1 ? 7 - (x & 7) : rotation == 2 ? 7 - (y & 7) : x & 7;
                                // The target plane is the grid's level, not the record's plane,
                                // and the view position is the chunk's origin plus the turned
                                // offset.
                                setTile(view, level, chunkX * 8 + localX, chunkY * 8 + localY, flags, height);
                            }
                        }
                    }
                }
            }
            // File 1 is optional; a null is read as an empty array, so the loop below does
            // nothing.
            byte[] areas = squares.getFile(positions[i], 1, 0);
            for (ByteStream list = new ByteStream(areas == null ? new byte[0] : areas); list.offset * -661977895 < list.buffer.length;) {
                int plane = list.readUByteRawAlt((byte) 0);
                int x = (positions[i] & 255) << 6 | list.readUByteRawAlt((byte) 0);
                int y = (positions[i] >> 8 & 255) << 6 | list.readUByteRawAlt((byte) 0);
                int width = list.readUByteRawAlt((byte) 0);
                int height = list.readUByteRawAlt((byte) 0);
                // Compared against 65535, which picks an empty SortHelper; any other value loads
                // that set through ModelData2 and takes shape 0.
                int set = list.readShort(0);
                // decodeAreaSound reads the definition bytes from the same stream, which moves it
                // past them before the next record.
                new AreaSound(plane, x, y, width, height, StringReader.decodeAreaSound(list), set == 65535 ? new SortHelper() : ModelData2.loadModel(set).getShape(0));
            }
        }
        return true;
    }

    /** Sets the height and collision flags of the view's tile (x, y), when it lies in the view. */
    static void setTile(Context view, int plane, int x, int y, int flags, int height) {
        // Checked first so that tiles of a square lying partly outside the view are dropped
        // instead of indexing outside tileHeights.
        if (view.isInBounds(x, y, 0)) {
            // The height is stored at view-local indices.
            view.tileHeights[plane][x][y] = height;
            // Collision takes world coordinates, so this adds back the same view-origin expression
            // that loadSquares subtracted.
            view.collision[plane].setFlag(x + view.x * -106081977, y + view.y * -1497807591, flags);
        }
    }
}
