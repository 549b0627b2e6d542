/*
 * Holds definitions made of indexed int arrays with optional object arrays, decoded from files in
 * archive group 39 and kept in a 64-entry LruCache. Each loadDefinition variant checks the cache,
 * fetches and decodes on a miss, calls finish and stores the result under its id, so a loader must
 * be set before the first miss. Decoding reads one opcode byte at a time until a 0; opcode 1 is
 * the only one that changes state, and the several decode methods share its format. The class also
 * carries a lock-guarded load helper and a character separator test.
 */
package unnamed;

public class ScriptDefinition extends ListNode {

    /**
     * Shared by all loadDefinition variants; a definition is stored even when its file was
     * missing, so repeat requests for that id come from the cache while it stays there.
     */
    public static LruCache cache;
    /**
     * Set through setLoader, setLoaderB or setLoaderC, which are interchangeable; a cache miss
     * dereferences it.
     */
    static Archive loader;
    /**
     * Indexed by the low seven bits of each opcode-1 entry header; slots that no entry names stay
     * null.
     */
    public int[][] intArrays;
    /**
     * Created only when an entry has its high header bit set, so a slot here is filled only for
     * those entries.
     */
    public Object[][] objectArrays;
    static Entry sharedBuffer;

    static {
       cache = new LruCache(64);
    }


    /**
     * Returns null without waiting when there is no holder or its lock is held elsewhere; the
     * finally releases the lock even if load throws.
     */
    public static SoundData tryGet(SegmentHandlerAi segmentHandlerAi) {
        if (segmentHandlerAi.holder == null || !segmentHandlerAi.holder.lock.tryLock()) {
            return null;
        } else {
            try {
                return segmentHandlerAi.load(-1016296161);
            } finally {
                segmentHandlerAi.holder.lock.unlock();
            }
        }
    }

    /**
     * Same opcode-1 layout as decodeField, without its guard checks; other opcodes read nothing.
     */
    void readFields(ByteStream buffer, int opcode) {
        if (opcode == 1) {
            // The count sizes intArrays only on first use; a later opcode 1 keeps the existing
            // array, so its count byte is read and dropped.
            int count = buffer.readUByteRawAlt((byte) 37);
            if(intArrays == null) {
                intArrays = new int[count][];
            }
            // Each entry header works as follows: 255 ends the list, otherwise bits 0-6 give the
            // slot and bit 7 says object arguments follow. For example 0x83 fills slot 3 and then
            // reads its objects; a slot at or beyond the array length throws
            // ArrayIndexOutOfBoundsException.
            for (int op = buffer.readUByteRawAlt((byte) -18); op != 255; op = buffer.readUByteRawAlt((byte) 9)) {
                int index = op & 127;
                boolean hasObjects = (op & 128) != 0;
                int length = buffer.readUByteRawAlt((byte) -74);
                int[] array = new int[length];
                for (int i = 0; i < array.length; ++i) {
                    array[i] = ByteStream.readBigSmartStatic(buffer, (byte) 8);
                }
                intArrays[index] = array;
                if (hasObjects) {
                    if (null == objectArrays) {
                        objectArrays = new Object[intArrays.length][];
                    }

                    // readArguments receives the int array just read, so it must come after the
                    // loop above.
                    objectArrays[index] = ArgumentDecoder.readArguments(buffer, array, 1137614053);
                }
            }
        }
    }

    /**
     * Reads opcodes until a 0 ends the stream. The byte matters only at that terminator: 1 or more
     * throws IllegalStateException, wrapped below, and each shown caller passes a negative value,
     * so it returns.
     */
    void decodeAll(ByteStream buffer, byte i) {
        try {
            while (true) {
                int opcode = buffer.readUByteRawAlt((byte) 17);

                if (opcode == 0) {
                    if (i >= 1) {
                        throw new IllegalStateException();
                    }

                    return;
                }

                this.decodeField(buffer, opcode, -643670049);
            }
        } catch (RuntimeException re) {
            throw ExceptionWrapper.wrapException(re, "yg.az(" + ')');
        }
    }

    /**
     * Static form of the decode loop for a non-null definition, passing decodeField an int below
     * its guard threshold.
     */
    public static void decodeAllStatic(ScriptDefinition t, ByteStream buffer) {
        if (t == null) {
            t.getObjectArrays();
        } else {
            while (true) {
                int opcode = buffer.readUByteRawAlt((byte) -40);

                if (opcode == 0) {
                    return;
                }

                t.decodeField(buffer, opcode, -1219619261);
            }
        }
    }

    public static void setLoader(Archive x) {
        loader = x;
    }

    /**
     * Loads a script definition.
     * @param id the script id
     * @return the script definition
     */
    public static ScriptDefinition loadDefinition(int id) {
        // A hit returns the shared cached instance, so changes made to it are seen by later
        // callers.
        ScriptDefinition definition = (ScriptDefinition) LruCache.lookup(cache, id);

        if (definition != null) {
            return definition;
        }

        // A null result means no file for this id; the definition is then left empty, with both
        // arrays null, rather than treated as an error.
        byte[] data = loader.fetchFile(39, id, 584982574);
        definition = new ScriptDefinition();

        if (null != data) {
            definition.decodeAll(new ByteStream(data), (byte) -30);
        }

        // finish runs before store, so the cache holds only definitions that went through it.
        finish(definition, -1815603751);
        LruCache.store(cache, definition, id);
        return definition;
    }

    public static void setLoaderB(Archive x) {
        loader = x;
    }

    /**
     * Same steps as loadDefinition; only the byte given to decodeAll and the int given to finish
     * differ, and neither changes the outcome for these values.
     */
    public static ScriptDefinition loadDefinitionB(int id) {
        ScriptDefinition def = (ScriptDefinition) LruCache.lookup(cache, id);

        if (def != null) {
            return def;
        } else {
            byte[] data = loader.fetchFile(39, id, 584982574);

            def = new ScriptDefinition();

            if (null != data) {
                ByteStream buffer = new ByteStream(data);
                def.decodeAll(buffer, (byte) -32);
            }

            finish(def, -275104303);
            LruCache.store(cache, def, id);
            return def;
        }
    }

    public static ScriptDefinition loadDefinitionC(int id) {
        ScriptDefinition def = (ScriptDefinition) LruCache.lookup(cache, id);

        if (def != null) {
            return def;
        } else {
            byte[] data = loader.fetchFile(39, id, 584982574);

            def = new ScriptDefinition();

            if (null != data) {
                ByteStream buffer = new ByteStream(data);
                def.decodeAll(buffer, (byte) -61);
            }

            finish(def, -745082637);
            LruCache.store(cache, def, id);
            return def;
        }
    }

    public int[][] getIntArrays() {
        return this.intArrays;
    }

    /**
     * Another copy of loadDefinition; a change to the load steps has to be made in all four
     * variants.
     */
    public static ScriptDefinition loadDefinitionD(int id) {
        ScriptDefinition def = (ScriptDefinition) LruCache.lookup(cache, id);

        if (def != null) {
            return def;
        }

        byte[] data = loader.fetchFile(39, id, 584982574);

        def = new ScriptDefinition();

        if (null != data) {
            ByteStream buffer = new ByteStream(data);
            def.decodeAll(buffer, (byte) -122);
        }

        finish(def, 386878766);
        LruCache.store(cache, def, id);
        return def;
    }

    /**
     * The int i is a guard: values at or above 1458895526 make the method throw or return partway,
     * leaving intArrays partly filled. Every shown caller passes a value below it, so the full
     * entry list is read.
     */
    void decodeField(ByteStream buffer, int opcode, int i) {
        try {
            if (opcode == 1) {
                int count = buffer.readUByteRawAlt((byte) -18);

                if (intArrays == null) {
                    if (i >= 1458895526) {
                        throw new IllegalStateException();
                    }

                    intArrays = new int[count][];
                }

                for (int op = buffer.readUByteRawAlt((byte) 90); op != 255; op = buffer.readUByteRawAlt((byte) -4)) {
                    if (i >= 1458895526) {
                        return;
                    }

                    int index = op & 127;
                    boolean hasObjects = (op & 128) != 0;
                    int length = buffer.readUByteRawAlt((byte) -49);
                    int[] array = new int[length];

                    for (int i1 = 0; i1 < array.length; ++i1) {
                        if (i >= 1458895526) {
                            throw new IllegalStateException();
                        }

                        array[i1] = ByteStream.readBigSmartStatic(buffer, (byte) 17);
                    }

                    intArrays[index] = array;

                    if (hasObjects) {
                        if (null == objectArrays) {
                            if (i >= 1458895526) {
                                return;
                            }

                            // Sized to intArrays.length rather than the count byte, so when
                            // intArrays came from an earlier opcode 1 both arrays still share
                            // indexes.
                            objectArrays = new Object[intArrays.length][];
                        }

                        objectArrays[index] = ArgumentDecoder.readArguments(buffer, array, 886158811);
                    }
                }
            }
        } catch (RuntimeException re) {
            // A runtime failure while decoding, such as a slot index past intArrays, surfaces as
            // the wrapped exception with this method's tag.
            throw ExceptionWrapper.wrapException(re, "yg.av(" + ')');
        }
    }

    ScriptDefinition() {
    }

    /**
     * Static variant of decodeField for a non-null t, with no guard checks.
     */
    public static void decodeStatic(ScriptDefinition t, ByteStream buffer, int opcode) {
        if (t == null) {
            t.decodeField(buffer, opcode, opcode);
        } else if (opcode == 1) {
            int count = buffer.readUByteRawAlt((byte) 47);

            if (t.intArrays == null) {
                t.intArrays = new int[count][];
            }

            for (int op = buffer.readUByteRawAlt((byte) 4); op != 255; op = buffer.readUByteRawAlt((byte) 17)) {
                int index = op & 127;
                boolean hasObjects = (op & 128) != 0;
                int length = buffer.readUByteRawAlt((byte) -15);
                int[] array = new int[length];

                for (int i = 0; i < array.length; ++i) {
                    array[i] = ByteStream.readBigSmartStatic(buffer, (byte) -7);
                }

                t.intArrays[index] = array;

                if (hasObjects) {
                    if (null == t.objectArrays) {
                        t.objectArrays = new Object[t.intArrays.length][];
                    }

                    t.objectArrays[index] = ArgumentDecoder.readArguments(buffer, array, 1340237003);
                }
            }
        }
    }

    void decodeAllB(ByteStream buffer) {
        while (true) {
            int opcode = buffer.readUByteRawAlt((byte) -54);

            if (opcode == 0) {
                return;
            }

            this.decodeField(buffer, opcode, -1421449768);
        }
    }

    public Object[][] getObjectArrays() {
        return this.objectArrays;
    }

    /**
     * For a non-null definition this returns at once without touching any field; the loaders call
     * it between decoding and caching.
     */
    public static void finish(ScriptDefinition def, int dummy) {
        if (def == null) {
            def.finishB(dummy);
        } else {
            try {
                return;
            } catch (RuntimeException re) {
                throw ExceptionWrapper.wrapException(re, "yg.ae(" + ')');
            }
        }
    }

    public static void setLoaderC(Archive x) {
        loader = x;
    }

    /**
     * Returns false for ISO control characters and true for characters Constants.isSpecial accepts
     * or that appear in CharTables.primary or CharTables.secondary, checked in that order. A dummy
     * of 1611746859 makes the branches that test it throw IllegalStateException, which the catch
     * wraps.
     */
    static final boolean isSeparator(char c, int dummy) {
        try {
            if (Character.isISOControl(c)) {
                if (dummy != 1611746859) {
                    return false;
                }

                throw new IllegalStateException();
            } else if (Constants.isSpecial(c, 325065265)) {
                if (dummy == 1611746859) {
                    throw new IllegalStateException();
                }

                return true;
            } else {
                // A linear scan, so the cost grows with the combined table lengths, and the first
                // match returns.
                char[] table = CharTables.primary;

                int i;
                for (i = 0; i < table.length; ++i) {
                    if (dummy == 1611746859) {
                        throw new IllegalStateException();
                    }

                    char separator = table[i];

                    if (separator == c) {
                        if (dummy == 1611746859) {
                            throw new IllegalStateException();
                        }

                        return true;
                    }
                }

                table = CharTables.secondary;

                for (i = 0; i < table.length; ++i) {
                    if (dummy == 1611746859) {
                        throw new IllegalStateException();
                    }

                    char separator = table[i];

                    if (separator == c) {
                        if (dummy == 1611746859) {
                            throw new IllegalStateException();
                        }

                        return true;
                    }
                }

                return false;
            }
        } catch (RuntimeException re) {
            throw ExceptionWrapper.wrapException(re, "yg.ag(" + ')');
        }
    }

    /**
     * Instance form of finish; it also returns without side effects.
     */
    void finishB(int dummy) {
        try {
            return;
        } catch (RuntimeException re) {
            throw ExceptionWrapper.wrapException(re, "yg.ae(" + ')');
        }
    }

    /** One of the map theme images, picked by WorldMapZoom.selectMapTheme. */
    static Entry entry;
}
