/*
 * Decodes a clan channel from a ByteStream into header fields and a list of ClanMember2 entries,
 * and keeps that list in step with join and leave events. Name lookup goes through sortedIndices,
 * an index array ordered by normalized member name. It is built lazily on first request and
 * cleared on every add or remove, so the next lookup rebuilds it. addMember and removeMember also
 * post ClanMemberJoined or ClanMemberLeft through the client callbacks, while addMemberSilently
 * and removeMemberAt change the list without events.
 */
package unnamed;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

import net.runelite.api.clan.ClanChannel;
import net.runelite.api.clan.ClanChannelMember;
import net.runelite.api.events.ClanMemberJoined;
import net.runelite.api.events.ClanMemberLeft;

public class ClanChannelImpl extends SceneEntity implements ClanChannel {
    /**
     * Set by bit 2 of the flags byte; when true each member record carries a name string, and when
     * false the name-index lookups refuse to run.
     */
    boolean displayNamesEnabled;
    /**
     * Read from the stream and stored multiplied by a fixed constant, so reads must undo the same
     * scaling.
     */
    public long hash2;
    public String name = null;
    public List members;
    public byte rank;
    /**
     * Set by bit 1 of the flags byte; when true each member record starts with a long that is read
     * and discarded.
     */
    boolean hasExtraFlag;
    public static final int STATE_NONE = 0;
    /**
     * Cached member order by normalized name; null means stale, and every path that adds or
     * removes members resets it to null.
     */
    int[] sortedIndices;
    public byte joinRank;

    static {
        new BitSet(65536);
    }

/**
 * Returns the cached array if present, otherwise builds it: one normalized name per member, an
 * identity index array [0, 1, ..., n-1], then a sort of the names that carries the indices along
 * so indices[i] is the list position of the i-th smallest name. With no members both arrays are
 * empty and the sort range is 0 to -1.
 */
public int[] buildSortedIndices(int check) {
        try {
            if (null != this.sortedIndices) {
                return this.sortedIndices;
            }
            if (check >= 1004461425) {
                throw new IllegalStateException();
            }
            String[] names = new String[this.members.size()];
            this.sortedIndices = new int[this.members.size()];
            for (int index = 0; index < this.members.size(); index++) {
                if (check >= 1004461425) {
                    throw new IllegalStateException();
                }
                names[index] = Key.normalizeKey(((ClanMember2) this.members.get(index)).name, -120170284);
                this.sortedIndices[index] = index;
            }
            // Sorts names with sortedIndices as the companion array over positions 0 through
            // length - 1, so the two arrays stay paired.
            ArraySorter.sort(names, this.sortedIndices, 0, -1 + names.length, (byte) -43);
            return this.sortedIndices;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("ib.ak(").append(')').toString());
        }
    }

    /**
     * Same result as countMembers, sizeOf and memberTotal: the current size of the members list.
     */
    public int memberCount() {
        return this.members.size();
    }

    @Override
    public String getName() {
        return this.name;
    }

    /**
     * Called by addMember after the member is already in the list, so listeners see the updated
     * channel.
     */
    public void postMemberJoined(ClanMember2 member) {
        ClientHolder.client.getCallbacks().post(new ClanMemberJoined(this, member));
    }

    /**
     * Appends the member, drops the sorted cache because positions changed, then posts the join
     * event; the second argument is not read.
     */
    void addMember(ClanMember2 member, int unused) {
        try {
            this.members.add(member);
            this.sortedIndices = null;
            this.postMemberJoined(member);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("ib.ag(").append(')').toString());
        }
    }

    /**
     * The leave event is posted before removal because postMemberLeft looks the member up by
     * index; after removal that index would name the next member or be out of range.
     */
    void removeMember(int index, int unused) {
        this.postMemberLeft(index);
        try {
            this.members.remove(index);
            this.sortedIndices = null;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("ib.az(").append(')').toString());
        }
    }

    /**
     * Delegates to buildSortedIndices, sharing its cache with sortedIndicesOf.
     */
    public int[] getSortedIndices() {
        return this.buildSortedIndices(585672594);
    }

    public int countMembers(int check) {
        try {
            return this.members.size();
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("ib.av(").append(')').toString());
        }
    }

    /**
     * Same list change and cache reset as addMember, but no join event is posted.
     */
    void addMemberSilently(ClanMember2 member) {
        this.members.add(member);
        this.sortedIndices = null;
    }

    /**
     * Static form of buildSortedIndices that reads and fills the same sortedIndices field of the
     * given channel.
     */
    public static int[] sortedIndicesOf(ClanChannelImpl channel) {
        if (null != channel.sortedIndices) {
            return channel.sortedIndices;
        }
        String[] names = new String[channel.members.size()];
        channel.sortedIndices = new int[channel.members.size()];
        for (int index = 0; index < channel.members.size(); index++) {
            names[index] = Key.normalizeKey(((ClanMember2) channel.members.get(index)).name, 1311152590);
            channel.sortedIndices[index] = index;
        }
        ArraySorter.sort(names, channel.sortedIndices, 0, -1 + names.length, (byte) -19);
        return channel.sortedIndices;
    }

    /**
     * Binary search over getSortedIndices. For three members, lo=0 and hi=2 give mid=1; if the
     * name at indices[1] sorts before the key, lo becomes 2 and the next probe is indices[2]. With
     * no members hi is -1 and the loop is skipped, returning null.
     */
    @Override
    public ClanChannelMember findMember(String s) {
        // A name that yields no normalized form cannot match any member, so null is returned
        // before any search.
        String key = new Key(s, LanguageConstants.DEFAULT).getNormalized();
        if (key == null) {
            return null;
        }
        List members = this.getMembers();
        int[] indices = this.getSortedIndices();
        // binary search over the members ordered by normalized name
        int lo = 0;
        int hi = indices.length - 1;
        while (lo <= hi) {
            // The unsigned shift halves the sum even if lo + hi exceeded Integer.MAX_VALUE.
            int mid = (lo + hi) >>> 1;
            ClanMember2 member = (ClanMember2) members.get(indices[mid]);
            int compareTo = member.getNameObj().getNormalized().compareTo(key);
            if (compareTo < 0) {
                lo = mid + 1;
            } else {
                if (compareTo <= 0) {
                    return member;
                }
                hi = mid - 1;
            }
        }
        return null;
    }

    /**
     * Removes by position and clears the sorted cache without posting a leave event.
     */
    public static void removeMemberAt(ClanChannelImpl channel, int index) {
        if (channel == null) {
            channel.getSortedIndices();
        }
        channel.members.remove(index);
        channel.sortedIndices = null;
    }

    /**
     * Stream layout: flags byte; optional format byte when bit 4 is set, otherwise format 2; key
     * long; hash2 long; channel name; one boolean that is skipped; rank byte; joinRank byte;
     * member count as a short. Then, per member: optional long (bit 1), optional name (bit 2),
     * rank byte, world short, and an extra boolean when format is at least 3. Flags of 5 set
     * hasExtraFlag, leave names off, and read a format byte.
     */
    void readFromBuffer(ByteStream buffer, byte version) {
        try {
            int flags = buffer.readUByteRawAlt((byte) 41);
            if (0 != (flags & 1)) {
                if (version >= 15) {
                    return;
                }
                this.hasExtraFlag = true;
            }
            // The flag fields are only ever set to true here, never cleared, so a second read
            // keeps earlier flags.
            if (0 != (flags & 2)) {
                if (version >= 15) {
                    throw new IllegalStateException();
                }
                this.displayNamesEnabled = true;
            }
            int format;
            format = 2;
            if ((flags & 4) != 0) {
                if (version >= 15) {
                    throw new IllegalStateException();
                }
                format = buffer.readUByteRawAlt((byte) -90);
            }
            // key is a field inherited from SceneEntity.
            this.key = ByteStream.readLongStatic(buffer, -1842374787);
            this.hash2 = ByteStream.readLongStatic(buffer, 537191439) * -7223120255832776831L;
            this.name = ByteStream.readStringStaticB(buffer, -347123913);
            buffer.readBooleanC(-2027205307);
            this.rank = ByteStream.readByteStatic(buffer, -339466647);
            this.joinRank = ByteStream.readByteStatic(buffer, -2132926196);
            int count = buffer.readShort(357625833);
            // The list is replaced on every read, even when the count is zero.
            this.members = new ArrayList<>(count);
            if (count > 0) {
                if (version >= 15) {
                    return;
                }
                for (int index = 0; index < count; index++) {
                    if (version >= 15) {
                        throw new IllegalStateException();
                    }
                    ClanMember2 member = new ClanMember2();
                    if (this.hasExtraFlag) {
                        if (version >= 15) {
                            throw new IllegalStateException();
                        }
                        ByteStream.readLongStatic(buffer, -1707916904);
                    }
                    if (this.displayNamesEnabled) {
                        if (version >= 15) {
                            throw new IllegalStateException();
                        }
                        member.name = new Key(ByteStream.readStringStaticB(buffer, -1550465849));
                    }
                    member.rank = ByteStream.readByteStatic(buffer, 697605653);
                    // World is stored multiplied by a fixed constant, matching how the rest of the
                    // client reads it.
                    member.world = buffer.readShort(1320424859) * 1009140281;
                    if (format >= 3) {
                        buffer.readBooleanC(-2083946153);
                    }
                    // Inserting at index equal to the current size appends, so members keep their
                    // stream order.
                    this.members.add(index, member);
                }
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("ib.ah(").append(')').toString());
        }
    }

    /**
     * Reads the same layout as readFromBuffer without version checks or exception wrapping.
     * members is only replaced when the count is positive.
     */
    void readLegacy(ByteStream buffer) {
        int flags = buffer.readUByteRawAlt((byte) -20);
        if (0 != (flags & 1)) {
            this.hasExtraFlag = true;
        }
        if (0 != (flags & 2)) {
            this.displayNamesEnabled = true;
        }
        int format = 2;
        if ((flags & 4) != 0) {
            format = buffer.readUByteRawAlt((byte) 89);
        }
        this.key = ByteStream.readLongStatic(buffer, -1684915550);
        this.hash2 = ByteStream.readLongStatic(buffer, 1043933345) * -7223120255832776831L;
        this.name = ByteStream.readStringStaticB(buffer, 1579531551);
        buffer.readBooleanC(-1963408969);
        this.rank = ByteStream.readByteStatic(buffer, -1536963227);
        this.joinRank = ByteStream.readByteStatic(buffer, -1578753919);
        int count = buffer.readShort(1531756397);
        if (count > 0) {
            this.members = new ArrayList<>(count);
            for (int index = 0; index < count; index++) {
                ClanMember2 member = new ClanMember2();
                if (this.hasExtraFlag) {
                    ByteStream.readLongStatic(buffer, 648095204);
                }
                if (this.displayNamesEnabled) {
                    member.name = new Key(ByteStream.readStringStaticB(buffer, -871510959));
                }
                member.rank = ByteStream.readByteStatic(buffer, 1046219842);
                member.world = buffer.readShort(513651907) * 1009140281;
                if (format >= 3) {
                    buffer.readBooleanC(-1973844125);
                }
                this.members.add(index, member);
            }
        }
    }

/**
 * Linear scan comparing each member's name case-insensitively; returns the first match or -1, and
 * ignores the sorted cache. Without display names it throws, and the error is rethrown through
 * ExceptionWrapper with a tag string.
 */
public int indexOfDisplayName(String name, int check) {
        try {
            if (!this.displayNamesEnabled) {
                throw new RuntimeException("Displaynames not available");
            }
            for (int index = 0; index < this.members.size(); index++) {
                if (check <= -1942322344) {
                    throw new IllegalStateException();
                }
                if (((ClanMember2) this.members.get(index)).name.getValue(417590657).equalsIgnoreCase(name)) {
                    if (check <= -1942322344) {
                        throw new IllegalStateException();
                    }
                    return index;
                }
            }
            return -1;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("ib.ae(").append(')').toString());
        }
    }

    /**
     * The version passed is below 15, so none of the version-guarded returns or throws in
     * readFromBuffer are taken.
     */
    public ClanChannelImpl(ByteStream buffer) {
        this.readFromBuffer(buffer, (byte) -44);
    }

    public static int sizeOf(ClanChannelImpl channel) {
        return channel.members.size();
    }

/**
 * Same search as indexOfDisplayName without the exception wrapping: first case-insensitive match,
 * or -1.
 */
public int indexOfName(String name) {
        if (!this.displayNamesEnabled) {
            throw new RuntimeException("Displaynames not available");
        }
        for (int index = 0; index < this.members.size(); index++) {
            if (((ClanMember2) this.members.get(index)).name.getValue(1633470833).equalsIgnoreCase(name)) {
                return index;
            }
        }
        return -1;
    }

    /**
     * Reads the member at index through getMembers, so it must run while that member is still in
     * the list.
     */
    public void postMemberLeft(int index) {
        ClanMember2 member = (ClanMember2) this.getMembers().get(index);
        ClientHolder.client.getCallbacks().post(new ClanMemberLeft(this, member));
    }

    /**
     * Returns the field itself, so changes made through it bypass both the sorted-cache reset and
     * the events.
     */
    @Override
    public List getMembers() {
        return this.members;
    }

    public int memberTotal() {
        return this.members.size();
    }

}
