/*
 * Keeps a shared stack of reusable packet objects, capped by the length of pool. Each acquire
 * method pops a pooled object, or makes a new one when poolSize is zero, and binds it to a
 * PacketType. It then gives the object a fresh BitPacketBuffer sized from the packet size,
 * attaches the key stream, writes the owner's opcode and resets cursor. The create methods instead
 * return an owner-less packet with a 5000-byte buffer. recycle, discard and discardSecondary push
 * the object back unless the pool is full, after which a later acquire can hand the same object
 * out again.
 */
package unnamed;

public class PooledBuffer extends SceneEntity {
    /**
     * Reset to 0 by each acquire method; the create methods leave it as it was.
     */
    public int cursor;

    public static final int MAX_POOL_SIZE = 10000;

    public static final int BUFFER_CAPACITY = 260;

    /**
     * Set to null by ClientState.changeState when title resources are released.
     */
    static Entry[] tileCache;

    // Stored in encoded form; every read and update goes through a multiplier
    static int poolSize = 0;

    /**
     * Its length caps the pool: pushes are skipped once poolSize reaches it.
     */
    static PooledBuffer[] pool = new PooledBuffer[300];

    /**
     * Packet size in stored form, copied from the owner; 0 for packets from the create methods.
     */
    int type;

    public BitPacketBuffer buffer;

    /**
     * The PacketType whose opcode was written; null for create-method packets.
     */
    PacketType owner;

    public static final int LARGE_CAPACITY = 20;

    static final int SMALL_CAPACITY = 32;

    static StateHolder sharedState = new StateHolder();

    public static final int MEDIUM_CAPACITY = 768;

    /**
     * Differs from acquireByLevel only in the multiplier applied to owner.opcode and in the guard
     * values passed on.
     */
    public static PooledBuffer acquireByType(PacketType packetType, KeyStream keyStream) {
        PooledBuffer candidate;
        // An empty pool yields a new object. Otherwise the compound assignment updates poolSize
        // and the slot at the new top is taken.
        if (-245342379 * poolSize == 0) {
            candidate = new PooledBuffer();
        } else {
            candidate = pool[(poolSize -= -586111491) * -245342379];
        }

        PooledBuffer packet = candidate;
        packet.owner = packetType;
        packet.type = 1994455597 * packetType.size;
        // The capacity follows the size read back from type: -1 and anything above 98 get 260
        // bytes, and -2 gets 10000. Up to 18 gets 20 and up to 98 gets 100. For example, 50 gets a
        // 100-byte buffer and 200 gets 260, while negatives other than -1 and -2 fall into the
        // 20-byte case.
        if (packet.type * -252176539 == -1) {
            packet.buffer = new BitPacketBuffer(260);
        } else if (packet.type * -252176539 == -2) {
            packet.buffer = new BitPacketBuffer(10000);
        } else if (packet.type * -252176539 <= 18) {
            packet.buffer = new BitPacketBuffer(20);
        } else if (-252176539 * packet.type <= 98) {
            packet.buffer = new BitPacketBuffer(100);
        } else {
            packet.buffer = new BitPacketBuffer(260);
        }

        packet.buffer.setKeyStream(keyStream, 984771330);
        packet.buffer.writeOpcode(241412761 * packet.owner.opcode, -849455182);
        packet.cursor = 0;
        return packet;
    }

    /**
     * Same as acquireByType apart from its own opcode multiplier and guard values.
     */
    public static PooledBuffer acquireByKind(PacketType packetType, KeyStream keyStream) {
        PooledBuffer candidate;
        if (-245342379 * poolSize == 0) {
            candidate = new PooledBuffer();
        } else {
            candidate = pool[(poolSize -= -586111491) * -245342379];
        }

        PooledBuffer packet = candidate;
        packet.owner = packetType;
        packet.type = 1994455597 * packetType.size;
        if (packet.type * -252176539 == -1) {
            packet.buffer = new BitPacketBuffer(260);
        } else if (packet.type * -252176539 == -2) {
            packet.buffer = new BitPacketBuffer(10000);
        } else if (packet.type * -252176539 <= 18) {
            packet.buffer = new BitPacketBuffer(20);
        } else if (-252176539 * packet.type <= 98) {
            packet.buffer = new BitPacketBuffer(100);
        } else {
            packet.buffer = new BitPacketBuffer(260);
        }

        packet.buffer.setKeyStream(keyStream, 713982709);
        packet.buffer.writeOpcode(-236920035 * packet.owner.opcode, 1894943865);
        packet.cursor = 0;
        return packet;
    }

    /**
     * The variant used by ClientState.sendCommand; it matches acquireByMode and acquireByOwner
     * apart from guard values.
     */
    public static PooledBuffer acquireByLevel(PacketType packetType, KeyStream keyStream) {
        PooledBuffer candidate;
        if (-245342379 * poolSize == 0) {
            candidate = new PooledBuffer();
        } else {
            candidate = pool[(poolSize -= -586111491) * -245342379];
        }

        PooledBuffer packet = candidate;
        packet.owner = packetType;
        packet.type = 1994455597 * packetType.size;
        if (packet.type * -252176539 == -1) {
            packet.buffer = new BitPacketBuffer(260);
        } else if (packet.type * -252176539 == -2) {
            packet.buffer = new BitPacketBuffer(10000);
        } else if (packet.type * -252176539 <= 18) {
            packet.buffer = new BitPacketBuffer(20);
        } else if (-252176539 * packet.type <= 98) {
            packet.buffer = new BitPacketBuffer(100);
        } else {
            packet.buffer = new BitPacketBuffer(260);
        }

        packet.buffer.setKeyStream(keyStream, 1918562894);
        packet.buffer.writeOpcode(-1740426857 * packet.owner.opcode, 247600995);
        packet.cursor = 0;
        return packet;
    }

    PooledBuffer() {
    }

    /**
     * Pushes this object back for reuse unless the pool already holds pool.length entries, in
     * which case the object is simply dropped. Its buffer stays attached until the next acquire
     * replaces it.
     */
    public void recycle(int dummy) {
        try {
            if (-245342379 * poolSize >= pool.length) {
                if (dummy == 1506468235) {
                    throw new IllegalStateException();
                }
                return;
            }

            // The compound assignment grows poolSize first, and the store goes to the slot just
            // below the new size, which is the new top of the stack.
            pool[(poolSize -= 586111491) * -245342379 - 1] = this;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("jm.az(").append(')').toString());
        }
    }

    /**
     * The buffer has type 0 and no owner; no key stream or opcode is set and cursor is not reset.
     */
    public static PooledBuffer createEmpty() {
        PooledBuffer candidate;
        if (poolSize * -245342379 == 0) {
            candidate = new PooledBuffer();
        } else {
            candidate = pool[(poolSize -= -586111491) * -245342379];
        }

        PooledBuffer packet = candidate;
        packet.owner = null;
        packet.type = 0;
        packet.buffer = new BitPacketBuffer(5000);
        return packet;
    }

    /**
     * Identical to acquireByLevel apart from guard values.
     */
    public static PooledBuffer acquireByMode(PacketType packetType, KeyStream keyStream) {
        PooledBuffer candidate;
        if (-245342379 * poolSize == 0) {
            candidate = new PooledBuffer();
        } else {
            candidate = pool[(poolSize -= -586111491) * -245342379];
        }

        PooledBuffer packet = candidate;
        packet.owner = packetType;
        packet.type = 1994455597 * packetType.size;
        if (packet.type * -252176539 == -1) {
            packet.buffer = new BitPacketBuffer(260);
        } else if (packet.type * -252176539 == -2) {
            packet.buffer = new BitPacketBuffer(10000);
        } else if (packet.type * -252176539 <= 18) {
            packet.buffer = new BitPacketBuffer(20);
        } else if (-252176539 * packet.type <= 98) {
            packet.buffer = new BitPacketBuffer(100);
        } else {
            packet.buffer = new BitPacketBuffer(260);
        }

        packet.buffer.setKeyStream(keyStream, 1435326557);
        packet.buffer.writeOpcode(-1740426857 * packet.owner.opcode, -1940256822);
        packet.cursor = 0;
        return packet;
    }

    /**
     * Same as createEmpty.
     */
    public static PooledBuffer createDetached() {
        PooledBuffer candidate;
        if (poolSize * -245342379 == 0) {
            candidate = new PooledBuffer();
        } else {
            candidate = pool[(poolSize -= -586111491) * -245342379];
        }

        PooledBuffer packet = candidate;
        packet.owner = null;
        packet.type = 0;
        packet.buffer = new BitPacketBuffer(5000);
        return packet;
    }

    /**
     * Identical to acquireByLevel apart from guard values.
     */
    public static PooledBuffer acquireByOwner(PacketType packetType, KeyStream keyStream) {
        PooledBuffer candidate;
        if (-245342379 * poolSize == 0) {
            candidate = new PooledBuffer();
        } else {
            candidate = pool[(poolSize -= -586111491) * -245342379];
        }

        PooledBuffer packet = candidate;
        packet.owner = packetType;
        packet.type = 1994455597 * packetType.size;
        if (packet.type * -252176539 == -1) {
            packet.buffer = new BitPacketBuffer(260);
        } else if (packet.type * -252176539 == -2) {
            packet.buffer = new BitPacketBuffer(10000);
        } else if (packet.type * -252176539 <= 18) {
            packet.buffer = new BitPacketBuffer(20);
        } else if (-252176539 * packet.type <= 98) {
            packet.buffer = new BitPacketBuffer(100);
        } else {
            packet.buffer = new BitPacketBuffer(260);
        }

        packet.buffer.setKeyStream(keyStream, -1208532695);
        packet.buffer.writeOpcode(-1740426857 * packet.owner.opcode, -1555285457);
        packet.cursor = 0;
        return packet;
    }

    public static boolean getFlag(FlaggedState state) {
        return state.flag;
    }

    /**
     * Same as createEmpty.
     */
    public static PooledBuffer createPlaceholder() {
        PooledBuffer candidate;
        if (poolSize * -245342379 == 0) {
            candidate = new PooledBuffer();
        } else {
            candidate = pool[(poolSize -= -586111491) * -245342379];
        }

        PooledBuffer packet = candidate;
        packet.owner = null;
        packet.type = 0;
        packet.buffer = new BitPacketBuffer(5000);
        return packet;
    }

    /**
     * Same as createEmpty.
     */
    public static PooledBuffer createSpare() {
        PooledBuffer candidate;
        if (poolSize * -245342379 == 0) {
            candidate = new PooledBuffer();
        } else {
            candidate = pool[(poolSize -= -586111491) * -245342379];
        }

        PooledBuffer packet = candidate;
        packet.owner = null;
        packet.type = 0;
        packet.buffer = new BitPacketBuffer(5000);
        return packet;
    }

    /**
     * Same as createEmpty.
     */
    public static PooledBuffer createScratch() {
        PooledBuffer candidate;
        if (poolSize * -245342379 == 0) {
            candidate = new PooledBuffer();
        } else {
            candidate = pool[(poolSize -= -586111491) * -245342379];
        }

        PooledBuffer packet = candidate;
        packet.owner = null;
        packet.type = 0;
        packet.buffer = new BitPacketBuffer(5000);
        return packet;
    }

    /**
     * The same push as recycle, without the guard check or exception wrapping.
     */
    public void discard() {
        if (-245342379 * poolSize >= pool.length) {
            return;
        }

        pool[(poolSize -= 586111491) * -245342379 - 1] = this;
    }

    /**
     * Same as discard.
     */
    public void discardSecondary() {
        if (-245342379 * poolSize >= pool.length) {
            return;
        }

        pool[(poolSize -= 586111491) * -245342379 - 1] = this;
    }
}
