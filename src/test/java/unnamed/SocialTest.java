/*
 * Drives the social packet handlers with hand-built payloads and checks the client's friends chat,
 * ignore list, clan channels, clan settings and message log. Each payload goes through
 * PacketReader.route, just as a received packet would. Before each test, enterSocial sets up
 * account Tester on world 1, with a host that records both immediate and deferred events. The clan
 * arrays and the message log are static, so they outlive the client. For that reason they are
 * cleared after each test, and the message test compares counts against the count it started with.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.runelite.api.ChatPlayer;
import net.runelite.api.FriendsChatRank;
import net.runelite.api.Nameable;
import net.runelite.api.clan.ClanChannelMember;
import net.runelite.api.events.ClanMemberJoined;
import net.runelite.api.events.ClanMemberLeft;
import net.runelite.api.events.FriendsChatMemberJoined;
import net.runelite.api.events.FriendsChatMemberLeft;
import net.runelite.api.hooks.Callbacks;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The friends chat, the ignore list, clan channels and the message log, through the packet handlers. */
class SocialTest {
    /**
     * Collects every event the client posts, deferred or not, in the order posted.
     */
    final List<Object> posted = new ArrayList<>();
    client game = new client();

    /** What entering the game leaves for account Tester on world 1, with a host that keeps every event. */
    @BeforeEach
    void enter() {
        game.callbacks = new Callbacks() {
            public void post(Object event) {
                posted.add(event);
            }

            public void postDeferred(Object event) {
                posted.add(event);
            }
        };
        ClientHolder.instance = game;
        ClientHolder.client = game;
        LoginExchange.enterSocial(new Key("Tester"));
    }

    @AfterEach
    void leave() {
        // The clan slots are static and the tests assert that they are null, so a channel left by
        // one test would leak into the next.
        Arrays.fill(client.clanChannels, null);
        Arrays.fill(client.clanSettings, null);
    }

    /** A payload: strings as C strings, then bytes, shorts, ints and longs as their size. */
    static void packet(PacketType type, Object... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Object part : parts) {
            // Strings have no numeric value; they are written separately below.
            long value = part instanceof Number number ? number.longValue() : 0;
            // Any number that is not a Byte, Short or Integer, in practice a Long, takes 8 bytes.
            int size = part instanceof Byte ? 1 : part instanceof Short ? 2 : part instanceof Integer ? 4 : 8;
            if (part instanceof String text) {
                out.writeBytes((text + '\0').getBytes(StandardCharsets.ISO_8859_1));
                continue;
            }
            // Big-endian: for (short) 2 the loop writes 0x00, then 0x02. write keeps only the low
            // 8 bits, so (byte) -128 becomes 0x80.
            for (int shift = (size - 1) * 8; shift >= 0; shift -= 8) {
                out.write((int) (value >> shift));
            }
        }
        byte[] bytes = out.toByteArray();
        PacketReader.route(type, new BitPacketBuffer(bytes), bytes.length);
    }

    static List<String> members(Nameable[] members) {
        // The cast assumes every member is a ChatPlayer, so that its world can be shown next to
        // its name.
        return Arrays.stream(members).map(member -> member.getName() + " " + ((ChatPlayer) member).getWorld()).toList();
    }

    @Test
    void fullChannelThenAJoinARankChangeAndALeave() {
        // Three members follow the header, each as name, world short, rank byte and a trailing
        // string. That is why three join events are expected.
        packet(PacketType.FRIENDS_CHAT, "Tester", 1000L, (byte) 0, (byte) 4,
                "Tester", (short) 1, (byte) 7, "", "Bob", (short) 2, (byte) 0, "", "Alice", (short) 1, (byte) 1, "");
        FriendsChatList chat = client.friendsChat;
        // By world, and on this world (1) by name.
        assertEquals(List.of("Alice 1", "Tester 1", "Bob 2"), members(chat.getMembers()));
        assertEquals(FriendsChatRank.OWNER, chat.getMyRank());
        assertEquals(FriendsChatRank.FRIEND, chat.getKickRank());
        assertEquals(3, posted.stream().filter(FriendsChatMemberJoined.class::isInstance).count());

        packet(PacketType.FRIENDS_CHAT_MEMBER, "Carol", (short) 1, (byte) 2, "");
        // Alice is already in the list, so her rank is updated to 3 and no second entry is added.
        packet(PacketType.FRIENDS_CHAT_MEMBER, "Alice", (short) 1, (byte) 3, "");
        // Rank byte -128, with no trailing string, removes Bob and posts a leave event for him.
        packet(PacketType.FRIENDS_CHAT_MEMBER, "Bob", (short) 2, (byte) -128);
        assertEquals(List.of("Alice 1", "Carol 1", "Tester 1"), members(chat.getMembers()));
        assertEquals(FriendsChatRank.SERGEANT, ((FriendsChatEntry) chat.findByName("Alice")).getRank());
        assertTrue(posted.get(posted.size() - 1) instanceof FriendsChatMemberLeft left && left.getMember().getName().equals("Bob"));

        // A full list takes no new names: the 501st is dropped.
        for (int i = chat.getCount(); i <= 500; i++) {
            packet(PacketType.FRIENDS_CHAT_MEMBER, "Member " + i, (short) 3, (byte) 0, "");
        }
        assertEquals(500, chat.getCount());
        assertNull(chat.findByName("Member 500"));
    }

    @Test
    void ignoresAddedRenamedAndRemoved() {
        // Each entry is a flag byte, a name, a previous name and a string. An empty previous name
        // leaves getPrevName null.
        packet(PacketType.IGNORE_LIST, (byte) 0, "Eve", "", "", (byte) 0, "Mallory", "", "");
        TileDecoder ignores = game.getIgnoreContainer();
        assertEquals(List.of("Eve null", "Mallory null"), renames(ignores.getMembers()));

        // An entry with flag 1 and previous name "Mallory" replaces Mallory with Trent and keeps
        // the old name. Flag 4 is followed only by a name, and it removes Eve.
        packet(PacketType.IGNORE_LIST, (byte) 1, "Trent", "Mallory", "", (byte) 4, "Eve");
        assertEquals(List.of("Trent Mallory"), renames(ignores.getMembers()));
    }

    static List<String> renames(Nameable[] entries) {
        return Arrays.stream(entries).map(entry -> entry.getName() + " " + entry.getPrevName()).toList();
    }

    @Test
    void channelWithoutNamesItsDeltasAndSettings() {
        // Flags 0: no names; hash 7, update 5; Bob's and Carol's ranks and worlds only.
        packet(PacketType.CLAN_CHANNEL, (byte) 0, (byte) 0, 7L, 5L, "Clan", (byte) 0, (byte) 0, (byte) -1, (short) 2,
                (byte) 1, (short) 1, (byte) 0, (short) 2);
        // This reference is kept: the later deltas change the same object, as the checks through
        // it show.
        ClanChannelImpl channel = client.clanChannels[0];
        // Each string is the name, the rank index and the world; the members have no names because
        // flags are 0.
        assertEquals(List.of("null 1 1", "null 0 2"), shown(channel));

        // Dave added, member 0 named Bob with rank 2, member 1 removed.
        packet(PacketType.CLAN_CHANNEL_DELTA, (byte) 0, 7L, 5L,
                (byte) 1, (byte) 255, "Dave", (short) 3, (byte) 0, 0L,
                (byte) 2, (byte) 0, (short) 0, (byte) 2, (short) 1, 0L, "Bob", (byte) 0,
                (byte) 3, (short) 1, (byte) 0, (byte) 255, (byte) 0);
        assertEquals(List.of("Bob 2 1", "Dave 0 3"), shown(channel));
        assertTrue(posted.get(0) instanceof ClanMemberJoined joined && joined.getClanMember().getName().equals("Dave"));
        // The removed member is the one on world 2, which was Carol's slot.
        assertTrue(posted.get(1) instanceof ClanMemberLeft left && left.getClanMember().getWorld() == 2);

        // Update 5 again: the channel is at 6, the delta is dropped.
        packet(PacketType.CLAN_CHANNEL_DELTA, (byte) 0, 7L, 5L, (byte) 3, (short) 0, (byte) 0, (byte) 255, (byte) 0);
        // The delta sent here carries a removal, but the member count stays at 2 because the
        // update number no longer matches.
        assertEquals(2, channel.getMembers().size());

        // An empty channel, then none.
        packet(PacketType.CLAN_CHANNEL, (byte) 0, (byte) 2, 7L, 0L, "Empty", (byte) 0, (byte) 0, (byte) -1, (short) 0);
        // A new full packet replaces the object in slot 0, so the slot is read again rather than
        // through the old reference.
        assertNull(client.clanChannels[0].findMember("Bob"));
        // A payload of only the slot byte clears the slot.
        packet(PacketType.CLAN_CHANNEL, (byte) 0);
        assertNull(client.clanChannels[0]);

        // Settings: entry 1 "motd" 7; the delta at version 0 renames, sets the entry and adds a keyless one and the mode.
        packet(PacketType.CLAN_SETTINGS, (byte) 1, 7L, 0, "Clan", (byte) 1, 1L, "motd", 7);
        // This reference is kept, because the delta below updates the same settings object.
        Sprites settings = client.clanSettings[1];
        packet(PacketType.CLAN_SETTINGS_DELTA, (byte) 1, 7L, 0, (byte) 3, "Clan two", (byte) 13, 1L, "motd", (short) 9,
                (byte) 13, (byte) 255, "rules", (short) 4, (byte) 4, (byte) 1, (byte) 1, (byte) 2, (byte) 3, (byte) -4, (byte) 0);
        // At version 1 now: a second delta at 0 is dropped.
        packet(PacketType.CLAN_SETTINGS_DELTA, (byte) 1, 7L, 0, (byte) 3, "Stale", (byte) 0);
        assertEquals("Clan two", settings.getName());
        // The delta's named entry updates key 1 in place to 9. The keyless entry is appended with
        // key -1.
        assertEquals(List.of("1 motd 9", "-1 rules 4"), List.of(settings.entryKeys[0] + " " + settings.entryNames[0] + " " + settings.entryValues[0],
                settings.entryKeys[1] + " " + settings.entryNames[1] + " " + settings.entryValues[1]));
        assertEquals(2, settings.entryCount);
        assertTrue(settings.useFlag);
        assertEquals(-4, settings.delta4);
    }

    static List<String> shown(ClanChannelImpl channel) {
        // Members are cast to both the API interface and ClanMember2, which is where the rank
        // index comes from.
        return ((List<?>) channel.getMembers()).stream().map(member -> ((ClanChannelMember) member).getName() + " "
                + ((ClanMember2) member).getRankIndex() + " " + ((ClanChannelMember) member).getWorld()).toList();
    }

    @Test
    void messagesKeptPerTypeNewestFirstWithRisingIds() {
        // The log is static and other tests may already have filled bucket 2, so the counts are
        // measured from this starting size.
        int before = ComponentCache.bucketSize(2);
        packet(PacketType.MESSAGE, (byte) 2, "Alice", "", "Hello");
        packet(PacketType.MESSAGE, (byte) 9, "Carol", "Talk", "Hi all");
        packet(PacketType.MESSAGE, (byte) 2, "Dave", "", "Bye");
        assertEquals(before + 2, ComponentCache.bucketSize(2));
        // Index 0 of a bucket is its newest message.
        ChatMessage newest = ComponentCache.getNode(2, 0);
        ChatMessage older = ComponentCache.getNode(2, 1);
        // An empty sender string reads back as a null sender.
        assertEquals(List.of("Dave Bye null", "Alice Hello null"), List.of(newest.getName() + " " + newest.getValue() + " " + newest.getSender(),
                older.getName() + " " + older.getValue() + " " + older.getSender()));
        // Ids rise across all types: Alice got n, Carol on type 9 got n + 1 and Dave got n + 2.
        assertEquals(older.getId() + 2, newest.getId());
        ChatMessage other = ComponentCache.getNode(9, 0);
        assertEquals("Talk", other.getSender());
        assertEquals(9, other.getType());
        assertEquals(older.getId() + 1, other.getId());
    }
}
