/*
 * Orders SortableEntry objects by their sortValue multiplied by a fixed 64-bit constant;
 * Comparator.compare and several alias methods delegate to compareByKey for this. Because the
 * multiplication is done in long arithmetic and may wrap, the order follows the wrapped products,
 * not the raw fields. The class also holds static helpers that do not touch the comparison state.
 * computeBounds builds a pooled rectangle bounding a rotated box, dispatchByRange routes a script
 * opcode to a handler chosen by numeric range, and acquireInstance takes a PooledObject from a
 * shared pool. Most methods catch RuntimeException and rethrow it through ExceptionWrapper with a
 * short tag string.
 */
package unnamed;

import java.util.Comparator;

/**
 * The raw Comparator casts its arguments, so passing anything other than SortableEntry fails with
 * ClassCastException.
 */
class EntryComparator2 implements Comparator {
    static final int sizeLimit = 2340;

    /**
     * Delegates with a dummy of 0 and, unlike compare, does not wrap exceptions.
     */
    public int compareObjects(Object left, Object right) {
        return compareByKey(this, (SortableEntry) left, (SortableEntry) right, (byte) 0);
    }

    /**
     * Returns 1 when left's scaled sortValue exceeds right's scaled sortKey, and -1 when left's
     * scaled sortKey is below right's. Otherwise it returns 0. A nonzero dummy turns the 1 result
     * into an IllegalStateException.
     */
    int compareAvKey(SortableEntry left, SortableEntry right, byte dummy) {
        try {
            if (left.sortValue * 8364213495947033741L > 8364213495947033741L * right.sortKey) {
                if (dummy != 0)
                    throw new IllegalStateException();
                return 1;
            }
            if (left.sortKey * 8364213495947033741L < 8364213495947033741L * right.sortKey)
                return -1;
            return 0;
        } catch (RuntimeException e) {
            // The RuntimeException is rethrown through ExceptionWrapper, tagged with a short
            // string that names this method.
            throw ExceptionWrapper.wrapException(e, "qo.ak(" + ')');
        }
    }

    /**
     * Rotates a box about the header's position and returns the smallest axis-aligned rectangle
     * holding its four corners, taken from the pool when one is free.
     */
    public static Hashable computeBounds(Header header, SceneBuffer scene, int dummy) {
        try {
            // The four scene values act as the centre offset (first two) and the two half-extents
            // (last two); each is multiplied by its own constant first.
            int offsetX = scene.scaleA * 451875459;
            int offsetZ = -230169305 * scene.scaleB;
            int halfWidth = -63795729 * scene.scaleC;
            int halfHeight = 287960327 * scene.scaleD;
            int angle = header.getLevelPacked((byte) -23);
            int x = header.getX((byte) 2);
            int z = header.getZ(-1706001434);
            // Both trigonometric values come from the same packed angle; the rotations below use
            // them as cosine and sine.
            double cos = ClanMember2.toDoubleFromFixed(angle, (byte) 96);
            double sin = StructDefinition.getSin(angle, 639592122);
            // The centre offset is rotated by the angle and then added to the header's x and z;
            // the double results are truncated toward zero by the int casts.
            int rotatedX = (int) (cos * (double) offsetX - sin * (double) offsetZ);
            int rotatedZ = (int) (offsetX * sin + cos * (double) offsetZ);
            int centerX = x + rotatedX;
            int centerZ = z + rotatedZ;
            // Two rotated corner vectors are built from the half-extents; adding them to or
            // subtracting them from the centre gives the four corners. For example, with cos 1 and
            // sin 0 the corners are centre plus or minus the two half-extents, which is a plain
            // box.
            int cornerAX = (int) (cos * (double) halfWidth - (double) halfHeight * sin);
            int cornerAZ = (int) (sin * (double) halfWidth + (double) halfHeight * cos);
            int cornerBX = (int) (cos * (double) halfWidth + (double) halfHeight * sin);
            int cornerBZ = (int) (cos * (double) halfHeight - (double) halfWidth * sin);
            int x1 = centerX - cornerAX;
            int z1 = centerZ + cornerAZ;
            int x2 = centerX + cornerBX;
            int z2 = centerZ + cornerBZ;
            int x3 = centerX + cornerAX;
            int z3 = centerZ - cornerAZ;
            int x4 = centerX - cornerBX;
            int z4 = centerZ - cornerBZ;
            int minX = Math.min(x1, Math.min(x2, Math.min(x3, x4)));
            int maxX = Math.max(x1, Math.max(x2, Math.max(x3, x4)));
            int minZ = Math.min(z1, Math.min(z2, Math.min(z3, z4)));
            int maxZ = Math.max(z1, Math.max(z2, Math.max(z3, z4)));
            // Width and height count both edges, so minX 10 and maxX 14 give width 5.
            int width = maxX - minX + 1;
            int height = maxZ - minZ + 1;
            // take a rectangle from the pool, or create one when the pool is empty
            synchronized (Hashable.pool) {
                Hashable result;
                // With an empty pool a new rectangle is made, unless dummy differs from the
                // expected constant, in which case IllegalStateException is thrown.
                if (0 == Hashable.poolIndex * -618950195) {
                    if (dummy != -1341950899)
                        throw new IllegalStateException();
                    Hashable created = new Hashable(minX, minZ, width, height);
                    result = created;
                } else {
                    // Otherwise the index is stepped by a constant, and the entry at the resulting
                    // scaled index gets its origin and size overwritten before it is returned.
                    Hashable.poolIndex -= 251904773;
                    Hashable.pool[-618950195 * Hashable.poolIndex].setOrigin(minX, minZ, -623719194);
                    Hashable.setSize(Hashable.pool[-618950195 * Hashable.poolIndex], width, height, 2146894741);
                    result = Hashable.pool[Hashable.poolIndex * -618950195];
                }
                return result;
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "qo.av(" + ')');
        }
    }

    /**
     * Standard Comparator entry point; failures such as a bad cast are rethrown through
     * ExceptionWrapper.
     */
    @Override
    public int compare(Object left, Object right) {
        try {
            return compareByKey(this, (SortableEntry) left, (SortableEntry) right, (byte) 0);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "qo.compare(" + ')');
        }
    }

    /**
     * Sorts in ascending order of scaled sortValue: 1 when left's is larger, -1 when smaller, 0
     * when equal. A nonzero dummy throws IllegalStateException where 1 would be returned.
     */
    public static int compareByKey(EntryComparator2 comparator, SortableEntry left, SortableEntry right, byte dummy) {
        if (comparator == null)
            comparator.compareAvKey(left, left, dummy);
        try {
            if (left.sortValue * 8364213495947033741L > 8364213495947033741L * right.sortValue) {
                if (dummy != 0)
                    throw new IllegalStateException();
                return 1;
            }
            if (left.sortValue * 8364213495947033741L < 8364213495947033741L * right.sortValue)
                return -1;
            return 0;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "qo.ak(" + ')');
        }
    }

    /**
     * Alias of compareObjects with the same ascending order and no exception wrapping.
     */
    public int compareItems(Object left, Object right) {
        return compareByKey(this, (SortableEntry) left, (SortableEntry) right, (byte) 0);
    }

    /**
     * Object.equals, so true only when other is this same instance.
     */
    public boolean equalsBase(Object other) {
        return super.equals(other);
    }

    /**
     * Another alias that gives the same result as compareByKey with dummy 0.
     */
    public int compareNodes(Object left, Object right) {
        return compareByKey(this, (SortableEntry) left, (SortableEntry) right, (byte) 0);
    }

    /**
     * Reference equality through Object.equals, the same as equalsBase.
     */
    public boolean isSameObject(Object other) {
        return super.equals(other);
    }

    /**
     * Reference equality again, identical in result to equalsBase and isSameObject.
     */
    public boolean isEqualRef(Object other) {
        return super.equals(other);
    }

    /**
     * Keeps Object's identity equality; only exceptions are wrapped.
     */
    @Override
    public boolean equals(Object other) {
        try {
            return super.equals(other);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "qo.equals(" + ')');
        }
    }

    /**
     * Gives the same ascending order as compareByKey (1 when left's scaled sortValue is larger)
     * but takes no dummy and never wraps exceptions.
     */
    int compareDescending(SortableEntry left, SortableEntry right) {
        if(left.sortValue * 8364213495947033741L > 8364213495947033741L * right.sortValue)
            return 1;
        if(left.sortValue * 8364213495947033741L < 8364213495947033741L * right.sortValue)
            return -1;
        return 0;
    }

    /**
     * Same comparison as compareDescending, returning -1, 0 or 1 by scaled sortValue.
     */
    int compareRank(SortableEntry left, SortableEntry right) {
        if (left.sortValue * 8364213495947033741L > 8364213495947033741L * right.sortValue)
            return 1;
        if (left.sortValue * 8364213495947033741L < 8364213495947033741L * right.sortValue)
            return -1;
        return 0;
    }

    // Routes an opcode to the handler for its range; opcodes outside every range yield 2.
    static int dispatchByRange(int handler, ClientScript script, boolean opt, int dummy) {
        // The upper-bound checks run in ascending order, so the first bound above the opcode picks
        // the handler; for example, 1650 passes every check below 1700 and goes to
        // BitUtil.executeRange1600, and 3150 goes to Sorter.executeRange3000. Most branches throw
        // IllegalStateException when dummy equals 1499793358.
        try {
            if (handler < 1000)
                return ClientState.executeRange0(handler, script, opt, (byte) 2);
            if (handler < 1100)
                return SegmentHandlerRange1000.executeRange1000(handler, script, opt, (byte) 98);
            if (handler < 1200) {
                if (dummy == 1499793358)
                    throw new IllegalStateException();
                return SegmentHandlerRange1100.executeRange1100(handler, script, opt, (byte) -100);
            }
            if (handler < 1300) {
                if (dummy == 1499793358)
                    throw new IllegalStateException();
                return SegmentHandlerRange1200.executeRange1200(handler, script, opt, 52381291);
            }
            if (handler < 1400) {
                if (dummy == 1499793358)
                    throw new IllegalStateException();
                return Actor.executeRange1300(handler, script, opt, -1730784530);
            }
            if (handler < 1500) {
                if (dummy == 1499793358)
                    throw new IllegalStateException();
                return SegmentHandlerRange1400.executeRange1400(handler, script, opt, 1234262441);
            }
            if (handler < 1600) {
                if (dummy == 1499793358)
                    throw new IllegalStateException();
                return SegmentHandlerRange1100.executeRange1500(handler, script, opt, 2040641133);
            }
            if (handler < 1700) {
                if (dummy == 1499793358)
                    throw new IllegalStateException();
                return BitUtil.executeRange1600(handler, script, opt, (byte) -87);
            }
            if (handler < 1800)
                return BlockSink.executeRange1700(handler, script, opt, -869540146);
            if (handler < 1900) {
                if (dummy == 1499793358)
                    throw new IllegalStateException();
                return PlayerState.executeRange1800(handler, script, opt, (short) 17393);
            }
            if (handler < 2000) {
                if (dummy == 1499793358)
                    throw new IllegalStateException();
                return SegmentHandlerRange1900.executeRange1900(handler, script, opt, (byte) 0);
            }
            // Opcodes 2000–2499 reuse the handlers of 1000–1499 in the same order, and 2900–2999
            // reuses the handler of 1900–1999, each called with the opcode as it is.
            if (handler < 2100) {
                if (dummy == 1499793358)
                    throw new IllegalStateException();
                return SegmentHandlerRange1000.executeRange1000(handler, script, opt, (byte) 45);
            }
            if (handler < 2200) {
                if (dummy == 1499793358)
                    throw new IllegalStateException();
                return SegmentHandlerRange1100.executeRange1100(handler, script, opt, (byte) -41);
            }
            if (handler < 2300) {
                if (dummy == 1499793358)
                    throw new IllegalStateException();
                return SegmentHandlerRange1200.executeRange1200(handler, script, opt, 52381291);
            }
            if (handler < 2400) {
                if (dummy == 1499793358)
                    throw new IllegalStateException();
                return Actor.executeRange1300(handler, script, opt, -1730784530);
            }
            if (handler < 2500) {
                if (dummy == 1499793358)
                    throw new IllegalStateException();
                return SegmentHandlerRange1400.executeRange1400(handler, script, opt, 1234262441);
            }
            if (handler < 2600)
                return NameEntry.executeRange2500(handler, script, opt, 1972765815);
            if (handler < 2700) {
                if (dummy == 1499793358)
                    throw new IllegalStateException();
                return SegmentHandlerRange2600.executeRange2600(handler, script, opt, -1769254393);
            }
            if (handler < 2800) {
                if (dummy == 1499793358)
                    throw new IllegalStateException();
                return SegmentHandlerRange2700.executeRange2700(handler, script, opt, (byte) 75);
            }
            if (handler < 2900) {
                if (dummy == 1499793358)
                    throw new IllegalStateException();
                return SegmentHandlerRange2800.executeRange2800(handler, script, opt, (byte) 13);
            }
            if (handler < 3000) {
                if (dummy == 1499793358)
                    throw new IllegalStateException();
                return SegmentHandlerRange1900.executeRange1900(handler, script, opt, (byte) 0);
            }
            // Some handlers cover more than one hundred opcodes: 3000–3199, 4300–5099, 5100–5399,
            // 5400–5599, 5700–6299, 6300–6599, 7200–7499 and 7700–7999.
            if (handler < 3200) {
                if (dummy == 1499793358)
                    throw new IllegalStateException();
                return Sorter.executeRange3000(handler, script, opt, 1682113248);
            }
            if (handler < 3300) {
                if (dummy == 1499793358)
                    throw new IllegalStateException();
                return FrameEntry.executeRange3200(handler, script, opt, (byte) -46);
            }
            if (handler < 3400) {
                if (dummy == 1499793358)
                    throw new IllegalStateException();
                return Constants.executeRange3300(handler, script, opt, 547718027);
            }
            if (handler < 3500)
                return Status.runScriptOp(handler, script, opt, 1633747041);
            if (handler < 3600) {
                if (dummy == 1499793358)
                    throw new IllegalStateException();
                return ChatPlayerData.executeChatOp(handler, script, opt, -661977895);
            }
            if (handler < 3700) {
                if (dummy == 1499793358)
                    throw new IllegalStateException();
                return PlayerEntity.executeRange3600(handler, script, opt, (byte) 0);
            }
            if (handler < 3800)
                return SegmentHandlerRange3700.executeRange3700(handler, script, opt, (short) -5609);
            if (handler < 3900) {
                if (dummy == 1499793358)
                    throw new IllegalStateException();
                return PacketFactory.executeRange3800(handler, script, opt, (byte) -44);
            }
            if (handler < 4000) {
                if (dummy == 1499793358)
                    throw new IllegalStateException();
                return SegmentHandlerRange3900.executeRange3900(handler, script, opt, 1064723562);
            }
            if (handler < 4100) {
                if (dummy == 1499793358)
                    throw new IllegalStateException();
                return SegmentHandlerRange4000.executeRange4000(handler, script, opt, -1556529180);
            }
            if (handler < 4200) {
                if (dummy == 1499793358)
                    throw new IllegalStateException();
                return SegmentHandlerRange4100.executeRange4100(handler, script, opt, (byte) 116);
            }
            if (handler < 4300) {
                if (dummy == 1499793358)
                    throw new IllegalStateException();
                return WidgetScanner.runOpcode(handler, script, opt, 1012367018);
            }
            if (handler < 5100) {
                if (dummy == 1499793358)
                    throw new IllegalStateException();
                return SegmentHandlerRange4300.executeRange4300(handler, script, opt, -255557404);
            }
            if (handler < 5400)
                return Sprites.executeRange5100(handler, script, opt, (byte) 104);
            if (handler < 5600) {
                if (dummy == 1499793358)
                    throw new IllegalStateException();
                return ClientTask.handleClientOp(handler, script, opt, (byte) 62);
            }
            if (handler < 5700) {
                if (dummy == 1499793358)
                    throw new IllegalStateException();
                return SegmentHandlerRange5600.executeRange5600(handler, script, opt, (byte) 105);
            }
            if (handler < 6300) {
                if (dummy == 1499793358)
                    throw new IllegalStateException();
                return EditorHost.executeRange5700(handler, script, opt, (byte) 76);
            }
            if (handler < 6600) {
                if (dummy == 1499793358)
                    throw new IllegalStateException();
                return SegmentHandlerRange6300.executeRange6300(handler, script, opt, (byte) 14);
            }
            if (handler < 6700) {
                if (dummy == 1499793358)
                    throw new IllegalStateException();
                return SegmentHandlerRange6600.executeRange6600(handler, script, opt, 1944756900);
            }
            if (handler < 6800) {
                if (dummy == 1499793358)
                    throw new IllegalStateException();
                return SegmentHandlerRange6700.executeRange6700(handler, script, opt, (byte) 71);
            }
            if (handler < 6900) {
                if (dummy == 1499793358)
                    throw new IllegalStateException();
                return SegmentHandlerRange6800.executeRange6800(handler, script, opt, 545259441);
            }
            if (handler < 7000) {
                if (dummy == 1499793358)
                    throw new IllegalStateException();
                return LanguageConstants.executeRange6900(handler, script, opt, 144761707);
            }
            if (handler < 7100) {
                if (dummy == 1499793358)
                    throw new IllegalStateException();
                return SegmentHandlerRange7000.executeRange7000(handler, script, opt, (byte) 69);
            }
            if (handler < 7200) {
                if (dummy == 1499793358)
                    throw new IllegalStateException();
                return SegmentHandlerRange7100.executeRange7100(handler, script, opt, 2040765771);
            }
            if (handler < 7500) {
                if (dummy == 1499793358)
                    throw new IllegalStateException();
                return ObjectPool.checkFlag(handler, script, opt, -2140649577);
            }
            if (handler < 7600) {
                if (dummy == 1499793358)
                    throw new IllegalStateException();
                return SegmentHandlerRange7500.executeRange7500(handler, script, opt, 1282185401);
            }
            if (handler < 7700) {
                if (dummy == 1499793358)
                    throw new IllegalStateException();
                return SegmentHandlerRange7600.executeRange7600(handler, script, opt, -201288711);
            }
            if (handler < 8000)
                return ByteSource.executeRange7700(handler, script, opt, 901976973);
            if (handler < 8100)
                return SegmentHandlerRange8000.executeRange8000(handler, script, opt, (byte) -81);
            // Only 13000–13999 is handled above 8099; opcodes from 8100 to 12999 and from 14000 up
            // fall through.
            if (handler >= 13000) {
                if (dummy == 1499793358)
                    throw new IllegalStateException();
                if (handler < 14000) {
                    if (dummy == 1499793358)
                        throw new IllegalStateException();
                    return SegmentHandlerRange13000.executeRange13000(handler, script, opt, 1242741274);
                }
            }

            // Reached for any opcode no range claims; negative opcodes never get here because the
            // first check sends them to executeRange0.
            return 2;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "qo.ah(" + ')');
        }
    }

    /**
     * Set once by the constructor and never reassigned.
     */
    final Scene2 scene;

    EntryComparator2(Scene2 scene) {
        this.scene = scene;
    }

    /**
     * Takes a PooledObject from the shared pool while holding its lock, or creates one when the
     * scaled pool size is zero. In that empty case a dummy of 5 or less throws
     * IllegalStateException. Otherwise the size is stepped by a constant, and the entry at the new
     * scaled index has setIdentity called on it before it is returned.
     */
    public static PooledObject acquireInstance(byte dummy) {
        try {
            synchronized(PooledObject.pool) {
                PooledObject instance;
                if (PooledObject.poolSize * 770960779 == 0) {
                    if(dummy <= 5)
                        throw new IllegalStateException();
                    instance = new PooledObject();
                    return instance;
                }

                PooledObject.poolSize -= -1833938397;
                PooledObject.pool[PooledObject.poolSize * 770960779].setIdentity(-732103395);
                instance = PooledObject.pool[PooledObject.poolSize * 770960779];
                return instance;
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "qo.ak(" + ')');
        }
    }
}
