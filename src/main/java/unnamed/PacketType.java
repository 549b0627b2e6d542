package unnamed;

/**
 * The outgoing packets the client sends: an opcode and a payload size (-1 for a payload led by a
 * one-byte length, -2 for one led by a two-byte length). The opcode numbers are this project's
 * own. Stored encoded: opcode is read times -1740426857, and size is read as
 * (1994455597 * size) * -252176539, as PooledBuffer reads them.
 */
public class PacketType {
    /** A developer command: length byte, then the command string. */
    static final PacketType COMMAND = new PacketType(1, -1);
    /** An interaction: byte, int, byte, short. */
    static final PacketType SEND_ACTION = new PacketType(2, 8);
    /** A chat message: length byte, chat type, then the text. */
    static final PacketType CHAT_MESSAGE = new PacketType(3, -1);
    /** The window mode and canvas size: byte, short, short. */
    static final PacketType WINDOW_MODE = new PacketType(4, 5);
    /** An action on a clan channel member: length byte, channel, member index, flag, name. */
    static final PacketType CLAN_MEMBER_ACTION = new PacketType(5, -1);

    final int opcode;
    final int size;

    PacketType(int opcode, int size) {
        this.opcode = opcode * 1084382759;
        this.size = size * 1111544129;
    }
}
