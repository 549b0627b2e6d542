/*
 * Decodes compressed sound effects in two stages. loadSetup parses the shared codebooks, floors,
 * residues, mappings and modes once into static fields. Then, for each sound, loadBytes records
 * where its packets begin, readHeader reads the trailer, and loadSound decodes packet by packet.
 * Each packet goes through decodePacket: it picks a mode, decodes the floor curve and the residue
 * spectrum, multiplies them, runs the inverse MDCT and applies the window. loadSound then
 * overlap-adds the blocks into 16-bit samples. The static setup is shared by every loader, while
 * each loader owns its bit reader and per-sound fields, so loadSetup must finish before any sound
 * is decoded.
 */
package unnamed;

/**
 * Decoder of codec-compressed sound effects (fileId 1): a mono transform codec laid out after the
 * Vorbis I specification (codebooks, floor type 1, residue as AudioChannel, windowed inverse
 * MDCT with overlap-add). The codebooks, floors, residues and modes are shared by every sound and
 * are read once with loadSetup; each sound holds only its audio packets.
 *
 * Layout of one sound: [int len][packets, len bytes][trailer]. loadBytes is given the array and
 * the packets' start; readHeader reads the trailer: sample rate, sample count, loop start and
 * loop end (ints), then a packet count and each packet's length (unsigned shorts).
 */
public class SoundLoader {
    static Codebook[] codebooks;
    static Floor[] floors;
    static AudioChannel[] residues;
    /** Per mapping: its floor and its residue. */
    static int[] mappingFloors;
    static int[] mappingResidues;
    /** Per mode: long block flag and mapping. */
    static boolean[] modeLongBlock;
    static int[] modeMappings;
    /**
     * Block sizes in samples, set by loadSetup; a 4-bit field of 8 gives 256.
     */
    static int shortBlock;
    static int longBlock;

    /**
     * One reader per loader, reused for every packet of its sound; loadSound repositions it at
     * each packet.
     */
    final BitUtil bits;
    byte[] data;
    int dataOffset;
    int sampleRate;
    int sampleCount;
    int loopStart;
    int loopEnd;
    int[] packetLengths;

    SoundLoader(BitUtil bits) {
        this.bits = bits;
    }

    /**
     * Reads the shared setup: the two block sizes (4-bit log2 each), then codebooks (count 8 bits
     * minus one), floors (6 bits), residues (6 bits), mappings (6 bits: floor and residue, 8 bits
     * each) and modes (6 bits: long-block flag bit and mapping 8 bits), each count less one.
     */
    static synchronized void loadSetup(byte[] setup) {
        // A fresh reader, so parsing the setup never disturbs a loader's packet reader.
        BitUtil reader = new BitUtil();
        reader.setBitData(setup, 0);
        shortBlock = 1 << reader.readBits(4, 0);
        longBlock = 1 << reader.readBits(4, 0);
        // Counts are stored minus one, so a field of 0 still means one entry.
        Codebook[] books = new Codebook[reader.readBits(8, 0) + 1];
        // The sections must be read in this order: each constructor consumes its own bits, and
        // reordering the loops would misread everything after.
        for (int i = 0; i < books.length; i++) {
            books[i] = new Codebook(reader);
        }
        Floor[] floorList = new Floor[reader.readBits(6, 0) + 1];
        for (int i = 0; i < floorList.length; i++) {
            floorList[i] = new Floor(reader);
        }
        AudioChannel[] residueList = new AudioChannel[reader.readBits(6, 0) + 1];
        for (int i = 0; i < residueList.length; i++) {
            residueList[i] = new AudioChannel(reader);
        }
        int mappings = reader.readBits(6, 0) + 1;
        mappingFloors = new int[mappings];
        mappingResidues = new int[mappings];
        for (int i = 0; i < mappings; i++) {
            mappingFloors[i] = reader.readBits(8, 0);
            mappingResidues[i] = reader.readBits(8, 0);
        }
        int modes = reader.readBits(6, 0) + 1;
        modeLongBlock = new boolean[modes];
        modeMappings = new int[modes];
        for (int i = 0; i < modes; i++) {
            modeLongBlock[i] = reader.readBit(0) != 0;
            modeMappings[i] = reader.readBits(8, 0);
        }
        // The codebooks are published last because loadSound treats a non-null codebooks array as
        // a finished setup.
        floors = floorList;
        residues = residueList;
        codebooks = books;
    }

    /** Remembers where the packets of the sound start. */
    void loadBytes(byte[] data, int offset, int guard) {
        this.data = data;
        // Only the reference and the start are kept; loadSound reads the bytes later, so the array
        // must not change before then.
        this.dataOffset = offset;
    }

    /** Reads the trailer (see the class comment). */
    void readHeader(ByteStream stream, int guard) {
        sampleRate = stream.readInt((byte) 0);
        sampleCount = stream.readInt((byte) 0);
        loopStart = stream.readInt((byte) 0);
        loopEnd = stream.readInt((byte) 0);
        // The first short sizes packetLengths, and each following short is one packet's length in
        // bytes.
        packetLengths = new int[stream.readShort(0)];
        for (int i = 0; i < packetLengths.length; i++) {
            packetLengths[i] = stream.readShort(0);
        }
    }

    static int readSampleRate(SoundLoader loader, int guard) {
        return loader.sampleRate;
    }

    int readLoopStart(int guard) {
        return loopStart;
    }

    int readLoopEnd(int guard) {
        return loopEnd;
    }

    /** Decodes every packet into 16-bit samples; null before the setup is loaded. */
    static SoundData loadSound(SoundLoader loader, int guard) {
        // Returns null, not an error, when the setup is missing or readHeader has not run.
        if (codebooks == null || loader.packetLengths == null) {
            return null;
        }
        // Sized from the header; samples past the last decoded packet stay zero.
        short[] samples = new short[loader.sampleCount];
        int written = 0;
        float[] previous = null;
        int position = loader.dataOffset;
        // Stops at whichever comes first, the end of the packets or sampleCount samples written,
        // so any extra decoded audio is dropped.
        for (int packet = 0; packet < loader.packetLengths.length && written < samples.length; packet++) {
            // Each packet starts from its own byte offset, so a packet that leaves bits unread
            // does not shift the next one.
            loader.bits.setBitData(loader.data, position);
            position += loader.packetLengths[packet];
            float[] block = decodePacket(loader.bits);
            // The first block only primes the overlap and yields no samples by itself.
            if (previous != null) {
                int previousSize = previous.length;
                int size = block.length;
                // blockStart places the new block in the previous block's index space. For two
                // 256-sample blocks, blockStart = 192 - 64 = 128 and count = 64 + 64 = 128, so t
                // runs from 128 to 255 and previous[t] is added to block[t - 128].
                int blockStart = previousSize * 3 / 4 - size / 4;
                int count = previousSize / 4 + size / 4;
                for (int i = 0; i < count && written < samples.length; i++) {
                    int t = previousSize / 2 + i;
                    // For a long block followed by a short one (2048, then 256), blockStart = 1536
                    // - 64 = 1472 and count = 576; t runs from 1024 to 1599, and the new block
                    // only adds from 1472 on, matching its shortened window.
                    float value = t < previousSize ? previous[t] : 0.0F;
                    if (t >= blockStart && t - blockStart < size) {
                        value += block[t - blockStart];
                    }
                    // Scaled to 16 bits and clamped, so 1.0 becomes 32768 and is held at 32767.
                    int sample = (int) (value * 32768.0F);
                    samples[written++] = (short) (sample > 32767 ? 32767 : sample < -32768 ? -32768 : sample);
                }
            }
            // The whole block is kept, but only its second half is used at the next overlap.
            previous = block;
        }
        // The loop points come from the header as given; backwards looping and the eight-bit flag
        // are always off for these sounds.
        return new SoundData(loader.sampleRate, samples, loader.loopStart, loader.loopEnd, false, false);
    }

    /** Decodes one audio packet into its windowed block of time samples. */
    static float[] decodePacket(BitUtil bits) {
        // The bit width follows the highest mode index, so it must match the mode count loadSetup
        // read.
        int mode = bits.readBits(Codebook.ilog(modeLongBlock.length - 1), 0);
        boolean isLong = modeLongBlock[mode];
        int size = isLong ? longBlock : shortBlock;
        // Short blocks read no neighbour flags; treating their neighbours as long leaves both
        // window sides at full length.
        boolean previousLong = true;
        boolean nextLong = true;
        if (isLong) {
            previousLong = bits.readBit(0) != 0;
            nextLong = bits.readBit(0) != 0;
        }
        int mapping = modeMappings[mode];
        // The spectrum has half as many coefficients as the block has samples.
        int half = size / 2;
        float[] curve = floors[mappingFloors[mapping]].decode(bits, half);
        float[] spectrum = new float[half];
        // Called even when curve is null, with that fact passed in as a flag.
        AudioChannel.decodeBlock(residues[mappingResidues[mapping]], spectrum, half, curve == null, bits, codebooks);
        // An unused floor gives a silent block of full size, which still takes part in the
        // overlap.
        if (curve == null) {
            return new float[size];
        }
        for (int i = 0; i < half; i++) {
            // The floor curve scales each residue coefficient into the final spectrum.
            spectrum[i] *= curve[i];
        }
        float[] block = inverseMdct(spectrum, size);
        // A side is shortened only on a long block whose neighbour on that side is short.
        applyWindow(block, size, isLong && !previousLong, isLong && !nextLong);
        return block;
    }

    /** y[n] = sum over k of X[k] cos(2 pi / N (n + 1/2 + N/4)(k + 1/2)). */
    static float[] inverseMdct(float[] spectrum, int size) {
        float[] out = new float[size];
        int half = size / 2;
        // Direct evaluation costs size * size / 2 multiply-adds; a 2048-sample block takes about
        // two million.
        for (int n = 0; n < size; n++) {
            double angle = 2.0 * Math.PI / size * (n + 0.5 + size / 4.0);
            // The cosine and sine of the angle step between successive k, used to rotate (c, s)
            // instead of calling cos for every term.
            double step = Math.cos(angle);
            double stepSin = Math.sin(angle);
            // Starts at k = 0, where the cosine argument is angle * (0 + 1/2).
            double c = Math.cos(angle * 0.5);
            double s = Math.sin(angle * 0.5);
            double sum = 0.0;
            for (int k = 0; k < half; k++) {
                sum += spectrum[k] * c;
                // By angle addition, cos(a(k + 3/2)) = cos(a(k + 1/2)) cos a - sin(a(k + 1/2)) sin
                // a; nextC holds the result so that s can still use the old c.
                double nextC = c * step - s * stepSin;
                s = s * step + c * stepSin;
                c = nextC;
            }
            out[n] = (float) sum;
        }
        return out;
    }

    /** The Vorbis power-sine window, with short-block slopes on a long block's side next to a short block. */
    static void applyWindow(float[] block, int size, boolean shortLeft, boolean shortRight) {
        // For size 2048 and shortBlock 256, a short left side starts at 512 - 64 = 448 and rises
        // over 128 samples to 576; a normal left side rises over samples 0 to 1023.
        int leftStart = shortLeft ? size / 4 - shortBlock / 4 : 0;
        int leftLength = shortLeft ? shortBlock / 2 : size / 2;
        // A short right side falls over samples 1472 to 1599, exactly where loadSound overlaps a
        // following short block; otherwise it falls over the whole second half.
        int rightStart = shortRight ? size * 3 / 4 - shortBlock / 4 : size / 2;
        int rightLength = shortRight ? shortBlock / 2 : size / 2;
        for (int i = 0; i < size; i++) {
            double w;
            // Outside the slopes, the outer parts are zeroed and the flat middle is kept
            // unchanged.
            if (i < leftStart) {
                w = 0.0;
            } else if (i < leftStart + leftLength) {
                // x goes from near 0 to near 1 across the slope, and sin(pi/2 * x * x) turns that
                // into the power-sine rise.
                double x = Math.sin((i - leftStart + 0.5) / leftLength * Math.PI / 2.0);
                w = Math.sin(Math.PI / 2.0 * x * x);
            } else if (i < rightStart) {
                w = 1.0;
            } else if (i < rightStart + rightLength) {
                // Adding pi/2 turns the inner sine into a cosine, so this slope mirrors the rising
                // one and falls to 0.
                double x = Math.sin((i - rightStart + 0.5) / rightLength * Math.PI / 2.0 + Math.PI / 2.0);
                w = Math.sin(Math.PI / 2.0 * x * x);
            } else {
                w = 0.0;
            }
            block[i] *= (float) w;
        }
    }

    /** A floor of type 1: a piecewise-linear curve in the dB domain through coded points. */
    static class Floor {
        /**
         * Indexed by multiplier - 1: multiplier 1 allows y values below 256 and multiplier 4 below
         * 64, so y times the multiplier stays near the 0 to 255 range of INVERSE_DB.
         */
        static final int[] RANGES = {256, 128, 86, 64};
        static final float[] INVERSE_DB = new float[256];

        static {
            for (int i = 0; i < 256; i++) {
                // A geometric table: entry 255 is 1.0, entry 0 is the base constant, and each step
                // up multiplies by the same ratio.
                INVERSE_DB[i] = (float) Math.pow(1.0649863e-07, (255 - i) / 255.0);
            }
        }

        int[] partitionClasses;
        int[] classDimensions;
        int[] classSubclasses;
        int[] classMasterbooks;
        int[][] subclassBooks;
        int multiplier;
        int[] xList;

        Floor(BitUtil bits) {
            // Up to 31 partitions, each naming one class of 4 bits.
            int partitions = bits.readBits(5, 0);
            partitionClasses = new int[partitions];
            int maxClass = -1;
            for (int i = 0; i < partitions; i++) {
                partitionClasses[i] = bits.readBits(4, 0);
                maxClass = Math.max(maxClass, partitionClasses[i]);
            }
            // The class arrays are sized by the highest class used, so class numbers below it are
            // read too, even if no partition names them.
            classDimensions = new int[maxClass + 1];
            classSubclasses = new int[maxClass + 1];
            classMasterbooks = new int[maxClass + 1];
            subclassBooks = new int[maxClass + 1][];
            for (int c = 0; c <= maxClass; c++) {
                classDimensions[c] = bits.readBits(3, 0) + 1;
                classSubclasses[c] = bits.readBits(2, 0);
                if (classSubclasses[c] != 0) {
                    // A masterbook exists only for classes with subclasses; for the others it
                    // stays 0 and is never read.
                    classMasterbooks[c] = bits.readBits(8, 0);
                }
                // Each class has 2^subclasses books. The stored byte is one more than the book
                // number, so 0 becomes -1, meaning no book.
                subclassBooks[c] = new int[1 << classSubclasses[c]];
                for (int j = 0; j < subclassBooks[c].length; j++) {
                    subclassBooks[c][j] = bits.readBits(8, 0) - 1;
                }
            }
            // The multiplier is 1 to 4 and selects the entry of RANGES.
            multiplier = bits.readBits(2, 0) + 1;
            int rangeBits = bits.readBits(4, 0);
            int count = 2;
            for (int i = 0; i < partitions; i++) {
                count += classDimensions[partitionClasses[i]];
            }
            // xList[0] stays 0 and xList[1] is the far end (rangeBits 7 puts it at 128); the rest
            // follow in partition order, one per class dimension.
            xList = new int[count];
            xList[1] = 1 << rangeBits;
            int index = 2;
            for (int i = 0; i < partitions; i++) {
                for (int j = 0; j < classDimensions[partitionClasses[i]]; j++) {
                    xList[index++] = bits.readBits(rangeBits, 0);
                }
            }
        }

        /** The curve over n values, or null when this channel is unused in the packet. */
        float[] decode(BitUtil bits, int n) {
            // A leading zero bit marks the floor unused, and nothing more is read.
            if (bits.readBit(0) == 0) {
                return null;
            }
            int range = RANGES[multiplier - 1];
            int count = xList.length;
            int[] y = new int[count];
            // The end points are read raw, with enough bits for range - 1; range 256 takes 8 bits.
            y[0] = bits.readBits(Codebook.ilog(range - 1), 0);
            y[1] = bits.readBits(Codebook.ilog(range - 1), 0);
            int offset = 2;
            for (int partition = 0; partition < partitionClasses.length; partition++) {
                int c = partitionClasses[partition];
                int subclassBits = classSubclasses[c];
                int mask = (1 << subclassBits) - 1;
                // One masterbook read packs every dimension's subclass choice, peeled off low bits
                // first.
                int value = subclassBits > 0 ? codebooks[classMasterbooks[c]].readIndex(bits) : 0;
                for (int j = 0; j < classDimensions[c]; j++) {
                    // With subclassBits 2 and value 13 (binary 1101), the first dimension uses
                    // subclass 1, value shifts to 3, and the second dimension uses subclass 3.
                    int book = subclassBooks[c][value & mask];
                    value >>= subclassBits;
                    // A missing book gives offset 0, so the point simply follows its prediction.
                    y[offset++] = book >= 0 ? codebooks[book].readIndex(bits) : 0;
                }
            }
            // amplitude synthesis: each point is coded relative to the line through its neighbours
            int[] finalY = new int[count];
            boolean[] used = new boolean[count];
            finalY[0] = y[0];
            finalY[1] = y[1];
            used[0] = used[1] = true;
            for (int i = 2; i < count; i++) {
                // low and high start at the two end points and narrow to the nearest earlier
                // points left and right of x[i].
                int low = 0;
                int high = 1;
                for (int j = 0; j < i; j++) {
                    if (xList[j] < xList[i] && xList[j] > xList[low]) {
                        low = j;
                    }
                    if (xList[j] > xList[i] && xList[j] < xList[high]) {
                        high = j;
                    }
                }
                int predicted = renderPoint(xList[low], finalY[low], xList[high], finalY[high], xList[i]);
                int value = y[i];
                int highRoom = range - predicted;
                int lowRoom = predicted;
                // room is twice the distance to the nearer bound: values below it zigzag around
                // the prediction, and larger values step away on the wider side.
                int room = (highRoom < lowRoom ? highRoom : lowRoom) * 2;
                if (value != 0) {
                    // A nonzero offset marks the point and both its neighbours as used, so they
                    // become line ends.
                    used[low] = used[high] = used[i] = true;
                    // With range 256 and predicted 100: highRoom is 156, lowRoom is 100 and room
                    // is 200, so a value of 250 gives 250 - 100 + 100 = 250.
                    if (value >= room) {
                        finalY[i] = highRoom > lowRoom ? value - lowRoom + predicted : predicted - value + highRoom - 1;
                    } else if ((value & 1) != 0) {
                        // Odd values go down: 3 gives 100 - 2 = 98.
                        finalY[i] = predicted - (value + 1) / 2;
                    } else {
                        // Even values go up: 4 gives 100 + 2 = 102.
                        finalY[i] = predicted + value / 2;
                    }
                } else {
                    // A zero offset takes the prediction and leaves the point unmarked, unless a
                    // later point marks it as a neighbour.
                    finalY[i] = predicted;
                }
            }
            Integer[] order = new Integer[count];
            for (int i = 0; i < count; i++) {
                order[i] = i;
            }
            // Points are decoded in stream order but drawn in x order; sorting indices keeps
            // finalY and used aligned. The sort is stable, so index 0 stays first even if another
            // x is 0.
            java.util.Arrays.sort(order, (a, b) -> Integer.compare(xList[a], xList[b]));
            float[] curve = new float[n];
            int lastX = 0;
            // Drawing starts at the x = 0 end point, scaled by the multiplier into the table's
            // range.
            int lastY = finalY[order[0]] * multiplier;
            for (int k = 1; k < count; k++) {
                int i = order[k];
                // Unused points are skipped, so the line runs straight between the used points on
                // either side.
                if (used[i]) {
                    int yValue = finalY[i] * multiplier;
                    // Each segment covers lastX up to but not including x, so every x is written
                    // once, and x values past n are cut off inside renderLine.
                    renderLine(lastX, lastY, xList[i], yValue, curve);
                    lastX = xList[i];
                    lastY = yValue;
                }
            }
            // Everything past the last used point holds its level; when that point's x is n or
            // more, this adds nothing.
            for (int x = lastX; x < n; x++) {
                // Clamping keeps the scaled y inside the table: with multiplier 3, y 85 gives 255,
                // and y 86 gives 258, clamped to 255.
                curve[x] = INVERSE_DB[Math.max(0, Math.min(255, lastY))];
            }
            return curve;
        }

        static int renderPoint(int x0, int y0, int x1, int y1, int x) {
            int dy = y1 - y0;
            int adx = x1 - x0;
            // Integer interpolation that truncates toward y0: from (0, 10) to (8, 2) at x = 3, err
            // = 8 * 3 = 24 and off = 3, giving 7.
            int err = Math.abs(dy) * (x - x0);
            // A zero-width span returns y0 instead of dividing by zero.
            int off = adx == 0 ? 0 : err / adx;
            return dy < 0 ? y0 - off : y0 + off;
        }

        static void renderLine(int x0, int y0, int x1, int y1, float[] curve) {
            // Stops at curve.length, so a segment reaching past n fills only what fits.
            for (int x = x0; x < x1 && x < curve.length; x++) {
                int y = renderPoint(x0, y0, x1, y1, x);
                curve[x] = INVERSE_DB[Math.max(0, Math.min(255, y))];
            }
        }
    }
}
