/*
 * Narrows EntryCollection to a capacity of 400 and to ChatPlayerData entries. Every factory hook
 * returns either a new ChatPlayerData or an array of that type, so all entries the collection
 * creates share one concrete class. Which hook the base class calls, and when, is decided there.
 */
package unnamed;

/**
 * The friend list: up to 400 chat players by name (SocialState.friendList). Only membership is
 * asked of it (EntryCollection.containsKey).
 */
public class FriendList extends EntryCollection {
    FriendList() {
        super(400);
    }

    @Override
    NameEntry newEntry(byte guard) {
        return new ChatPlayerData();
    }

    @Override
    NameEntry newDefaultEntry() {
        return new ChatPlayerData();
    }

    @Override
    NameEntry newEmptyEntry() {
        return new ChatPlayerData();
    }

    @Override
    NameEntry[] allocateEntries(int count, int guard) {
        // The arrays are typed ChatPlayerData[], so storing any other NameEntry subtype in one
        // throws ArrayStoreException.
        return new ChatPlayerData[count];
    }

    @Override
    NameEntry[] newEntryArray(int count) {
        return new ChatPlayerData[count];
    }

    @Override
    NameEntry[] createSlots(int count) {
        return new ChatPlayerData[count];
    }

    @Override
    NameEntry[] createBuckets(int count) {
        return new ChatPlayerData[count];
    }

    @Override
    NameEntry[] createRanks(int count) {
        return new ChatPlayerData[count];
    }

    @Override
    NameEntry[] createLevels(int count) {
        return new ChatPlayerData[count];
    }

    @Override
    NameEntry[] createGroups(int count) {
        return new ChatPlayerData[count];
    }
}
