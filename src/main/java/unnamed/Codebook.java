/*
 * Reads one Vorbis codebook from a bit reader, then decodes entries from later bits. The
 * constructor reads the code lengths, builds a binary tree from them with buildTree, and can
 * expand the vector lookup into one float vector per entry. readIndex walks that tree one bit at a
 * time, and decodeVector maps the entry found to its vector. The tree has to exist before any
 * read, and the constructor builds it.
 */
package unnamed;

/**
 * A codec codebook, laid out as in the Vorbis I specification: entry count and vector dimension,
 * a prefix code given by each entry's code length, and optionally a vector lookup (type 1 lattice
 * or type 2 list) mapping an entry to dimension floats.
 */
public class Codebook {
    int dimension;
    /** Number of entries. */
    int length;
    /** Code tree: node i's children at 2i and 2i+1; a negative value -(entry + 1) is a leaf, 0 a missing branch. */
    int[] tree;
    /** The vector of each entry (null without a lookup). */
    float[][] vectors;

    /** Reads one codebook from the setup. */
    Codebook(BitUtil bits) {
        dimension = bits.readBits(16, 0);
        length = bits.readBits(24, 0);
        int[] lengths = new int[length];
        // In the unordered form each entry has its own length, and in sparse form a flag comes
        // first; an entry whose flag is 0 keeps length 0 and gets no code.
        if (bits.readBit(0) == 0) {
            boolean sparse = bits.readBit(0) != 0;
            for (int i = 0; i < length; i++) {
                if (!sparse || bits.readBit(0) != 0) {
                    // Five bits plus one give lengths from 1 to 32.
                    lengths[i] = bits.readBits(5, 0) + 1;
                }
            }
        } else {
            // In the ordered form, lengths rise from this start by one per run. Each run's count
            // takes as many bits as the entries left need; with 8 entries left, ilog(8) gives 4
            // bits.
            int current = bits.readBits(5, 0) + 1;
            for (int entry = 0; entry < length; current++) {
                int count = bits.readBits(ilog(length - entry), 0);
                // The entry < length test stops a count that runs past the table.
                for (int i = 0; i < count && entry < length; i++) {
                    lengths[entry++] = current;
                }
            }
        }
        buildTree(lengths);
        int lookupType = bits.readBits(4, 0);
        if (lookupType == 1 || lookupType == 2) {
            float minimum = unpackFloat(bits.readBits(32, 0));
            float delta = unpackFloat(bits.readBits(32, 0));
            int valueBits = bits.readBits(4, 0) + 1;
            boolean sequence = bits.readBit(0) != 0;
            // Type 1 keeps a lattice of lookup1Values values shared by every dimension; type 2
            // keeps one value per entry and dimension.
            int values = lookupType == 1 ? lookup1Values(length, dimension) : length * dimension;
            int[] multiplicands = new int[values];
            for (int i = 0; i < values; i++) {
                multiplicands[i] = bits.readBits(valueBits, 0);
            }
            vectors = new float[length][dimension];
            for (int entry = 0; entry < length; entry++) {
                float last = 0.0F;
                int divisor = 1;
                for (int d = 0; d < dimension; d++) {
                    // Type 1 takes digit d of the entry in base values. With values 3 and entry 5,
                    // d=0 gives 5%3=2 and d=1 gives 5/3%3=1.
                    int index = lookupType == 1 ? entry / divisor % values : entry * dimension + d;
                    float value = multiplicands[index] * delta + minimum + last;
                    // With the sequence flag set, each value adds onto the one before, so the
                    // vector is a running sum.
                    if (sequence) {
                        last = value;
                    }
                    vectors[entry][d] = value;
                    divisor *= values;
                }
            }
        }
    }

    static int ilog(int value) {
        // Gives the number of significant bits: ilog(0) is 0, ilog(1) is 1 and ilog(8) is 4.
        return 32 - Integer.numberOfLeadingZeros(value);
    }

    /** The specification's 32-bit float packing: 21-bit mantissa, sign, 10-bit exponent biased by 788. */
    static float unpackFloat(int packed) {
        // For example, mantissa 3 with exponent 788 gives 3 times 2 to the 0, which is 3.0.
        int mantissa = packed & 0x1fffff;
        int exponent = (packed & 0x7fe00000) >>> 21;
        if (packed < 0) {
            mantissa = -mantissa;
        }
        return (float) (mantissa * Math.pow(2.0, exponent - 788));
    }

    /** The greatest r with r^dimension <= entries. */
    static int lookup1Values(int entries, int dimension) {
        int r = (int) Math.floor(Math.pow(entries, 1.0 / dimension));
        // The floor of the power can land one off through rounding, and these two loops correct
        // it; 81 entries with dimension 4 give 3, since 3^4 is 81 and 4^4 is 256.
        while (Math.pow(r + 1, dimension) <= entries) {
            r++;
        }
        while (r > 0 && Math.pow(r, dimension) > entries) {
            r--;
        }
        return r;
    }

    /** Gives each used entry, in order, the lowest free code of its length, and builds the tree. */
    void buildTree(int[] lengths) {
        // next[i] holds the lowest unused code of length i. Assigning a code advances it, and
        // longer lengths that were built on the taken code are moved past it.
        long[] next = new long[33];
        long[] codes = new long[lengths.length];
        int nodes = 1;
        // Entries take codes in entry order. Lengths 1, 2, 2 get the codes 0, 10 and 11: after
        // code 0, next[2] is moved up to 10, and taking 10 leaves 11.
        for (int entry = 0; entry < lengths.length; entry++) {
            int len = lengths[entry];
            if (len == 0) {
                continue;
            }
            long code = next[len];
            codes[entry] = code;
            nodes += len;
            for (int i = len; i > 0; i--) {
                if ((next[i] & 1) != 0) {
                    next[i] = i == 1 ? next[1] + 1 : next[i - 1] << 1;
                    break;
                }
                next[i]++;
            }
            for (int i = len + 1; i < 33; i++) {
                if (next[i] >>> 1 != code) {
                    break;
                }
                code = next[i];
                next[i] = next[i - 1] << 1;
            }
        }
        // nodes bounds the number of internal nodes, because each entry adds at most len of them;
        // each node has two slots.
        tree = new int[nodes * 2];
        int used = 1;
        for (int entry = 0; entry < lengths.length; entry++) {
            int len = lengths[entry];
            if (len == 0) {
                continue;
            }
            int node = 0;
            for (int i = len - 1; i >= 0; i--) {
                // Walks from the top bit of the code down, creating a node wherever the slot is
                // empty, and writes the leaf at the last bit.
                int slot = node * 2 + (int) (codes[entry] >>> i & 1);
                if (i == 0) {
                    // A leaf stores -(entry + 1), so entry 0 becomes -1 and cannot be confused
                    // with 0, which marks a missing branch.
                    tree[slot] = -(entry + 1);
                } else {
                    if (tree[slot] <= 0) {
                        // Node 0 is the root, so a child index is never 0, and 0 can mean that no
                        // branch exists.
                        tree[slot] = used++;
                    }
                    node = tree[slot];
                }
            }
        }
    }

    /** Reads one entry number; -1 on a code with no entry. */
    int readIndex(BitUtil bits) {
        int node = 0;
        for (;;) {
            // Each step uses one bit: 0 goes to slot 2n and 1 to slot 2n+1.
            int child = tree[node * 2 + bits.readBit(0)];
            if (child < 0) {
                return -child - 1;
            }
            if (child == 0) {
                // A 0 child means the bits read so far match no code, which can happen in a tree
                // that is not full.
                return -1;
            }
            node = child;
        }
    }

    int readIndexAlt(BitUtil bits) {
        return readIndex(bits);
    }

    /** Reads one entry and gives its vector (zeros for a bad code). */
    float[] decodeVector(BitUtil bits) {
        int entry = readIndex(bits);
        // A bad code gets a fresh array of zeros; a valid entry returns the stored vector itself,
        // so writing into it changes the codebook.
        return entry < 0 ? new float[dimension] : vectors[entry];
    }

    float[] decodeVectorAlt(BitUtil bits) {
        return decodeVector(bits);
    }
}
