/*
 * Builds the protocol's packet table: each constant registers itself as it is constructed, in one
 * of two 256-entry arrays chosen by direction. incoming and outgoing find a packet by indexing the
 * array with its opcode, while byName scans one array. The opcode and size fields keep their
 * encoded form, and the getters return the plain values.
 */
package unnamed;

/**
 * The one table of the game protocol's packets, both ways: each has a name, an opcode and a
 * payload size (-1 for a payload led by a one-byte length, -2 for one led by a two-byte length).
 * The packet writer, the packet reader (PacketReader) and the game-server stand-in all look packets
 * up here. The opcode numbers are this project's own; each direction has its own numbering. An
 * outgoing packet of size -1 or -2 writes its length itself, as the first-commit builders do.
 * Stored encoded: opcode is read times -1740426857, and size is read as
 * (1994455597 * size) * -252176539, as PooledBuffer reads them.
 */
public class PacketType {
    /**
     * Declared before the packet constants, since each constant's constructor writes into these
     * arrays during class initialization and would hit a null array if they came later.
     */
    static final PacketType[] OUTGOING = new PacketType[256];
    static final PacketType[] INCOMING = new PacketType[256];

    // Client to server.
    /** A developer command: length byte, then the command string. */
    static final PacketType COMMAND = new PacketType("COMMAND", 1, -1, false);
    /** An interaction: byte, int, byte, short. */
    static final PacketType SEND_ACTION = new PacketType("SEND_ACTION", 2, 8, false);
    /** A chat message: length byte, chat type, then the text. */
    static final PacketType CHAT_MESSAGE = new PacketType("CHAT_MESSAGE", 3, -1, false);
    /** The window mode and canvas size: byte, short, short. */
    static final PacketType WINDOW_MODE = new PacketType("WINDOW_MODE", 4, 5, false);
    /** An action on a clan channel member: length byte, channel, member index, flag, name. */
    static final PacketType CLAN_MEMBER_ACTION = new PacketType("CLAN_MEMBER_ACTION", 5, -1, false);
    /** A route to walk: length byte, then each waypoint's world x and y (shorts), the last the tile walked to. */
    static final PacketType WALK = new PacketType("WALK", 6, -1, false);

    // Server to client.
    /** An exchange offer: slot byte, then ExchangeOffer's fields (flag byte, short item, four ints). */
    static final PacketType EXCHANGE_OFFER = new PacketType("EXCHANGE_OFFER", 1, 20, true);
    /** A friends-chat member joins, changes or leaves (FriendsChatList.readMemberUpdate). */
    static final PacketType FRIENDS_CHAT_MEMBER = new PacketType("FRIENDS_CHAT_MEMBER", 2, -1, true);
    /** A clan channel: slot byte, then the channel as ClanChannelImpl reads it (none: the slot is cleared). */
    static final PacketType CLAN_CHANNEL = new PacketType("CLAN_CHANNEL", 3, -2, true);
    /** Opens the top-level interface: short group. */
    static final PacketType IF_OPEN_TOP = new PacketType("IF_OPEN_TOP", 4, 2, true);
    /** Opens a sub-interface in a component: int component id, short group, byte modal type (0 modal). */
    static final PacketType IF_OPEN_SUB = new PacketType("IF_OPEN_SUB", 5, 7, true);
    /** Closes the sub-interface of a component: int component id. */
    static final PacketType IF_CLOSE_SUB = new PacketType("IF_CLOSE_SUB", 6, 4, true);
    /** Moves a sub-interface to another component: int from, int to. */
    static final PacketType IF_MOVE_SUB = new PacketType("IF_MOVE_SUB", 7, 8, true);
    /** Sets the event flags of a range of a component's dynamic children (-1..-1: the component itself): int component id, signed shorts first and last, int flags. */
    static final PacketType IF_SET_EVENTS = new PacketType("IF_SET_EVENTS", 8, 12, true);
    /** A new region around the local player: short chunk x, short chunk y (8-tile chunks), byte plane. */
    static final PacketType REBUILD_REGION = new PacketType("REBUILD_REGION", 9, 5, true);
    /** A region built of chunks: REBUILD_REGION's fields, then the chunk grid as MapRegion2.decodeRegion reads it. */
    static final PacketType REBUILD_TEMPLATE = new PacketType("REBUILD_TEMPLATE", 10, -2, true);
    /** The players at the start: a bit block, the local player's 30-bit position, then an 18-bit region position for each other slot (PlayerManager.initLocalPlayers). */
    static final PacketType PLAYER_INIT = new PacketType("PLAYER_INIT", 11, -2, true);
    /** The players' updates of a tick (PlayerManager.readPlayersPacket). */
    static final PacketType PLAYER_INFO = new PacketType("PLAYER_INFO", 12, -2, true);
    /** A destination: flags byte (group, mode, flag), then the fields of its mode (Destination.decodeFrom). */
    static final PacketType DESTINATION = new PacketType("DESTINATION", 13, -1, true);
    /** The whole friends chat (FriendsChatList.readFriendsChatFull): owner, packed name, kick rank, then the members or a count of -1 for none. */
    static final PacketType FRIENDS_CHAT = new PacketType("FRIENDS_CHAT", 14, -2, true);
    /** Ignore-list changes to the payload's end (TileDecoder.readTiles): op byte, then its names. */
    static final PacketType IGNORE_LIST = new PacketType("IGNORE_LIST", 15, -2, true);
    /** Changes to a clan channel: slot byte, then the delta as SequenceDefinitions reads it. */
    static final PacketType CLAN_CHANNEL_DELTA = new PacketType("CLAN_CHANNEL_DELTA", 16, -2, true);
    /** A clan channel's settings: slot byte, then the settings as Sprites reads them (none: the slot is cleared). */
    static final PacketType CLAN_SETTINGS = new PacketType("CLAN_SETTINGS", 17, -2, true);
    /** Changes to a clan channel's settings: slot byte, then the delta as EntryGroup reads it. */
    static final PacketType CLAN_SETTINGS_DELTA = new PacketType("CLAN_SETTINGS_DELTA", 18, -2, true);
    /** A chat message: type byte, then the speaker's name, the sender (empty: none) and the text, C strings. */
    static final PacketType MESSAGE = new PacketType("MESSAGE", 19, -2, true);
    /** The exchange's event list, as EntryList reads it: short format, flag byte, short count, then NodeEntry's records. */
    static final PacketType EXCHANGE_EVENTS = new PacketType("EXCHANGE_EVENTS", 20, -2, true);
    /** A whole item container: short container id, short slot count, then each slot's short item (65535: empty) and int quantity. */
    static final PacketType CONTAINER_FULL = new PacketType("CONTAINER_FULL", 21, -2, true);
    /** Slots of an item container: short container id, then to the payload's end short slot, short item (65535: empty), int quantity. */
    static final PacketType CONTAINER_SLOTS = new PacketType("CONTAINER_SLOTS", 22, -2, true);
    /** A graphics object on the root view: short id, plane byte, short tile x and y in the view, short height, short delay in cycles. */
    static final PacketType GRAPHICS_OBJECT = new PacketType("GRAPHICS_OBJECT", 23, 11, true);
    /** A sound effect with no place: short id (archive 3 group), count byte (times played; 0 plays none), short delay in ticks. */
    static final PacketType SOUND_EFFECT = new PacketType("SOUND_EFFECT", 24, 5, true);
    /** A sound effect on a tile: world view byte, short id, tile x and y in the view and range in tiles (bytes), count byte, short delay in ticks. */
    static final PacketType AREA_SOUND = new PacketType("AREA_SOUND", 25, 9, true);

    final String name;
    final int opcode;
    /**
     * Fixed sizes are the field widths added up: SEND_ACTION's byte, int, byte and short give 1 +
     * 4 + 1 + 2 = 8, EXCHANGE_OFFER's slot, flag, short and four ints give 1 + 1 + 2 + 16 = 20,
     * and GRAPHICS_OBJECT's six fields give 11.
     */
    final int size;
    final boolean incoming;

    PacketType(String name, int opcode, int size, boolean incoming) {
        this.name = name;
        this.opcode = opcode * 1084382759;
        this.size = size * 1111544129;
        // The constructor then registers the packet in its direction's array: an opcode outside
        // 0..255 throws during class initialization, and a second packet with the same direction
        // and opcode replaces the first.
        this.incoming = incoming;
        (incoming ? INCOMING : OUTGOING)[opcode] = this;
    }

    public String getName() {
        return name;
    }

    public int getOpcode() {
        return opcode * -1740426857;
    }

    public int getSize() {
        return 1994455597 * size * -252176539;
    }

    /** The packet the server sends with this opcode, or null. */
    public static PacketType incoming(int opcode) {
        // Masking keeps any int in 0..255, so a sign-extended opcode byte such as -1 finds entry
        // 255.
        return INCOMING[opcode & 255];
    }

    /** The packet the client sends with this opcode, or null. */
    public static PacketType outgoing(int opcode) {
        return OUTGOING[opcode & 255];
    }

    /** The packet of either direction with this name (incoming: server to client), or null. */
    public static PacketType byName(String name, boolean incoming) {
        // A linear scan of one direction's 256 entries; a name that exists only in the other
        // direction gives null.
        for (PacketType type : incoming ? INCOMING : OUTGOING) {
            if (type != null && type.name.equals(name)) {
                return type;
            }
        }
        return null;
    }
}
