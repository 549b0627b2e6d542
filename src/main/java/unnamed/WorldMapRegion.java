/*
 * Holds one world-map region read from a ByteStream: a name, a label, a packed start position in
 * bounds, several int fields, a loaded flag, a priority and a list of RegionElement shapes. Within
 * this class only load, readData and decodeHeader create elements and bounds, so one of them must
 * run before any query. Each of them reads the header in a fixed order, decodes the elements one
 * after another through decodeElement, and then passes the shared RegionData to every element
 * through initElements. Point queries first test the 64-tile square against the extent held in
 * data and then ask each element in list order, taking the first that accepts. Tile queries skip
 * the extent test and go straight to the elements.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedList;

import net.runelite.api.WorldMapData;

public class WorldMapRegion implements WorldMapData {
    int plane = -1368898017;
    /**
     * Stays null until a header read sets it, so getters that read bounds.x, bounds.y or
     * bounds.plane throw NullPointerException on a region that has not been read.
     */
    CoordScaler bounds = null;
    String name;
    int revision = 1318936343;
    int version = 1996488704;
    int priority = -1157694313;
    String label;
    /**
     * One RegionData per region, never reassigned here. The point tests read its revision, label,
     * name and plane fields as the min-x, max-x, min-y and max-y square bounds, and initElements
     * passes this same object to each element.
     */
    RegionData data = new RegionData();
    /**
     * Set only by a header read, and true only when the stored byte is exactly 1.
     */
    boolean loaded = false;
    /**
     * Holds RegionElement objects in stream order and is created anew by each header read. It is
     * null before that, so every element query throws NullPointerException until a header has been
     * read.
     */
    LinkedList elements;
    static final int CONSTANT_VALUE = 19;

    /**
     * x / 64 turns a tile coordinate into its 64-tile square, so x = 3200 gives square 50. The
     * test passes only when 50 lies between the min and max from data, with both ends inclusive.
     * Only then are the elements asked, and the first one whose containsPoint accepts (x, y) makes
     * the result true. Java division truncates toward zero, so x = -10 gives square 0, not -1.
     */
    public boolean containsPoint(int x, int y) {
        if (x / 64 >= data.revision * 2115450829 && x / 64 <= -1291504879 * data.label) {
            if (y / 64 >= data.name * -1683164347 && y / 64 <= -1936218911 * data.plane) {
                Iterator iterator = elements.iterator();
                while (iterator.hasNext()) {
                    RegionElement element = (RegionElement)iterator.next();
                    if (element.containsPoint(x, y, (byte)17)) {
                        return true;
                    }
                }
                return false;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Reads a kind value and looks up its ElementDef. The chosen element then decodes its own
     * fields from the same buffer, which leaves the buffer just past this element, so the next
     * call reads the next element. The revision argument is not read.
     */
    RegionElement decodeElement(ByteStream buffer, int revision) {
        try {
            int kind = buffer.readUByteRawAlt((byte)-24);
            ElementDef def = (ElementDef) Status.findByIndex(ElementDef.codesFor(-766799161), kind, 602492314);
            RegionElement element = null;
            // the definition's type selects which element subclass is decoded
            switch (-1358916679 * def.type) {
                case 0:
                    element = new ElementRect();
                    break;
                case 1:
                    element = new Query();
                    break;
                case 2:
                    element = new StepperHd();
                    break;
                case 3:
                    element = new ElementChunkRect();
                    break;
                // A type outside 0 to 3 ends the calling header read with an exception, and the
                // catch below rewraps it with the tag shown.
                default:
                    throw new IllegalStateException("");
            }
            element.decode(buffer, -192199371);
            return element;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("gf.ag(").append(')').toString());
        }
    }

    /**
     * Scans the elements in order for the first whose containsTile accepts (x, y, plane), with no
     * extent test first. The guard is checked only on a hit: a guard of -1 or below throws instead
     * of returning true, while a miss returns false whatever the guard.
     */
    public boolean isElementAt(int x, int y, int plane, byte guard) {
        try {
            Iterator iterator = elements.iterator();
            while (iterator.hasNext()) {
                RegionElement element = (RegionElement)iterator.next();
                if (element.containsTile(x, y, plane, -1073038410)) {
                    if (guard <= -1) {
                        throw new IllegalStateException();
                    }
                    return true;
                }
            }
            return false;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("gf.az(").append(')').toString());
        }
    }

    /**
     * Runs the same square-then-element test as containsPoint, but here the third argument is used
     * only as a check. Any value of 65793 or more throws IllegalStateException, but only on paths
     * that get past the min-x test, so a point left of the region returns false whatever the
     * value.
     */
    public boolean isPositionInside(int x, int y, int plane) {
        try {
            if (x / 64 >= data.revision * 2115450829) {
                if (plane >= 65793) {
                    throw new IllegalStateException();
                }
                if (x / 64 <= -1291504879 * data.label) {
                    if (y / 64 >= data.name * -1683164347) {
                        if (plane >= 65793) {
                            throw new IllegalStateException();
                        }
                        if (y / 64 <= -1936218911 * data.plane) {
                            Iterator iterator = elements.iterator();

                            RegionElement element;
                            do {
                                if (!iterator.hasNext()) {
                                    return false;
                                }
                                if (plane >= 65793) {
                                    throw new IllegalStateException();
                                }

                                element = (RegionElement)iterator.next();
                            } while(!element.containsPoint(x, y, (byte)28));

                            if (plane >= 65793) {
                                throw new IllegalStateException();
                            }
                            return true;
                        } else {
                            if (plane >= 65793) {
                                throw new IllegalStateException();
                            }
                            return false;
                        }
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("gf.av(").append(')').toString());
        }
    }

    /**
     * Reads priority back through a fixed multiplier. getPriorityField and getPriorityAt compute
     * the same value.
     */
    public int getPriority() {
        return -1993622311 * priority;
    }

    /**
     * Passes the shared data object to each element in list order. The guard throws at 16711935 or
     * above, but only when the list has at least one element.
     */
    void initElements(int guard) {
        try {
            Iterator iterator = elements.iterator();

            while(iterator.hasNext()) {
                if (guard >= 16711935) {
                    throw new IllegalStateException();
                }
                RegionElement element = (RegionElement)iterator.next();
                element.initialise(data, (byte)20);
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("gf.aw(").append(')').toString());
        }
    }

    /**
     * Returns the flag set by the header read, which is false on a new region. The guard argument
     * is not read.
     */
    public boolean isLoaded(int guard) {
        try {
            return loaded;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("gf.as(").append(')').toString());
        }
    }

    /**
     * Does the same decoding as decodeElement but without the exception wrapping.
     * decodeElementKind and decodeElementKind2 are further copies, and none of this class's header
     * readers call these three.
     */
    RegionElement decodeElementType(ByteStream buffer) {
        int kind = buffer.readUByteRawAlt((byte)-9);
        ElementDef def = (ElementDef) Status.findByIndex(ElementDef.codesFor(1092667882), kind, 1745488827);
        RegionElement element = null;
        switch (-1358916679 * def.type) {
            case 0:
                element = new ElementRect();
                break;
            case 1:
                element = new Query();
                break;
            case 2:
                element = new StepperHd();
                break;
            case 3:
                element = new ElementChunkRect();
                break;
            default:
                throw new IllegalStateException("");
        }
        element.decode(buffer, 1525667147);
        return element;
    }

    public String getLabel(byte guard) {
        try {
            return label;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("gf.af(").append(')').toString());
        }
    }

    /**
     * Returns the x part of the start position held in bounds.
     */
    public int getBoundsX(int guard) {
        try {
            return bounds.x * 1479124089;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("gf.ao(").append(')').toString());
        }
    }

    /**
     * These getters expose the square extent that the point tests use: min x comes from
     * data.revision, max x (getDataMaxX) from data.label, min y from data.name, and max y
     * (getPlaneDataAt) from data.plane.
     */
    public int getDataMinX(int guard) {
        try {
            return 2115450829 * data.revision;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("gf.an(").append(')').toString());
        }
    }

    public int getDataMaxX(int guard) {
        try {
            return -1291504879 * data.label;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("gf.aa(").append(')').toString());
        }
    }

    public int getDataMinY(int guard) {
        try {
            return data.name * -1683164347;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("gf.ai(").append(')').toString());
        }
    }

    public boolean isLoadedFlag() {
        return loaded;
    }

    /**
     * Returns the plane part of bounds. getBoundsMinX and getBoundsMinXCopy return this same
     * value.
     */
    public int getBoundsPlane(int guard) {
        try {
            return bounds.plane * 1846813669;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("gf.ad(").append(')').toString());
        }
    }

    /**
     * Returns the same min-y square as getDataMinY.
     */
    public int getRegionMinY() {
        return data.name * -1683164347;
    }

    /**
     * Returns getTiles of the first element whose containsTile accepts the tile, or null when none
     * does. With an empty list it returns null before the guard is ever checked; otherwise any
     * guard other than 2081577648 throws.
     */
    public int[] getTilesAt(int x, int y, int plane, int guard) {
        try {
            Iterator iterator = elements.iterator();

            RegionElement element;
            do {
                if (!iterator.hasNext()) {
                    return null;
                }
                if (guard != 2081577648) {
                    throw new IllegalStateException();
                }

                element = (RegionElement)iterator.next();
            } while(!element.containsTile(x, y, plane, -1691117683));

            if (guard != 2081577648) {
                throw new IllegalStateException();
            }
            return element.getTiles(x, y, plane, -145367476);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("gf.ae(").append(')').toString());
        }
    }

    /**
     * The order of the reads here is the byte layout: name, label, packed start position, two
     * ints, one skipped byte, the loaded byte, priority, element count, and then the elements
     * themselves. Moving any read shifts every later field.
     */
    public void load(ByteStream buffer, int revision) {
        this.revision = -1318936343 * revision;
        name = ByteStream.readStringStaticB(buffer, 1887061781);
        label = ByteStream.readStringStaticB(buffer, -1350400504);
        bounds = new CoordScaler(buffer.readInt((byte)-83));
        plane = 1368898017 * buffer.readInt((byte)-62);
        version = 969630601 * buffer.readInt((byte)-62);
        // The value of this byte is dropped, but the read is still needed to move past it.
        buffer.readUByteRawAlt((byte)-12);
        // Only a byte of exactly 1 sets loaded. A byte of 0 or any other value clears it, even on
        // a reload.
        loaded = buffer.readUByteRawAlt((byte)69) == 1;
        priority = 1157694313 * buffer.readUByteRawAlt((byte)-80);
        // With a count of 0 the list stays empty, and every point or tile query on this region
        // then returns false or null.
        int count = buffer.readUByteRawAlt((byte)-59);
        elements = new LinkedList();

        for(int i = 0; i < count; ++i) {
            elements.add(this.decodeElement(buffer, -2147483643));
        }

        // This is skipped when any element fails to decode, which leaves a partly filled list
        // whose elements never received data.
        this.initElements(-307188697);
    }

    /**
     * Returns the max-y square from data.plane, the same value as getPlaneDataAt.
     */
    public int getPriorityValue() {
        return data.plane * -1936218911;
    }

    RegionElement decodeElementKind(ByteStream buffer) {
        int kind = buffer.readUByteRawAlt((byte)-122);
        ElementDef def = (ElementDef) Status.findByIndex(ElementDef.codesFor(-716420628), kind, 1085896875);
        RegionElement element = null;
        switch (-1358916679 * def.type) {
            case 0:
                element = new ElementRect();
                break;
            case 1:
                element = new Query();
                break;
            case 2:
                element = new StepperHd();
                break;
            case 3:
                element = new ElementChunkRect();
                break;
            default:
                throw new IllegalStateException("");
        }
        element.decode(buffer, -240781883);
        return element;
    }

    /**
     * Returns the x part of bounds, the same as getBoundsX. getBoundsDepth, getBoundsMinYCopy and
     * getBoundsMinYAlt return it too.
     */
    public int getBoundsMaxPlane() {
        return bounds.x * 1479124089;
    }

    /**
     * For a given region, getPlaneCountStatic gives the same result.
     */
    int getPlaneCount() {
        return plane * 846613025;
    }

    /**
     * Tile-level test with no extent check: it is true at the first element whose containsTile
     * accepts (x, y, plane). containsAnyElement, hasAnyElement and the static containsElementAt
     * run the same loop.
     */
    public boolean hasElementAt(int x, int y, int plane) {
        Iterator iterator = elements.iterator();

        RegionElement element;
        do {
            if (!iterator.hasNext()) {
                return false;
            }

            element = (RegionElement)iterator.next();
        } while(!element.containsTile(x, y, plane, -2090704198));

        return true;
    }

    /**
     * Returns label, as getSubtitle and getLabel also do.
     */
    public String getTitle() {
        return label;
    }

    public WorldMapRegion() {
    }

    public boolean containsAnyElement(int x, int y, int plane) {
        Iterator iterator = elements.iterator();

        RegionElement element;
        do {
            if (!iterator.hasNext()) {
                return false;
            }

            element = (RegionElement)iterator.next();
        } while(!element.containsTile(x, y, plane, -945864525));

        return true;
    }

    /**
     * Static form of containsPoint for the given region, using the same square bounds and
     * first-match scan of the elements.
     */
    public static boolean isTileInRegion(WorldMapRegion region, int x, int y) {
        if (region == null) {
            // throws a NullPointerException for a null region
            region.getPlaneDataAt(x);
        }
        // These are square indices, so a tile at (6400, 3200) falls in square (100, 50).
        int regionX = x / 64;
        int regionY = y / 64;
        if (regionX >= region.data.revision * 2115450829 && regionX <= -1291504879 * region.data.label) {
            if (regionY >= region.data.name * -1683164347 && regionY <= -1936218911 * region.data.plane) {
                Iterator iterator = region.elements.iterator();

                RegionElement element;
                do {
                    if (!iterator.hasNext()) {
                        return false;
                    }

                    element = (RegionElement)iterator.next();
                } while(!element.containsPoint(x, y, (byte)106));

                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public int getBoundsDepth() {
        return bounds.x * 1479124089;
    }

    /**
     * Same test as containsPoint and isTileInRegion, written as a do-while that stops at the first
     * accepting element.
     */
    public boolean containsTileCoords(int x, int y) {
        if (x / 64 >= data.revision * 2115450829 && x / 64 <= -1291504879 * data.label) {
            if (y / 64 >= data.name * -1683164347 && y / 64 <= -1936218911 * data.plane) {
                Iterator iterator = elements.iterator();

                RegionElement element;
                do {
                    if (!iterator.hasNext()) {
                        return false;
                    }

                    element = (RegionElement)iterator.next();
                } while(!element.containsPoint(x, y, (byte)71));

                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Looks in the cache first, and a hit returns the cached ObjectDefinition2 unchanged. On a
     * miss the bytes come from TileComparator.index. When there are none, the definition stays
     * unfilled but is still cached under id, so later calls return it without loading again. The
     * guard throws only when bytes exist and it equals 1340907189.
     */
    public static ObjectDefinition2 loadRegionData(int id, int guard) {
        try {
            ObjectDefinition2 cached = (ObjectDefinition2) LruCache.get(ObjectDefinition2.objectCache, id);
            if (cached != null) {
                return cached;
            } else {
                byte[] bytes = TileComparator.index.loadFile(32, id, 584982574);
                ObjectDefinition2 definition = new ObjectDefinition2();
                if (bytes != null) {
                    if (guard == 1340907189) {
                        throw new IllegalStateException();
                    }
                    ByteStream stream = new ByteStream(bytes);
                    definition.readTail(stream, 713089891);
                }

                LruCache.put(ObjectDefinition2.objectCache, definition, id);
                return definition;
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("gf.ak(").append(')').toString());
        }
    }

    /**
     * Same as getTilesAt but without the guard. getTilesAtLocation, getTilesAtCoords,
     * getTilesOverlapping and getTilesStatic repeat this lookup.
     */
    public int[] getTilesAtPoint(int x, int y, int plane) {
        Iterator iterator = elements.iterator();

        RegionElement element;
        do {
            if (!iterator.hasNext()) {
                return null;
            }

            element = (RegionElement)iterator.next();
        } while(!element.containsTile(x, y, plane, -1009607600));

        return element.getTiles(x, y, plane, -145367476);
    }

    public int[] getTilesAtLocation(int x, int y, int plane) {
        Iterator iterator = elements.iterator();

        RegionElement element;
        do {
            if (!iterator.hasNext()) {
                return null;
            }

            element = (RegionElement)iterator.next();
        } while(!element.containsTile(x, y, plane, -1576548164));

        return element.getTiles(x, y, plane, -145367476);
    }

    public int[] getTilesAtCoords(int x, int y, int plane) {
        Iterator iterator = elements.iterator();

        RegionElement element;
        do {
            if (!iterator.hasNext()) {
                return null;
            }

            element = (RegionElement)iterator.next();
        } while(!element.containsTile(x, y, plane, -1501648118));

        return element.getTiles(x, y, plane, -145367476);
    }

    /**
     * Repeats initElements without the guard or the wrapping, so calling it after a header read
     * passes data to each element a second time.
     */
    void refreshElements() {
        Iterator iterator = elements.iterator();

        while(iterator.hasNext()) {
            RegionElement element = (RegionElement)iterator.next();
            element.initialise(data, (byte)-8);
        }
    }

    /**
     * Throws NullPointerException on a null region, because it dereferences region.elements
     * straight away.
     */
    public static boolean containsElementAt(WorldMapRegion region, int x, int y, int plane) {
        Iterator iterator = region.elements.iterator();

        RegionElement element;
        do {
            if (!iterator.hasNext()) {
                return false;
            }

            element = (RegionElement)iterator.next();
        } while(!element.containsTile(x, y, plane, -458175650));

        return true;
    }

    /**
     * Builds a fresh CoordScaler from bounds on every call instead of returning the field itself.
     * getBoundsCopy, getDataPlane, copyBoundsAlt and copyBoundsOf do the same.
     */
    public CoordScaler copyBounds(int guard) {
        try {
            return new CoordScaler(bounds);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("gf.ab(").append(')').toString());
        }
    }

    public boolean hasAnyElement(int x, int y, int plane) {
        Iterator iterator = elements.iterator();

        RegionElement element;
        do {
            if (!iterator.hasNext()) {
                return false;
            }

            element = (RegionElement)iterator.next();
        } while(!element.containsTile(x, y, plane, -638655040));

        return true;
    }

    public static CoordScaler copyBoundsOf(WorldMapRegion region) {
        if (region == null) {
            // throws a NullPointerException for a null region
            region.copyBoundsAlt();
        }
        return new CoordScaler(region.bounds);
    }

    /**
     * Returns the first string read in the header. getIdentifier and getNameAt return the same
     * value.
     */
    public String getName() {
        return name;
    }

    public String getIdentifier() {
        return name;
    }

    public int[] getTilesOverlapping(int x, int y, int plane) {
        Iterator iterator = elements.iterator();

        RegionElement element;
        do {
            if (!iterator.hasNext()) {
                return null;
            }

            element = (RegionElement)iterator.next();
        } while(!element.containsTile(x, y, plane, -927240510));

        return element.getTiles(x, y, plane, -145367476);
    }

    public String getSubtitle() {
        return label;
    }

    /**
     * Reads exactly the same layout as load, in the same order, and leaves the region in the same
     * state.
     */
    public void readData(ByteStream buffer, int revision) {
        this.revision = -1318936343 * revision;
        name = ByteStream.readStringStaticB(buffer, 1777688835);
        label = ByteStream.readStringStaticB(buffer, -1478947477);
        bounds = new CoordScaler(buffer.readInt((byte)-100));
        plane = 1368898017 * buffer.readInt((byte)-94);
        version = 969630601 * buffer.readInt((byte)-60);
        buffer.readUByteRawAlt((byte)9);
        loaded = buffer.readUByteRawAlt((byte)41) == 1;
        priority = 1157694313 * buffer.readUByteRawAlt((byte)56);
        int count =  (int)buffer.readUByteRawAlt((byte)-17);
        elements = new LinkedList();

        for(int i = 0; i < count; ++i) {
            elements.add(this.decodeElement(buffer, -2147483643));
        }

        this.initElements(-349542504);
    }

    int getPlaneLevel() {
        return plane * 2068401013;
    }

    public String getNameAt(int guard) {
        try {
            return name;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("gf.ar(").append(')').toString());
        }
    }

    /**
     * Reads the same layout as load, except that here CoordScaler.unpackX, unpackY and unpackPlane
     * split the packed start int into the three bounds fields. The guard is checked inside the
     * element loop, so a guard of 0 or below throws only when count is above zero.
     */
    public void decodeHeader(ByteStream buffer, int revision, byte guard) {
        try {
            this.revision = -1318936343 * revision;
            name = ByteStream.readStringStaticB(buffer, -480270614);
            label = ByteStream.readStringStaticB(buffer, -73631933);
            // The start position, stored as this class's readers read it: x in bounds.x times the
            // inverse of 1479124089 (getBoundsX), y in bounds.y times that of -621797759
            // (getBoundsMaxX).
            int start = buffer.readInt((byte)-84);
            bounds = new CoordScaler();
            bounds.x = CoordScaler.unpackX(start, 0) * -1225554487;
            bounds.y = CoordScaler.unpackY(start, 0) * -1810751103;
            bounds.plane = CoordScaler.unpackPlane(start, 0) * 615342573;
            plane = 1368898017 * buffer.readInt((byte)-76);
            version = 969630601 * buffer.readInt((byte)-112);
            buffer.readUByteRawAlt((byte)44);
            loaded = buffer.readUByteRawAlt((byte)-50) == 1;
            priority = 1157694313 * buffer.readUByteRawAlt((byte)-55);
            int count = buffer.readUByteRawAlt((byte)-53);
            elements = new LinkedList();

            for(int i = 0; i < count; ++i) {
                if (guard <= 0) {
                    throw new IllegalStateException();
                }
                elements.add(this.decodeElement(buffer, -2147483643));
            }

            this.initElements(-1429540907);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("gf.ak(").append(')').toString());
        }
    }

    public int getPriorityField() {
        return -1993622311 * priority;
    }

    /**
     * Meets the WorldMapData check by calling isPositionInside with -475100430, which is below
     * 65793, so only the square and element tests decide the result.
     */
    @Override
    public boolean surfaceContainsPosition(int x, int y) {
        return isPositionInside(x, y, -475100430);
    }

    public int getDataOriginX() {
        return 2115450829 * data.revision;
    }

    /**
     * Returns getBounds, for that point, of the first element whose containsPoint accepts (x, y),
     * or null when none does. A guard of 4 throws, but only once the list has at least one
     * element.
     */
    public CoordScaler getBoundsAt(int x, int y, byte guard) {
        try {
            Iterator iterator = elements.iterator();

            RegionElement element;
            do {
                if (!iterator.hasNext()) {
                    return null;
                }
                if (guard == 4) {
                    throw new IllegalStateException();
                }

                element = (RegionElement)iterator.next();
            } while(!element.containsPoint(x, y, (byte)20));

            if (guard == 4) {
                throw new IllegalStateException();
            }
            return element.getBounds(x, y, (byte)-72);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("gf.ah(").append(')').toString());
        }
    }

    /**
     * Reads version through the same multiplier as getVersionField, so both give one value for a
     * given region.
     */
    public static int getVersionStatic(WorldMapRegion region, short guard) {
        if (region == null) {
            // throws a NullPointerException for a null region
            region.getVersionField(guard);
        }
        try {
            return region.version * -439483719;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("gf.au(").append(')').toString());
        }
    }

    /**
     * Reads data.label, the max-x square used by the point tests. getDataMaxYCopy and
     * getDataMaxYCopy2 return the same value.
     */
    public int getDataMaxY() {
        return -1291504879 * data.label;
    }

    public int getDataMaxYCopy() {
        return -1291504879 * data.label;
    }

    public int getDataMinYCopy() {
        return data.name * -1683164347;
    }

    public int getBoundsMinYCopy() {
        return bounds.x * 1479124089;
    }

    /**
     * Returns the y part of bounds. getBoundsMaxYAlt and getBoundsMaxXStatic return it as well.
     */
    public int getBoundsMaxX() {
        return -621797759 * bounds.y;
    }

    public int getBoundsMinX() {
        return bounds.plane * 1846813669;
    }

    public int getBoundsMinXCopy() {
        return bounds.plane * 1846813669;
    }

    public int getPriorityAt(int guard) {
        try {
            return -1993622311 * priority;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("gf.ax(").append(')').toString());
        }
    }

    public int getBoundsMinYAlt() {
        return bounds.x * 1479124089;
    }

    public int getPlaneDataAt(int guard) {
        try {
            return data.plane * -1936218911;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("gf.aq(").append(')').toString());
        }
    }

    public CoordScaler getBoundsCopy() {
        return new CoordScaler(bounds);
    }

    /**
     * Static form of getTilesAtPoint, and a null region throws NullPointerException at its first
     * line.
     */
    public static int[] getTilesStatic(WorldMapRegion region, int x, int y, int plane) {
        Iterator iterator = region.elements.iterator();

        RegionElement element;
        do {
            if (!iterator.hasNext()) {
                return null;
            }

            element = (RegionElement)iterator.next();
        } while(!element.containsTile(x, y, plane, -982210259));

        return element.getTiles(x, y, plane, -145367476);
    }

    /**
     * WorldMapRenderer.getRevision computes this same value from the revision field.
     */
    public int getRevisionAt(int guard) {
        try {
            return 1283733337 * revision;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("gf.ay(").append(')').toString());
        }
    }

    public static int getPlaneCountStatic(WorldMapRegion region, byte guard) {
        if (region == null) {
            // throws a NullPointerException for a null region
            region.getPriorityScaled(guard);
        }
        try {
            return region.plane * 846613025;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("gf.al(").append(')').toString());
        }
    }

    public CoordScaler getDataPlane() {
        return new CoordScaler(bounds);
    }

    RegionElement decodeElementKind2(ByteStream buffer) {
        int kind = buffer.readUByteRawAlt((byte)-5);
        ElementDef def = (ElementDef) Status.findByIndex(ElementDef.codesFor(-104686030), kind, 1817579464);
        RegionElement element = null;
        switch (-1358916679 * def.type) {
            case 0:
                element = new ElementRect();
                break;
            case 1:
                element = new Query();
                break;
            case 2:
                element = new StepperHd();
                break;
            case 3:
                element = new ElementChunkRect();
                break;
            default:
                throw new IllegalStateException("");
        }
        element.decode(buffer, 451463650);
        return element;
    }

    int getPriorityScaled(byte guard) {
        try {
            return priority * 846613025;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("gf.al(").append(')').toString());
        }
    }

    /**
     * Throws NullPointerException on a null region.
     */
    public static boolean isLoadedStatic(WorldMapRegion region) {
        return region.loaded;
    }

    int getVersionField(short guard) {
        try {
            return -439483719 * version;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("gf.au(").append(')').toString());
        }
    }

    public int getBoundsMaxYAlt(int guard) {
        try {
            return bounds.y * -621797759;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("gf.am(").append(')').toString());
        }
    }

    public static int getBoundsMaxXStatic(WorldMapRegion region, int guard) {
        if (region == null) {
            // throws a NullPointerException for a null region
            region.getBoundsMaxYAlt(guard);
        }
        try {
            return -621797759 * region.bounds.y;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("gf.am(").append(')').toString());
        }
    }

    public int getDataMaxYCopy2() {
        return -1291504879 * data.label;
    }

    public CoordScaler copyBoundsAlt() {
        return new CoordScaler(bounds);
    }
}
