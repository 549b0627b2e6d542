/*
 * Checks exchange offers, the exchange event list and item containers as the packet handlers fill
 * them. SocialTest.packet delivers each packet, and run calls script ops 3900 and 3901 on the
 * interpreter's int stack. Offers, events, the bank cache, the journal queue and the stack pointer
 * are all static, so each test clears them: the queue and pointer before it runs, the rest after.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.runelite.api.GrandExchangeOfferState;
import net.runelite.api.events.ItemContainerChanged;
import net.runelite.api.hooks.Callbacks;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Exchange offers and the event list, item containers and their journal, through the packet handlers. */
class ItemsTest {
    final List<Object> posted = new ArrayList<>();

    @BeforeEach
    void host() {
        client game = new client();
        game.callbacks = new Callbacks() {
            public void post(Object event) {
                posted.add(event);
            }

            public void postDeferred(Object event) {
            }
        };
        ClientHolder.runeliteClient = game;
        EventQueueHelper.pending.clear();
        // Starts each test with an empty int stack, so run pops only what its op pushed.
        IntStackPointer.position = 0;
    }

    @AfterEach
    void clear() {
        Arrays.fill(client.exchangeOffers, null);
        client.exchangeEvents = null;
        ItemBank.resetCache();
    }

    /** Pops what a script op pushed, in the order it pushed it. */
    static List<Integer> run(int op, int... arguments) {
        for (int argument : arguments) {
            Interpreter.pushInt(argument);
        }
        // dispatchByRange must return 1 for the op to count as handled.
        assertEquals(1, EntryComparator2.dispatchByRange(op, null, false, 0));
        List<Integer> pushed = new ArrayList<>();
        // Pops until the stack is empty, inserting each value at the front: pushes 1, 10, 20 pop
        // as 20, 10, 1 and come back as [1, 10, 20].
        while (IntStackPointer.position * -776631127 > 0) {
            pushed.add(0, Interpreter.popInt());
        }
        return pushed;
    }

    @Test
    void offersBuyingAndSoldThenTheEventListSortedByPriceBothWays() {
        SocialTest.packet(PacketType.EXCHANGE_OFFER, (byte) 0, (byte) 2, (short) 1, 20, 10, 3, 60);
        SocialTest.packet(PacketType.EXCHANGE_OFFER, (byte) 1, (byte) 13, (short) 2, 15, 5, 5, 75);
        assertEquals(GrandExchangeOfferState.BUYING, client.exchangeOffers[0].getState());
        assertEquals(GrandExchangeOfferState.SOLD, client.exchangeOffers[1].getState());
        assertEquals(60, client.exchangeOffers[0].getSpent());

        SocialTest.packet(PacketType.EXCHANGE_EVENTS, (short) 1, (byte) 1, (short) 3,
                (short) 1, 10, 20, 300L, (short) 2, 5, 15, 100L, (short) 3, 1000, 1, 200L);
        // With 3 and 0, the events are ordered by their third value descending (20, 15, 1), so
        // index 0 is event 1 and index 2 is event 3. With 3 and 1 the order turns to 1, 15, 20.
        run(3900, 3, 0);
        assertEquals(List.of(1, 10, 20), run(3901, 0));
        assertEquals(List.of(3, 1000, 1), run(3901, 2));
        run(3900, 3, 1);
        assertEquals(List.of(3, 1000, 1), run(3901, 0));
        assertEquals(List.of(2, 5, 15), run(3901, 1));
    }

    static List<String> journal() {
        List<String> lines = new ArrayList<>();
        // Drains the queue, so each call returns only the lines added since the previous one.
        for (String line; (line = EventQueueHelper.poll()) != null; ) {
            lines.add(line);
        }
        return lines;
    }

    static List<String> items(int container) {
        return Arrays.stream(((ItemBank) ItemBank.bankCache.get(container)).getItems()).map(item -> item.getId() + "x" + item.getQuantity()).toList();
    }

    @Test
    void containerFilledThenSlotsChangedClearedAndReplacedWithTheJournalAndTheEvent() {
        SocialTest.packet(PacketType.CONTAINER_FULL, (short) 7, (short) 3, (short) 1, 1, (short) 2, 3, (short) 4, 9);
        assertEquals(List.of("18:7,1,1,-1,0,-1,1", "18:7,1,2,-1,1,-1,3", "18:7,1,4,-1,2,-1,9"), journal());
        // The change event is read after endTick, as the first event posted.
        client.endTick();
        ItemContainerChanged changed = (ItemContainerChanged) posted.get(0);
        assertEquals(7, changed.getContainerId());
        assertEquals(3, changed.getItemContainer().count());

        // Slot 0 emptied, slot 1's amount from 3 to 7, slot 2's item 4 replaced by item 5 of the same amount.
        SocialTest.packet(PacketType.CONTAINER_SLOTS, (short) 7, (short) 0, (short) 65535, 0, (short) 1, (short) 2, 7, (short) 2, (short) 5, 9);
        assertEquals(List.of("18:7,2,1,-1,0,-1,1", "18:7,5,2,-1,1,-1,4", "18:7,3,4,5,2,-1,-1"), journal());
        assertEquals(List.of("-1x0", "2x7", "5x9"), items(7));
        // The container API sees the same slot 1 quantity as the bank cache.
        assertEquals(7, ClientHolder.runeliteClient.getItemContainers().get(7).getItem(1).getQuantity());
    }

    @Test
    void aFullContainerOfFewerSlotsEmptiesTheRest() {
        SocialTest.packet(PacketType.CONTAINER_FULL, (short) 7, (short) 2, (short) 1, 1, (short) 2, 3);
        // Drains the first fill's lines, so only the second packet's lines are checked.
        journal();
        SocialTest.packet(PacketType.CONTAINER_FULL, (short) 7, (short) 1, (short) 1, 1);
        // The second fill sends one slot. Slot 1, filled before, becomes empty (-1x0) and is the
        // only slot given a journal line, since slot 0 is unchanged.
        assertEquals(List.of("1x1", "-1x0"), items(7));
        assertEquals(List.of("18:7,2,2,-1,1,-1,3"), journal());
    }
}
