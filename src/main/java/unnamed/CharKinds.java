/*
 * Static predicates over int values. isKindA and isKindB each accept exactly 10 through 17, and
 * isKindC, isKindD and isKindE each accept only 18. The KIND constants 13, 14 and 16 all fall in
 * the first range.
 */
package unnamed;

public class CharKinds {
    public static final int KIND_ONE = 13;

    public static final int KIND_TWO = 14;

    public static final int KIND_THREE = 16;

    /**
     * Throws on every call, so no instance can ever be created.
     */
    CharKinds() throws Throwable {
        throw new Error();
    }

    public static boolean isKindA(int codepoint) {
        return 10 == codepoint || 11 == codepoint || 12 == codepoint || 13 == codepoint || 14 == codepoint || 15 == codepoint || 16 == codepoint || 17 == codepoint;
    }

    public static boolean isKindB(int kind) {
        return 10 == kind
                ||
                11 == kind
                ||
                12 == kind
                ||
                13 == kind ||
                14 == kind ||
                15 == kind ||
                16 == kind ||
                17 == kind;
    }

    public static boolean isKindC(int kind) {
        return 18 == kind;
    }

    public static boolean isKindD(int kind) {
        return 18 == kind;
    }

    public static boolean isKindE(int kind) {
        return 18 == kind;
    }
}
