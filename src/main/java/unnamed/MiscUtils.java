/*
 * Provides a fixed set of shared instances built once when the class loads, plus static helpers.
 * The helpers turn a y/x pair into a wrapped angle, queue a clan member action packet for a member
 * of a loaded clan channel, refresh the global scene state and read a scaled value from a
 * RenderHelper. Each helper that catches RuntimeException rethrows it through
 * ExceptionWrapper.wrapException with a label naming the method, so failures keep their origin.
 */
package unnamed;

public class MiscUtils
{
    static final MiscUtils STATE_A;
    static final MiscUtils STATE_B;
    static final MiscUtils STATE_C;
    static final MiscUtils STATE_D;
    /**
     * STATE_E is built by its own initializer and the others in the static block below. All of
     * them are set before any static method can run.
     */
    static final MiscUtils STATE_E = new MiscUtils();
    static final MiscUtils STATE_F;
    static final MiscUtils STATE_G;
    static final MiscUtils STATE_H;
    static final MiscUtils STATE_I;
    static final MiscUtils STATE_J;
    static final MiscUtils STATE_K;
    static final MiscUtils STATE_L;
    static final MiscUtils STATE_M;
    static final MiscUtils STATE_N;
    static final MiscUtils STATE_O;
    static final MiscUtils STATE_P;
    static final MiscUtils STATE_Q;
    static final MiscUtils STATE_R;
    public static final int DEFAULT_PRIORITY = 39;

    static
    {
        STATE_D = new MiscUtils();
        STATE_C = new MiscUtils();
        STATE_A = new MiscUtils();
        STATE_G = new MiscUtils();
        STATE_F = new MiscUtils();
        STATE_B = new MiscUtils();
        STATE_H = new MiscUtils();
        STATE_I = new MiscUtils();
        STATE_J = new MiscUtils();
        STATE_O = new MiscUtils();
        STATE_K = new MiscUtils();
        STATE_M = new MiscUtils();
        STATE_N = new MiscUtils();
        STATE_L = new MiscUtils();
        STATE_P = new MiscUtils();
        STATE_Q = new MiscUtils();
        STATE_R = new MiscUtils();
    }

    /**
     * Rounds the atan2 angle of (x, y) after scaling it by the constant, then masks with 16383 so
     * the result always lies in 0..16383. Example: y=1, x=0 gives pi/2, which scales to 4096;
     * y=-1, x=0 gives -4096, which the mask turns into 12288. The third parameter is ignored.
     */
    public static int computeAngle(int y, int x, int unused)
    {
        try
        {
            y = (int)Math.round(Math.atan2((double)y, (double)x) * 2607.5945876176133D) & 16383;
            return y;
        }
        catch (RuntimeException e)
        {
            throw ExceptionWrapper.wrapException(e, "cy.ag(" + ')');
        }
    }

    /**
     * Sends nothing when the channel slot is empty or when memberIndex lies outside 0 to the
     * member count minus one; otherwise it queues exactly one CLAN_MEMBER_ACTION packet. An empty
     * slot with a nonzero check throws IllegalStateException instead of returning.
     */
    static final void sendClanMemberAction(int channelIndex, int memberIndex, boolean flag, byte check) {
        try {
            if (client.clanChannels[channelIndex] == null) {
                if (check != 0) {
                    throw new IllegalStateException();
                }

            } else {
                if (memberIndex >= 0 && memberIndex < client.clanChannels[channelIndex].countMembers(-1091125853)) {
                    ClanMember2 member = (ClanMember2)client.clanChannels[channelIndex].members.get(memberIndex);
                    PooledBuffer packet = PooledBuffer.acquireByLevel(PacketType.CLAN_MEMBER_ACTION, client.packetWriter.cipher);
                    // The leading size byte is 4, covering the channel byte, two-byte index and
                    // flag byte that follow, plus IndexMath.stringLength of the name written last.
                    // Changing the written fields means changing this sum.
                    packet.buffer.writeByte(4 + IndexMath.stringLength(member.name.getName(-2137299272), (byte)19), 868340079);
                    packet.buffer.writeByte(channelIndex, 2104698877);
                    packet.buffer.writeShort(memberIndex, 1167322170);
                    packet.buffer.writeBoolean(flag, -796463088);
                    packet.buffer.writeCString(member.name.getName(-827083708), -3022979);
                    client.packetWriter.addPacket(packet, -2068844872);
                }
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "cy.hr(" + ')');
        }
    }

    /**
     * Delegates to SceneState.instance.refresh; the argument is ignored.
     */
    public static void refreshSceneState(int unused) {
        try {
            SceneState.instance.refresh();
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "cy.ak(" + ')');
        }
    }

    /**
     * Multiplies helper.packedValue by 358077697 in int arithmetic, so the product wraps on
     * overflow instead of failing.
     */
    public static int getPackedValue(RenderHelper helper)
    {
        return 358077697 * helper.packedValue;
    }

    MiscUtils() {}
}
