/*
 * Decodes a block of values that is split into fixed-size partitions. The constructor reads a
 * header from a BitUtil: layout mode, start and end positions, partition size, class count, class
 * codebook, and a codebook id for each class and pass. decodeInto and decodeBlock zero the output.
 * On the first of eight passes they read packed class numbers for groups of partitions; on every
 * pass they add vectors from the codebook that the partition's class maps to. Mode 0 spreads each
 * vector across its partition with a stride, while other modes write vectors one after another.
 * Small static helpers for focus events, header comparison, font state and packet forwarding also
 * live here.
 */
package unnamed;

import java.awt.event.FocusEvent;

public class AudioChannel {
    /**
     * Exclusive end of the decoded range; together with start it fixes how many partitions there
     * are.
     */
    int end;

    /**
     * Output index where the first partition begins.
     */
    int start;

    /**
     * Codebook id for each class and pass, stored at class*8+pass; -1 means that pass adds nothing
     * for that class.
     */
    int[] mapping;

    /**
     * 0 selects the strided layout; any other value selects the consecutive layout.
     */
    int mode;

    /**
     * Number of classes, 1 to 64 because it is read as six bits plus one. It is also the base in
     * which class numbers are packed into one class-codebook index.
     */
    int count;

    /**
     * Index of the codebook whose entries encode the packed class numbers.
     */
    int channel;

    /**
     * Partition size in output values; at least 1 because it is read as bits plus one.
     */
    int step;

    public static void dispatchFocusLost(ClientVars vars, FocusEvent event) {
        if (vars == null) {
            vars.onFocusEvent(event);
        }
    }

    /**
     * For a non-null channel, runs the same steps as decodeInto using that channel's header
     * fields.
     */
    public static void decodeBlock(AudioChannel audioChannel, float[] output,
            int element_count, boolean is_empty, BitUtil bits,
            Codebook[] codebooks) {
        if (audioChannel == null) {
            audioChannel.decodeIntoAlt(output, element_count, is_empty, bits,
                                       codebooks);
        } else {
            // The output is cleared first because the passes below accumulate with +=.
            // element_count bounds only this clearing, not the writes.
            for (int i = 0; i < element_count; i++)
                output[i] = 0.0F;
            // An empty block leaves the output all zero.
            if (!is_empty) {
                int dimension = codebooks[audioChannel.channel].dimension;
                // Integer division drops any tail shorter than step. For example, start 0, end 100
                // and step 16 give 6 partitions and leave 4 values untouched.
                int partitions = (audioChannel.end - audioChannel.start) / audioChannel.step;
                int[] classes = new int[partitions];
                // There are eight passes, one for each of a class's eight mapping slots. Class
                // numbers are read only on pass 0 and reused by later passes.
                for (int pass = 0; pass < 8; pass++) {
                    int partition = 0;
                    while (partition < partitions) {
                        if (pass == 0) {
                            // unpack the class numbers of the next partitions
                            int index = (codebooks[audioChannel.channel]
                                            .readIndex(bits));
                            // One index packs dimension class numbers in base count, most
                            // significant first. With count 3 and dimension 2, index 7 gives class
                            // 2 for this partition and 1 for the next, since 7 = 2*3 + 1. Numbers
                            // for partitions past the end are still divided out but not stored.
                            for (int k = dimension - 1; k >= 0; k--) {
                                if (partition + k < partitions)
                                    classes[partition + k] = index % audioChannel.count;
                                index /= audioChannel.count;
                            }
                        }
                        // One class index covers dimension partitions, so this loop moves
                        // partition forward by up to that many and stops at the last one.
                        for (int k = 0; k < dimension; k++) {
                            int classId = classes[partition];
                            // A negative id means this class skips the current pass.
                            int bookId = audioChannel.mapping[classId * 8 + pass];
                            if (bookId >= 0) {
                                int offset = audioChannel.start + partition * audioChannel.step;
                                Codebook book = codebooks[bookId];
                                // Strided layout: the partition is split into stride = step /
                                // dimension columns, and component d of vector j lands at offset +
                                // j + d*stride. With step 8 and dimension 2, stride is 4 and the
                                // first vector fills offset+0 and offset+4.
                                if (0 == audioChannel.mode) {
                                    int stride = (audioChannel.step
                                                / book.dimension);
                                    for (int j = 0; j < stride; j++) {
                                        float[] vector = (book
                                                              .decodeVector
                                                                  (bits));
                                        for (int d = 0;
                                             d < (book
                                                          .dimension);
                                             d++)
                                            output[offset + j + d * stride]
                                                += vector[d];
                                    }
                                } else {
                                    // Consecutive layout: vectors are placed end to end until step
                                    // values are written. pos advances inside the inner loop, so
                                    // if dimension does not divide step, the last vector runs past
                                    // step values.
                                    for (int pos = 0; pos < audioChannel.step;) {
                                        float[] vector = (book
                                                              .decodeVector
                                                                  (bits));
                                        for (int d = 0;
                                             d < (book
                                                          .dimension);
                                             d++) {
                                            output[offset + pos] += vector[d];
                                            pos++;
                                        }
                                    }
                                }
                            }
                            partition++;
                            if (partition >= partitions)
                                break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Each field is multiplied by the same odd constant on both sides. Multiplying by an odd
     * number is one-to-one on ints, so the result is true exactly when x, y, z and level all
     * match.
     */
    public static boolean sameKey(Header a, Header b) {
        return (a.x * -889401323 == b.x * -889401323
                && (b.y * 285569539 == a.y * 285569539)
                && (-764828807 * b.z == -764828807 * a.z) && ((-1091125853
                                                                * a.level) == (-1091125853
                                                                               * b.level)));
    }

    /**
     * For non-null metrics, sets the shared static FontMetrics state: both last values to -1, both
     * starts to i, both ends to mask_value, scale to 256, and offset and flags to 0.
     */
    public static void resetState
            (FontMetrics metrics, int i, int mask_value) {
        if (metrics == null)
            metrics.resetAll(i, i);
        else {
            FontMetrics.lastValue = -1;
            FontMetrics.lastValueAlt = -1;
            FontMetrics.end = mask_value;
            FontMetrics.endAlt = mask_value;
            FontMetrics.start = i;
            FontMetrics.startAlt = i;
            FontMetrics.scale = 256;
            FontMetrics.offset = 0;
            FontMetrics.flags = 0;
        }
    }

    public static void forwardPacket
            (Actor actor, int priority, BitPacketBuffer buffer) {
        actor.packets.forward(priority, buffer, (byte) -51);
    }

    /**
     * Reads this channel's own header fields. The codebooks array must cover channel and every
     * non-negative id in mapping, and the output must be at least start + partitions*step long.
     */
    void decodeInto
            (float[] output, int element_count, boolean is_empty, BitUtil bits,
             Codebook[] codebooks) {
        for (int i = 0; i < element_count; i++)
            output[i] = 0.0F;
        if (!is_empty) {
            int dimension = codebooks[channel].dimension;
            // For example, start 32, end 288 and step 32 give 8 partitions.
            int partitions = (end - start) / step;
            int[] classes = new int[partitions];
            for (int pass = 0; pass < 8; pass++) {
                int partition = 0;
                while (partition < partitions) {
                    if (pass == 0) {
                        int index = (codebooks[channel].readIndex(bits));
                        for (int k = dimension - 1; k >= 0; k--) {
                            if (partition + k < partitions)
                                classes[partition + k] = index % count;
                            index /= count;
                        }
                    }
                    for (int k = 0; k < dimension; k++) {
                        int classId = classes[partition];
                        int bookId = mapping[classId * 8 + pass];
                        if (bookId >= 0) {
                            int offset = start + partition * step;
                            Codebook book = codebooks[bookId];
                            if (0 == mode) {
                                int stride
                                        = step / book.dimension;
                                for (int j = 0; j < stride; j++) {
                                    float[] vector
                                            = (book.decodeVector
                                                   (bits));
                                    for (int d = 0;
                                         d < (book
                                                      .dimension);
                                         d++)
                                        output[offset + j + d * stride]
                                            += vector[d];
                                }
                            } else {
                                for (int pos = 0; pos < step;) {
                                    float[] vector
                                            = (book.decodeVector
                                                   (bits));
                                    for (int d = 0;
                                         d < (book.dimension);
                                         d++) {
                                        output[offset + pos] += vector[d];
                                        pos++;
                                    }
                                }
                            }
                        }
                        partition++;
                        if (partition >= partitions)
                            break;
                    }
                }
            }
        }
    }

    /**
     * Reads the header fields in the order the stream stores them: mode in 16 bits; start, end and
     * step-1 in 24 bits each; count-1 in 6 bits; the class codebook in 8 bits; then per-class pass
     * bitmaps and book ids.
     */
    AudioChannel(BitUtil bits) {
        mode = bits.readBits(16, 1088262844);
        start = bits.readBits(24, -1291668627);
        end = bits.readBits(24, 179027089);
        step = bits.readBits(24, -459635914) + 1;
        count = bits.readBits(6, -1828055687) + 1;
        channel = bits.readBits(8, 697669982);
        int[] is = new int[count];
        for (int i = 0; i < count; i++) {
            int high = 0;
            // Each class's pass bitmap is 3 low bits, plus 5 high bits when the following flag bit
            // is set. Low 5 with high 1 gives 13 (binary 1101), which enables passes 0, 2 and 3.
            int low = bits.readBits(3, -1381858557);
            boolean bool = (bits.readBit(1743885296) != 0);
            if (bool)
                high = bits.readBits(5, -1203332422);
            is[i] = high << 3 | low;
        }
        // one book id per class and pass, -1 where the pass bit is clear
        mapping = new int[count * 8];
        // Bit i&7 of class i>>3's bitmap decides whether an 8-bit id is read; for example, i=10
        // tests bit 2 of class 1.
        for (int i = 0; i < count * 8; i++)
            mapping[i] = ((0 != (is[i >> 3] & 1 << (i & 7)))
                          ? bits.readBits(8, 1102130890) : -1);
    }

    /**
     * Keeps the same pass and partition structure as decodeInto, but takes its sizes, class
     * codebook and layout selector from other fields. It uses readIndexAlt and decodeVectorAlt.
     */
    void decodeIntoAlt
            (float[] output, int element_count, boolean is_empty, BitUtil bits,
             Codebook[] codebooks) {
        for (int i = 0; i < element_count; i++)
            output[i] = 0.0F;
        if (!is_empty) {
            int dimension = codebooks[step].dimension;
            int partitions = (step - end) / mode;
            int[] classes = new int[partitions];
            for (int pass = 0; pass < 8; pass++) {
                int partition = 0;
                while (partition < partitions) {
                    if (pass == 0) {
                        int index = (codebooks[start]
                                         .readIndexAlt(bits));
                        for (int k = dimension - 1; k >= 0; k--) {
                            if (partition + k < partitions)
                                classes[partition + k] = index % step;
                            index /= step;
                        }
                    }
                    for (int k = 0; k < dimension; k++) {
                        int classId = classes[partition];
                        int bookId = mapping[classId * 8 + pass];
                        if (bookId >= 0) {
                            int offset = mode + partition * step;
                            Codebook book = codebooks[bookId];
                            if (0 == channel) {
                                int stride = end / book.dimension;
                                for (int j = 0; j < stride; j++) {
                                    float[] vector
                                            = (book.decodeVector
                                                   (bits));
                                    for (int d = 0;
                                         d < book.length;
                                         d++)
                                        output[offset + j + d * stride]
                                            += vector[d];
                                }
                            } else {
                                for (int pos = 0; pos < start;) {
                                    float[] vector
                                            = (book
                                                   .decodeVectorAlt
                                                   (bits));
                                    for (int d = 0;
                                         d < book.dimension;
                                         d++) {
                                        output[offset + pos] += vector[d];
                                        pos++;
                                    }
                                }
                            }
                        }
                        partition++;
                        if (partition >= partitions)
                            break;
                    }
                }
            }
        }
    }

}
