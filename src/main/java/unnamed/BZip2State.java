/*
 * Holds the mutable buffers and counters of one decoding state. The constructor only allocates
 * arrays, sized from the instance constants, and leaves every int counter at zero.
 */
package unnamed;

public final class BZip2State {

    int blockCount;

    final int BUFFER_SIZE = 4096;

    final int GROUP_SIZE = 16;

    byte[] blockBuffer;

    final int NUM_TABLES = 6;

    static int[] cftabShared;

    final int BLOCK_CAPACITY = 18002;

    byte[] seqToUnseq;

    byte[] blockBytes;

    int nMTF;

    int inputPos;

    int runCount;

    byte[] tempBytes;

    int currentPos;

    int bytesRead;

    int bitBuffer;

    byte lastByte;

    int bitCount;

    final int MAX_SELECTORS = 50;

    int nSelectors;

    final int MAX_CODE_LEN = 258;

    int lastIndex;

    int origPtr;

    int tPos;

    int[] byteCounts;

    byte[] selectorsMtf;

    int[] cumFreq;

    int numInUse;

    boolean[] inUse;

    int numSymbols;

    int[] groupInUse;

    byte[] mtfBuffer;

    int[][] codeLengths;

    byte[][] codeLengthsBytes;

    int[][] limitTables;

    int[][] baseTables;

    boolean[] inUseGroups;

    int[] permTableCounts;

    int nextOut;

    static final int MAX_GROUPS_COUNT = 5;

    /**
     * Sizes: 18002 for both block arrays and 4096 for mtfBuffer. The count tables take 256
     * entries, and cumFreq takes 257, one extra slot. The group tables take 16, and each per-table
     * array takes NUM_TABLES rows of 258. tempBytes, selectorsMtf and the static cftabShared are
     * not allocated here and stay null until assigned.
     */
    BZip2State() {
        blockBuffer = new byte[BLOCK_CAPACITY];
        blockBytes = new byte[BLOCK_CAPACITY];
        inputPos = 0;
        currentPos = 0;
        byteCounts = new int[256];
        cumFreq = new int[257];
        inUse = new boolean[256];
        inUseGroups = new boolean[16];
        seqToUnseq = new byte[256];
        mtfBuffer = new byte[BUFFER_SIZE];
        groupInUse = new int[16];
        codeLengthsBytes = new byte[NUM_TABLES][258];
        limitTables = new int[NUM_TABLES][258];
        baseTables = new int[NUM_TABLES][258];
        codeLengths = new int[NUM_TABLES][258];
        permTableCounts = new int[NUM_TABLES];
    }
}
