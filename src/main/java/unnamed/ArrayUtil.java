/*
 * Static helpers for array rotation, fixed-point blending and two table lookups. rotateRange calls
 * ArrayDecoder.prepare on the value, then picks int, long or object storage from the value's type
 * and rotates it in place with three reversals. interpolate blends two ints with 16-bit fractional
 * weights. lookupValue reads from a cached ItemBank, and readTable reads from
 * ObjectDefinitionLoader.entries. Each method catches RuntimeException and rethrows what
 * ExceptionWrapper.wrapException builds from it and a short tag string, so callers get the wrapped
 * form and not the raw exception.
 */
package unnamed;

public final class ArrayUtil {
    static int counter;
    static final int DEFAULT_WAYS = 2;
    static final int MAX_LENGTH = 150;

    /**
     * Rotates the elements right by i positions, modulo the length, in place. Reversing the whole
     * array moves the last count elements to the front, but with each block backwards; reversing
     * the head [0, count) and then the tail [count, length) puts each block back in order.
     * Example: [1,2,3,4,5] with i=2 becomes [5,4,3,2,1], then [4,5,3,2,1], then [4,5,1,2,3].
     */
    public static void rotateRange(ArrayValue arrayValue, int i, int unused) {
        try {
            ArrayDecoder.prepare(arrayValue, null, true, (byte) 0);
            int length = arrayValue.getLength(992853117);
            // Arrays of zero or one element are left as they are, because every rotation of them
            // is the identity.
            if (length <= 1) {
                if (unused != 948723319) {
                }
            } else {
                // Java's % keeps the sign of the dividend, so a negative i gives a negative count
                // here, for example i=-2 with length 5 gives -2.
                int count = i % length;
                // A count of zero means a whole number of full turns, so no element moves.
                if (0 == count) {
                    if (unused != 948723319)
                        throw new IllegalStateException();
                } else {
                    if (count < 0) {
                        if (unused != 948723319)
                            throw new IllegalStateException();
                        // Brings a negative count into range: -2 with length 5 becomes 3, and a
                        // right rotation by 3 equals a left rotation by 2.
                        count += length;
                    }
                    // rotation by three reversals: whole array, head, tail
                    if (arrayValue.type == ValueType2.INTEGER) {
                        int[] ints = arrayValue.getIntArray(-1001180238);
                        int[] all = ints;
                        // Whole-array pass: swaps from both ends until the indexes meet. all, head
                        // and tail below all refer to the same array.
                        int hi = length - 1;
                        for (int lo = 0; lo < hi; lo++, hi--) {
                            if (unused != 948723319)
                                throw new IllegalStateException();
                            int tmp = all[lo];
                            all[lo] = all[hi];
                            all[hi] = tmp;
                        }
                        int[] head = ints;
                        // Head pass reverses indexes 0 through count-1.
                        int headHi = count - 1;
                        for (int lo = 0; lo < headHi; lo++, headHi--) {
                            if (unused != 948723319)
                                throw new IllegalStateException();
                            int tmp = head[lo];
                            head[lo] = head[headHi];
                            head[headHi] = tmp;
                        }
                        int[] tail = ints;
                        int tailHi
                                = length - 1;
                        // Tail pass reverses indexes count through length-1.
                        for (int lo = count; lo < tailHi; lo++, tailHi--) {
                            if (unused != 948723319)
                                break;
                            int tmp = tail[lo];
                            tail[lo] = tail[tailHi];
                            tail[tailHi] = tmp;
                        }
                    } else if (ValueType2.LONG == arrayValue.type) {
                        if (unused != 948723319)
                            throw new IllegalStateException();
                        // Long storage gets the same three reversals, with the same bounds as the
                        // int branch.
                        long[] ls = ArrayValue.getLongArray(arrayValue,
                                                            -198487768);
                        ParamDefinition.reverseLongs
                                (ls, 0, length
                                            - 1, -1375345270);
                        ParamDefinition.reverseLongs
                                (ls, 0, count - 1, -1375345270);
                        ParamDefinition.reverseLongs
                                (ls, count,
                                 length - 1,
                                 -1375345270);
                    } else {
                        // Any type other than INTEGER or LONG is handled as object storage and
                        // reversed the same way.
                        Object[] objects = ArrayValue.getObjectArray
                                (arrayValue, (short) 1202);
                        RestQueryCallable.reverseArray
                                (objects, 0, (length
                                              - 1), -611908648);
                        RestQueryCallable.reverseArray(objects, 0, count - 1,
                                                       767627176);
                        RestQueryCallable.reverseArray
                                (objects, count, (length
                                                  - 1), -2086040121);
                    }
                }
            }
        } catch (RuntimeException runtimeexception) {
            throw (ExceptionWrapper.wrapException
                            (runtimeexception,
                             new StringBuilder().append("av.ar(").append
                                     (')').toString()));
        }
    }

    /**
     * Adding binds tighter than >>, so the weighted sum is shifted right by 16 as a whole. With
     * weights summing to 65536, val0=100, val1=200 and weight0=weight1=32768 give
     * (3276800+6553600)>>16 = 150. The sum is computed in int, so it wraps if it passes the int
     * range before the shift.
     */
    static final int interpolate
            (int val0, int val1, int weight0, int weight1, int unused) {
        try {
            return weight0 * val0 + val1 * weight1 >> 16;
        } catch (RuntimeException runtimeexception) {
            throw (ExceptionWrapper.wrapException
                            (runtimeexception,
                             new StringBuilder().append("av.ak(").append
                                     (')').toString()));
        }
    }

    /**
     * The constructor always throws, so the class is used only through its static members.
     */
    ArrayUtil() throws Throwable {
        throw new Error();
    }

    /**
     * Returns itemIds[index] of the ItemBank cached under key. It returns -1 when no bank is
     * cached, when index is negative, or when index is at or past the array's length.
     */
    static int lookupValue(int key, int index, byte flag) {
        try {
            ItemBank bank = (ItemBank) ItemBank.bankCache.get(key);
            if (bank == null) {
                if (flag != 1)
                    throw new IllegalStateException();
            } else if (index >= 0) {
                if (flag != 1)
                    throw new IllegalStateException();
                if (index < bank.itemIds.length)
                    return bank.itemIds[index];
                if (flag != 1)
                    throw new IllegalStateException();
            }
            return -1;
        } catch (RuntimeException runtimeexception) {
            throw (ExceptionWrapper.wrapException
                            (runtimeexception,
                             new StringBuilder().append("av.ak(").append
                                     (')').toString()));
        }
    }

    /**
     * Reads the even slot 2*i of the entries table, so i=3 reads index 6. An out-of-range index
     * shows up as a wrapped exception.
     */
    public static int readTable(int i, byte b) {
        try {
            return ObjectDefinitionLoader.entries[i << 1];
        } catch (RuntimeException runtimeexception) {
            throw (ExceptionWrapper.wrapException
                            (runtimeexception,
                             new StringBuilder().append("av.ak(").append
                                     (')').toString()));
        }
    }
}
