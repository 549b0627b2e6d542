/*
 * A settings record that is built whole from a packet, or from a hash and version, and then
 * changed by delta updates. Named entries live in parallel arrays: writeEntry adds an entry or
 * overwrites a match, removeEntry shifts the later entries down, and renameEntry changes a name in
 * place. The remaining statics are unrelated shared state, a script file lookup that wraps
 * failures, and a script op range that always reports an unknown op.
 */
package unnamed;

/**
 * The target of an EntryGroup delta update: a settings record keyed by a hash and a version
 * counter (offset), holding named entries (key, name, value), a mode flag with four deltas, and
 * the fields the other StateCodec kinds set. A group applies only when its hash and version match,
 * and then advances offset by one.
 * The class also carries some unrelated statics: the login flag set after a code is accepted,
 * the option sprites of the title screen, a script data loader and the 5100..5399 script ops.
 */
public class Sprites implements net.runelite.api.clan.ClanSettings {
    /** Read as hash * 3509774569710105249L. */
    long hash;
    /** The version counter, read as offset * 335420205. */
    int offset;
    int position;
    int limit;
    boolean useFlag;
    byte delta1;
    byte delta2;
    byte delta3;
    byte delta4;

    /**
     * Parallel arrays indexed together. Only the first entryCount slots are live, and the capacity
     * can be larger.
     */
    long[] entryKeys = new long[0];
    String[] entryNames = new String[0];
    int[] entryValues = new int[0];
    int entryCount;

    /** Settings set by the other delta kinds (see EntryGroup.readEntries). */
    String name;
    int iconId = -1;
    int flags;
    int lastChange;
    final byte[] actionRanks = new byte[16];
    final java.util.HashMap<Integer, Integer> intSettings = new java.util.HashMap<>();
    final java.util.HashMap<Integer, Long> longSettings = new java.util.HashMap<>();
    final java.util.HashMap<Integer, String> stringSettings = new java.util.HashMap<>();
    final java.util.HashMap<Integer, Integer> icons = new java.util.HashMap<>();

    /** True once a login code has been accepted; cleared when leaving the login screens. */
    static boolean enabled;
    static EntryArray[] options;
    static Entry entryAlt;

    Sprites(long hash, int version) {
        this.hash = hash * 6895900275936538977L;
        this.offset = version * -1950880603;
    }

    /**
     * A whole settings record, as the settings packet sends it: a long hash, an int version, the
     * name (a C string), then a ubyte count of entries, each a long key (-1: none), a C string name
     * and an int value. The deltas change it from there. This layout is this project's own choice.
     */
    Sprites(ByteStream buffer) {
        // The hash and version come first, before the name and the entries, matching the packet's
        // order.
        this(ByteStream.readLongStatic(buffer, 0), buffer.readInt((byte) 0));
        this.name = ByteStream.readStringStaticB(buffer, 0);
        // The count is an unsigned byte, so a record has at most 255 entries. A key that repeats
        // in the packet overwrites the earlier value instead of adding a second entry.
        for (int count = buffer.readUByteRawAlt((byte) 0); count > 0; count--) {
            long key = ByteStream.readLongStatic(buffer, 0);
            String entryName = ByteStream.readStringStaticB(buffer, 0);
            writeEntry(key, entryName, buffer.readInt((byte) 0), (byte) 0);
        }
    }

    public String getName() {
        return name;
    }

    /**
     * Sets the value of the entry with this key (or, with no key, this name), or adds the entry.
     * A key of -1 means the entry has no key.
     */
    void writeEntry(long key, String name, int value, byte guard) {
        try {
            for (int i = 0; i < this.entryCount; i++) {
                // A real key matches by key alone. With key -1 the match is by name, and a null
                // name never matches, so it always appends.
                if (key != -1L ? this.entryKeys[i] == key : name != null && name.equals(this.entryNames[i])) {
                    // A null name keeps the entry's existing name.
                    if (name != null) {
                        this.entryNames[i] = name;
                    }
                    this.entryValues[i] = value;
                    return;
                }
            }
            if (this.entryCount == this.entryKeys.length) {
                // The capacity grows from 0 to 4, then 12, then 28.
                int size = this.entryCount * 2 + 4;
                this.entryKeys = java.util.Arrays.copyOf(this.entryKeys, size);
                this.entryNames = java.util.Arrays.copyOf(this.entryNames, size);
                this.entryValues = java.util.Arrays.copyOf(this.entryValues, size);
            }
            // New entries are appended, so entries stay in insertion order.
            this.entryKeys[this.entryCount] = key;
            this.entryNames[this.entryCount] = name;
            this.entryValues[this.entryCount] = value;
            this.entryCount++;
        } catch (RuntimeException e) {
            // Any runtime failure is rethrown wrapped, with this method's tag.
            throw ExceptionWrapper.wrapException(e, "sp.we(" + ')');
        }
    }

    int indexOfKey(long key) {
        // A linear search that returns the first match. Searching for -1 finds the first entry
        // without a key.
        for (int i = 0; i < this.entryCount; i++) {
            if (this.entryKeys[i] == key) {
                return i;
            }
        }
        return -1;
    }

    /** Removes the entry with this key; the later entries move up. */
    void removeEntry(long key) {
        int i = indexOfKey(key);
        if (i >= 0) {
            // entryCount is decremented first, so entryCount - i is the number of entries after i.
            // For example, removing index 1 of 5 copies entries 2 to 4 into 1 to 3; the old last
            // slot lies beyond entryCount and is ignored.
            this.entryCount--;
            System.arraycopy(this.entryKeys, i + 1, this.entryKeys, i, this.entryCount - i);
            System.arraycopy(this.entryNames, i + 1, this.entryNames, i, this.entryCount - i);
            System.arraycopy(this.entryValues, i + 1, this.entryValues, i, this.entryCount - i);
        }
    }

    void renameEntry(long key, String name) {
        int i = indexOfKey(key);
        // An unknown key is ignored.
        if (i >= 0) {
            this.entryNames[i] = name;
        }
    }

    static void setEnabled(boolean value, int guard) {
        enabled = value;
    }

    /**
     * The first source of script data (ClientScript.findScript): file id of group key in the
     * script archive, or null when the archive is not set or lacks it. The same lookup as
     * Locator.locate, which findScript uses with its second key.
     */
    static byte[] load(int key, int id, int guard) {
        try {
            // Returns null when no script archive is set; otherwise returns whatever getFile gives
            // for the key and id.
            return PanelUpdater.index == null ? null : PanelUpdater.index.getFile(key, id, 0);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "sp.ld(" + ')');
        }
    }

    /** Script ops 5100..5399; none of them is handled here, so 2 (unknown op) comes back. */
    static int executeRange5100(int handler, ClientScript script, boolean opt, byte guard) {
        return 2;
    }
}
