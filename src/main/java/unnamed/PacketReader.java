/*
 * Turns the bytes a background thread reads from the socket into routed game packets. run appends
 * each chunk it reads to the growable pending array under this object's lock. process, called from
 * the game loop, moves bytes from pending into the shared BitPacketBuffer with take and decodes
 * one packet at a time. current and size keep a partly received packet between calls, so process
 * can stop at any byte and resume there later. route reads each payload from offset 0 into client
 * state, and readContainerSlot and setContainerSlot apply item container updates and record every
 * change in the container journal.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * The game connection's receiving side. A thread of its own takes the bytes off the socket; each
 * tick the loop (process) reads every whole packet that has come in: the opcode through the key
 * stream, the size from PacketType (fixed, or led by a one- or two-byte length), then the payload,
 * and routes the packet to its handler.
 */
public class PacketReader implements Runnable {
    /**
     * The socket stream; only the reader thread started in the constructor reads it.
     */
    final InputStream in;
    /**
     * Holds one packet part at a time. take copies bytes to offset 0 and resets the offset, so the
     * opcode, the length and the payload are each decoded from the start, and no part longer than
     * 65536 bytes fits.
     */
    final BitPacketBuffer buffer = new BitPacketBuffer(65536);
    /**
     * Bytes received but not yet taken, shared by the reader thread and process and touched only
     * under this object's lock; it grows as needed and never shrinks.
     */
    private byte[] pending = new byte[4096];
    private int pendingLength;
    /**
     * Set by the reader thread when the stream ends or fails; volatile so process sees the write
     * without taking the lock.
     */
    private volatile boolean closed;
    /**
     * The packet whose opcode has been read but whose payload has not fully arrived; null between
     * packets, so the next byte is read as an opcode.
     */
    private PacketType current;
    /**
     * The pending packet's payload size, or -1 or -2 until its length prefix is read; once the
     * length replaces it, a later call does not read the prefix again.
     */
    private int size;

    PacketReader(InputStream in, KeyStream cipher) {
        this.in = in;
        // Attached before the thread starts and before any byte is decoded, since readOpcode in
        // process decodes through it.
        buffer.setKeyStream(cipher, 0);
        Thread thread = new Thread(this, "packet reader");
        // As a daemon the thread does not keep the JVM running; it blocks in read until data comes
        // or the stream ends.
        thread.setDaemon(true);
        thread.start();
    }

    @Override
    public void run() {
        byte[] chunk = new byte[4096];
        try {
            // A count of -1 at end of stream ends the loop; with a non-empty chunk read never
            // returns 0.
            for (int count; (count = in.read(chunk)) > 0; ) {
                synchronized (this) {
                    // Grows to at least what is needed: with 3000 bytes pending in a 4096-byte
                    // array and 2000 more read, 5000 exceeds 4096, so the array becomes max(8192,
                    // 5000) = 8192 bytes.
                    if (pendingLength + count > pending.length) {
                        pending = java.util.Arrays.copyOf(pending, Math.max(pending.length * 2, pendingLength + count));
                    }
                    System.arraycopy(chunk, 0, pending, pendingLength, count);
                    pendingLength += count;
                }
            }
        } catch (IOException e) {
        }
        // Written only after the last append, so once process sees it, every byte received is
        // already in pending.
        closed = true;
    }

    /**
     * Locked so that process sees a count matching bytes run has fully copied.
     */
    private synchronized int available() {
        return pendingLength;
    }

    /** Moves count bytes that have come in to the start of the packet buffer. */
    private synchronized void take(int count) {
        // Precondition: count is at most pendingLength, which process checks through available
        // first. The packet buffer's earlier part is overwritten, so it must be decoded before the
        // next take.
        System.arraycopy(pending, 0, buffer.buffer, 0, count);
        // Shifts the remaining bytes down so pending always starts at the next unread byte.
        System.arraycopy(pending, count, pending, 0, pendingLength - count);
        pendingLength -= count;
        buffer.offset = 0;
    }

    /**
     * Reads and routes every whole packet that has come in. False once the server has closed the
     * connection (after the packets sent before the close), or sent an opcode the table lacks.
     */
    boolean process() {
        // Read once, before decoding: if the close happened before this point, every byte is
        // already pending, so this call still routes every whole packet among them before it
        // returns false.
        boolean open = !closed;
        while (true) {
            if (current == null) {
                if (available() < 1) {
                    break;
                }
                take(1);
                // One byte, decoded through the key stream attached in the constructor.
                int opcode = buffer.readOpcode(0);
                current = PacketType.incoming(opcode);
                if (current == null) {
                    // Returns at once; this call reads no further bytes of the connection.
                    client.logger.debug("unknown packet {}: connection dropped", opcode);
                    return false;
                }
                size = current.getSize();
            }
            // For example a DESTINATION packet (-1) reads one length byte and a PLAYER_INFO packet
            // (-2) two, after which size holds the payload length.
            if (size == -1) {
                if (available() < 1) {
                    break;
                }
                take(1);
                size = buffer.readUByteRawAlt((byte) 0);
            } else if (size == -2) {
                if (available() < 2) {
                    break;
                }
                take(2);
                size = buffer.readShort(0);
            }
            // Waiting here leaves current and size set, so the next call resumes at this check
            // without reading the opcode or length again.
            if (available() < size) {
                break;
            }
            take(size);
            // current is cleared before routing, so the next pass reads a new opcode.
            PacketType type = current;
            current = null;
            route(type, buffer, size);
        }
        return open;
    }

    /**
     * Hands one packet's payload (buffer from offset 0, size bytes) to its handler. Each part adds
     * its packets to PacketType and a branch here.
     */
    static void route(PacketType type, BitPacketBuffer buffer, int size) {
        // Every branch reads its fields from offset 0 in the order PacketType documents for the
        // packet; a type with no branch would be consumed with no effect.
        if (type == PacketType.EXCHANGE_OFFER) {
            // The slot byte indexes client.exchangeOffers directly, with no range check here.
            int slot = buffer.readUByteRawAlt((byte) 0);
            client.exchangeOffers[slot] = new ExchangeOffer(buffer, false);
        } else if (type == PacketType.FRIENDS_CHAT_MEMBER) {
            FriendsChatList.readMemberUpdate(client.friendsChat, buffer, (byte) -1);
            // Sorted after every change, here and after the full list, so the members stay in
            // order.
            client.friendsChat.sortEntries((byte) 0);
        } else if (type == PacketType.FRIENDS_CHAT) {
            FriendsChatList.readFriendsChatFull(client.friendsChat, buffer, 0);
            client.friendsChat.sortEntries((byte) 0);
        } else if (type == PacketType.IGNORE_LIST) {
            SocialState.instance.ignoreList.readTiles(buffer, size, (short) 4096);
        } else if (type == PacketType.CLAN_CHANNEL) {
            int slot = buffer.readUByteRawAlt((byte) 0);
            // A one-byte payload holds only the slot byte, so the slot is cleared; anything longer
            // is decoded as the channel.
            client.clanChannels[slot] = size == 1 ? null : new ClanChannelImpl(buffer);
        } else if (type == PacketType.CLAN_SETTINGS) {
            int slot = buffer.readUByteRawAlt((byte) 0);
            // As with CLAN_CHANNEL, a one-byte payload clears the slot.
            client.clanSettings[slot] = size == 1 ? null : new Sprites(buffer);
        } else if (type == PacketType.CLAN_CHANNEL_DELTA || type == PacketType.CLAN_SETTINGS_DELTA) {
            int slot = buffer.readUByteRawAlt((byte) 0);
            try {
                // A delta for another channel or update number throws; it is dropped.
                if (type == PacketType.CLAN_CHANNEL_DELTA) {
                    new SequenceDefinitions(buffer).apply(client.clanChannels[slot]);
                } else {
                    new EntryGroup(buffer).applyUpdate(client.clanSettings[slot], 0);
                }
            } catch (RuntimeException e) {
                client.logger.debug("ignored: {}", type.getName() + " for slot " + slot);
            }
        } else if (type == PacketType.MESSAGE) {
            int messageType = buffer.readUByteRawAlt((byte) 0);
            // Three strings in order: the name, then the sender, then the text, which is read
            // inside the call's arguments; an empty sender is passed as null.
            String name = ByteStream.readStringStaticB(buffer, 0);
            String sender = ByteStream.readStringStaticB(buffer, 0);
            EntryLog.add(messageType, name, ByteStream.readStringStaticB(buffer, 0), sender.isEmpty() ? null : sender, 0);
            client.messageCount += 1219904173;
        } else if (type == PacketType.IF_OPEN_TOP) {
            // The group is loaded before the interface is built from it, at the canvas's current
            // size.
            int group = buffer.readShort(0);
            ModelFactory.actors.loadGroup(group, 0);
            client.interfaces.buildWidgetAt(group, ClientHolder.gameShell.canvas.getWidth(), ClientHolder.gameShell.canvas.getHeight(), ModelFactory.actors, client.eventQueue, (byte) 0);
        } else if (type == PacketType.IF_OPEN_SUB) {
            int component = buffer.readInt((byte) 0);
            int group = buffer.readShort(0);
            ModelFactory.actors.loadGroup(group, 0);
            client.interfaces.buildWidgetChecked(component, group, buffer.readUByteRawAlt((byte) 0), ModelFactory.actors, client.eventQueue, (byte) 0);
        } else if (type == PacketType.IF_CLOSE_SUB) {
            // A component with no open sub-interface gives null, and the packet then changes
            // nothing.
            WidgetNode node = (WidgetNode) ModelFactory.actors.pendingNodes.get(buffer.readInt((byte) 0));
            if (node != null) {
                client.interfaces.detachWidget(node, true, ModelFactory.actors, 0);
            }
        } else if (type == PacketType.IF_MOVE_SUB) {
            // from is read first and to inside the call, the order in which they arrive.
            int from = buffer.readInt((byte) 0);
            client.interfaces.moveItem(from, buffer.readInt((byte) 0), ModelFactory.actors, client.eventQueue, -894063892);
        } else if (type == PacketType.IF_SET_EVENTS) {
            // A range node of its own, ahead of the ones the component had (ClientContext.getFlags takes the first that covers a child).
            int component = buffer.readInt((byte) 0);
            Node2 node = new Node2(buffer.readSignedShortB(), buffer.readSignedShortB(), buffer.readInt((byte) 0), 0);
            // The component's earlier node is unlinked from the table and kept as the new node's
            // next, so the table holds one entry per component and older ranges stay reachable
            // behind the new one.
            node.next = (Node2) ModelFactory.actors.nodeTable.get(component);
            if (node.next != null) {
                node.next.unlink();
            }
            ModelFactory.actors.nodeTable.put(node, component);
        } else if (type == PacketType.REBUILD_REGION || type == PacketType.REBUILD_TEMPLATE) {
            int chunkX = buffer.readShort(0);
            int chunkY = buffer.readShort(0);
            // Only REBUILD_TEMPLATE passes the buffer on, positioned after the plane byte, for the
            // chunk grid; REBUILD_REGION passes null.
            client.rebuildRegion(chunkX, chunkY, buffer.readUByteRawAlt((byte) 0), type == PacketType.REBUILD_TEMPLATE ? buffer : null);
        } else if (type == PacketType.PLAYER_INIT) {
            client.players.initLocalPlayers(buffer, -1207804782);
        } else if (type == PacketType.PLAYER_INFO) {
            // The payload size goes along so the player reader knows where the payload ends.
            client.players.readPlayersPacket(buffer, size, (byte) 2);
        } else if (type == PacketType.DESTINATION) {
            client.destination = new Destination();
            // The flags byte is read as an argument before decodeFrom reads the mode's fields from
            // the same buffer.
            client.destination.decodeFrom(buffer.readUByteRawAlt((byte) 0), buffer, (byte) 0);
            client.logger.debug("destination: mode {}", client.destination.mode.id);
        } else if (type == PacketType.EXCHANGE_EVENTS) {
            client.exchangeEvents = new EntryList(buffer, false);
        } else if (type == PacketType.CONTAINER_FULL || type == PacketType.CONTAINER_SLOTS) {
            int container = buffer.readShort(0);
            if (type == PacketType.CONTAINER_FULL) {
                // Slot by slot, so that the journal sees each change; slots past the count are emptied.
                int count = buffer.readShort(0);
                // A count of 3 reads slots 0, 1 and 2.
                for (int slot = 0; slot < count; slot++) {
                    readContainerSlot(container, slot, buffer);
                }
                ItemBank bank = (ItemBank) ItemBank.bankCache.get(container);
                // With a count of 3 and a bank of 28 slots, slots 3 to 27 are emptied; when no
                // bank is cached for the container the loop does not run.
                for (int slot = count; bank != null && slot < bank.itemIds.length; slot++) {
                    setContainerSlot(container, slot, -1, 0);
                }
            } else {
                // Reads slot records until the decoded read position reaches the payload size;
                // each record is 8 bytes, so a 2-byte container id and two records make a size of
                // 18.
                while (buffer.offset * -661977895 < size) {
                    readContainerSlot(container, buffer.readShort(0), buffer);
                }
            }
            // Run once per packet, only after every slot has been set.
            PixelGrid.flushRows(client.containerJournal, container);
            ClanMember2.clearIndex(client.containerJournal);
            client.events.pushValueWord(container, 0);
        } else if (type == PacketType.GRAPHICS_OBJECT) {
            // At the centre of the tile, starting delay cycles from now.
            Context view = WorldHolder.topLevelWorldView;
            int id = buffer.readShort(0);
            int plane = buffer.readUByteRawAlt((byte) 0);
            // Tile to fine units at 128 a tile: tile 10 gives 10 * 128 + 64 = 1344.
            int x = buffer.readShort(0) * 128 + 64;
            int y = buffer.readShort(0) * 128 + 64;
            int height = buffer.readShort(0);
            // The delay short is read last, as the constructor's final argument.
            view.graphicsObjects.add(new AnimatedGraphicsObject(view, id, plane, x, y, height, client.gameCycle * -1675823537, buffer.readShort(0)));
        } else if (type == PacketType.SOUND_EFFECT) {
            client.soundQueue.queueSound(buffer.readShort(0), buffer.readUByteRawAlt((byte) 0), buffer.readShort(0));
        } else if (type == PacketType.AREA_SOUND) {
            int view = buffer.readUByteRawAlt((byte) 0);
            int id = buffer.readShort(0);
            int x = buffer.readUByteRawAlt((byte) 0);
            int y = buffer.readUByteRawAlt((byte) 0);
            int range = buffer.readUByteRawAlt((byte) 0);
            // Arguments are read left to right in the field order: view, id, x, y, range, then
            // count and delay.
            client.soundQueue.enqueueIfRoom(view, id, x, y, range, 0, buffer.readUByteRawAlt((byte) 0), buffer.readShort(0));
        }
    }

    /** Reads a slot's item (65535: empty) and quantity, and sets the slot. */
    static void readContainerSlot(int container, int slot, ByteStream buffer) {
        int item = buffer.readShort(0);
        setContainerSlot(container, slot, item == 65535 ? -1 : item, buffer.readInt((byte) 0));
    }

    /**
     * Sets a slot of an item container and writes the change in the journal: the old item out and
     * the new one in, or the change of the amount when the item stays (PixelGrid.markRegion).
     */
    static void setContainerSlot(int container, int slot, int item, int quantity) {
        // The old item and quantity are read before setSlot overwrites them.
        int oldItem = ArrayUtil.lookupValue(container, slot, (byte) 1);
        int oldQuantity = ItemBank.getSlotQuantity(container, slot);
        ItemBank.setSlot(container, slot, item, quantity);
        // For example, 10 of item 995 becoming 20 in slot 5 writes one entry, while item 995
        // replaced by item 1 writes 995 leaving to slot -1 with 0 and item 1 arriving from slot -1
        // with 0.
        if (oldItem == item) {
            PixelGrid.markRegion(client.containerJournal, item, slot, oldQuantity, slot, quantity, (short) 255);
        } else {
            PixelGrid.markRegion(client.containerJournal, oldItem, slot, oldQuantity, -1, 0, (short) 255);
            PixelGrid.markRegion(client.containerJournal, item, -1, 0, slot, quantity, (short) 255);
        }
    }
}
