package unnamed;

/**
 * Three ways to turn one packet buffer into another, each handed a buffer as input.
 */
public interface Transformer {
    PacketBuffer2 transformA(PacketBuffer2 input);
    PacketBuffer2 transformB(PacketBuffer2 input);
    PacketBuffer2 transformC(PacketBuffer2 input);
}
