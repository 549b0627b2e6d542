/*
 * Turns a cache container into its raw bytes. decompress reads the header and copies stored data
 * directly, runs gzip through java.util.zip and runs bzip2 through bunzip. bunzip keeps every
 * table in one shared BZip2State and pulls bits and Huffman symbols through readBits and
 * readSymbol. Malformed lengths or streams throw RuntimeException.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

/**
 * Unpacks a container: one type byte (0 stored, 1 bzip2 without its "BZh" header, 2 gzip), the
 * packed length as an int, then for types 1 and 2 the unpacked length as an int, then the data.
 * Bytes after the data (a group's version trailer) are ignored.
 */
public final class Decompressor {
	/**
	 * There is one decoder state for all threads, and decompress locks on it because bunzip
	 * overwrites its tables and input position.
	 */
	static final BZip2State bzip2 = new BZip2State();

	Decompressor() {
	}

	public static byte[] decompress(byte[] data, int guard) {
		ByteStream stream = new ByteStream(data);
		int type = stream.readUByteRawAlt((byte) 0);
		int length = stream.readInt((byte) 0);
		// The length must fit after the 5 header bytes; a negative or oversized value throws
		// before anything is allocated.
		if (length < 0 || length > data.length - 5) {
			throw new RuntimeException();
		}

		if (type == 0) {
			byte[] out = new byte[length];
			System.arraycopy(data, 5, out, 0, length);
			return out;
		}

		// Only the compressed types carry this second int, which sizes the output, so their data
		// starts at offset 9.
		int size = stream.readInt((byte) 0);
		if (size < 0) {
			throw new RuntimeException();
		}

		byte[] out = new byte[size];
		if (type == 1) {
			synchronized (bzip2) {
				bunzip(bzip2, data, 9, length, out);
			}
		} else {
			// The gzip stream is bounded to the packed length; reading stops at size bytes or at
			// the end of the stream, and any bytes not filled stay zero.
			try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(data, 9, length))) {
				int done = 0;
				while (done < size) {
					int n = in.read(out, done, size - done);
					if (n < 0) {
						break;
					}
					done += n;
				}
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}

		return out;
	}

	/**
	 * Reads count bits, most significant first, refilling one byte at a time and feeding zeros
	 * past bytesRead. Example: byte 0xA5, then readBits(3) gives 0b101 = 5 with 5 bits left over.
	 */
	private static int readBits(BZip2State state, int count) {
		while (state.bitCount < count) {
			int next = state.inputPos < state.bytesRead ? state.tempBytes[state.inputPos] & 255 : 0;
			state.inputPos++;
			state.bitBuffer = state.bitBuffer << 8 | next;
			state.bitCount += 8;
		}

		state.bitCount -= count;
		return state.bitBuffer >> state.bitCount & (1 << count) - 1;
	}

	/**
	 * Canonical Huffman decode: it starts at the table's shortest length and adds one bit while
	 * the code exceeds that length's limit; more than 20 bits throws.
	 */
	private static int readSymbol(BZip2State state, int table, int minLength) {
		int[] limit = state.limitTables[table];
		int length = minLength;
		int code = readBits(state, length);
		while (code > limit[length]) {
			if (++length > 20) {
				throw new RuntimeException();
			}
			code = code << 1 | readBits(state, 1);
		}

		return state.codeLengths[table][code - state.baseTables[table][length]];
	}

	/**
	 * Decodes bzip2 blocks from in[offset..offset+length) into out until the end-of-stream mark
	 * or until out is full. The state's arrays hold the tables: blockBuffer the selectors,
	 * codeLengthsBytes the code lengths, limitTables/baseTables/codeLengths (the symbol order)
	 * the decode tables, permTableCounts the shortest code per table, byteCounts the symbol
	 * counts and cumFreq their running sums; cftabShared is the block's transform vector.
	 */
	static void bunzip(BZip2State state, byte[] in, int offset, int length, byte[] out) {
		state.tempBytes = in;
		state.inputPos = offset;
		state.bytesRead = offset + length;
		state.bitBuffer = 0;
		state.bitCount = 0;
		state.nextOut = 0;
		if (state.selectorsMtf == null) {
			state.selectorsMtf = state.blockBytes;
		}

		while (state.nextOut < out.length) {
			// Each 48-bit mark is told apart by its first byte alone, 0x17 for the bzip2
			// end-of-stream mark and 0x31 for a block header; the other five bytes are skipped.
			int first = readBits(state, 8);
			for (int i = 0; i < 5; i++) {
				readBits(state, 8);
			}

			if (first == 0x17) {
				break;
			}

			if (first != 0x31) {
				throw new RuntimeException();
			}

			// Two 16-bit reads skip the block CRC; a set randomised bit then throws.
			readBits(state, 16);
			readBits(state, 16);
			if (readBits(state, 1) != 0) {
				throw new RuntimeException();
			}

			state.origPtr = readBits(state, 24);
			state.numInUse = 0;
			// A 16-bit map marks which groups of 16 byte values occur, and each marked group has
			// its own map, so bit j of group 4 means byte 64 + j.
			int used = readBits(state, 16);
			for (int i = 0; i < 16; i++) {
				state.inUseGroups[i] = (used & 0x8000 >> i) != 0;
			}

			for (int i = 0; i < 256; i++) {
				state.inUse[i] = false;
			}

			for (int i = 0; i < 16; i++) {
				if (state.inUseGroups[i]) {
					int bits = readBits(state, 16);
					for (int j = 0; j < 16; j++) {
						if ((bits & 0x8000 >> j) != 0) {
							state.inUse[i * 16 + j] = true;
						}
					}
				}
			}

			for (int i = 0; i < 256; i++) {
				if (state.inUse[i]) {
					state.seqToUnseq[state.numInUse++] = (byte) i;
				}
			}

			// The alphabet is RUNA, RUNB, numInUse - 1 move-to-front positions and end-of-block,
			// which makes numInUse + 2 symbols.
			int symbols = state.numInUse + 2;
			state.numSymbols = symbols;
			int tables = readBits(state, 3);
			state.nSelectors = readBits(state, 15);
			if (tables < 2 || tables > 6 || state.nSelectors < 1 || state.nSelectors > 18002) {
				throw new RuntimeException();
			}

			// Each selector is a unary run of 1 bits, move-to-front decoded below into the table
			// used for its 50 symbols.
			for (int i = 0; i < state.nSelectors; i++) {
				int j = 0;
				while (readBits(state, 1) != 0) {
					if (++j >= tables) {
						throw new RuntimeException();
					}
				}
				state.selectorsMtf[i] = (byte) j;
			}

			byte[] order = new byte[tables];
			for (int i = 0; i < tables; i++) {
				order[i] = (byte) i;
			}

			for (int i = 0; i < state.nSelectors; i++) {
				int position = state.selectorsMtf[i];
				byte table = order[position];
				for (; position > 0; position--) {
					order[position] = order[position - 1];
				}
				order[0] = table;
				state.blockBuffer[i] = table;
			}

			for (int t = 0; t < tables; t++) {
				byte[] lengths = state.codeLengthsBytes[t];
				// Each symbol starts from the previous length: while a 1 bit comes, the next bit
				// adds 1 on 0 or subtracts 1 on 1. Start 5 followed by 1 0 1 0 0 gives 7.
				int current = readBits(state, 5);
				for (int i = 0; i < symbols; i++) {
					while (true) {
						if (current < 1 || current > 20) {
							throw new RuntimeException();
						}
						if (readBits(state, 1) == 0) {
							break;
						}
						current += readBits(state, 1) == 0 ? 1 : -1;
					}
					lengths[i] = (byte) current;
				}

				int min = 32;
				int max = 0;
				for (int i = 0; i < symbols; i++) {
					min = Math.min(min, lengths[i]);
					max = Math.max(max, lengths[i]);
				}

				int[] limit = state.limitTables[t];
				int[] base = state.baseTables[t];
				int[] perm = state.codeLengths[t];
				// perm lists symbols by length, then by symbol value, which is the canonical order
				// that readSymbol indexes.
				int next = 0;
				for (int len = min; len <= max; len++) {
					for (int i = 0; i < symbols; i++) {
						if (lengths[i] == len) {
							perm[next++] = i;
						}
					}
				}

				for (int i = 0; i < 23; i++) {
					base[i] = 0;
					limit[i] = 0;
				}

				for (int i = 0; i < symbols; i++) {
					base[lengths[i] + 1]++;
				}

				for (int i = 1; i < 23; i++) {
					base[i] += base[i - 1];
				}

				// limit[len] becomes the largest code of each length, and base becomes an offset
				// so that code - base[len] indexes perm. Lengths 1, 2, 2 give limits 0 and 3 and
				// base[2] = 1, so codes 0, 2, 3 decode to symbols 0, 1, 2.
				int code = 0;
				for (int len = min; len <= max; len++) {
					code += base[len + 1] - base[len];
					limit[len] = code - 1;
					code <<= 1;
				}

				for (int len = min + 1; len <= max; len++) {
					base[len] = (limit[len - 1] + 1 << 1) - base[len];
				}

				state.permTableCounts[t] = min;
			}

			// Symbols: run lengths (RUNA 0, RUNB 1) of the front byte, move-to-front indices, and
			// the end-of-block mark.
			int end = state.numInUse + 1;
			byte[] front = new byte[256];
			for (int i = 0; i < 256; i++) {
				front[i] = (byte) i;
				state.byteCounts[i] = 0;
			}

			// Allocated once and shared by every call; 900000 entries covers the largest bzip2
			// block.
			if (BZip2State.cftabShared == null) {
				BZip2State.cftabShared = new int[900000];
			}

			int[] tt = BZip2State.cftabShared;
			int count = 0;
			int group = -1;
			int left = 0;
			int table = 0;
			int run = -1;
			int step = 1;
			while (true) {
				// Every 50 symbols the next selector picks the Huffman table.
				if (left == 0) {
					if (++group >= state.nSelectors) {
						throw new RuntimeException();
					}
					left = 50;
					table = state.blockBuffer[group];
				}

				left--;
				int symbol = readSymbol(state, table, state.permTableCounts[table]);
				// RUNA adds step and RUNB adds twice step, with step doubling each time, so RUNB
				// then RUNA gives 2 + 2 = 4 copies.
				if (symbol <= 1) {
					if (run < 0) {
						run = 0;
						step = 1;
					}
					run += symbol == 0 ? step : step << 1;
					step <<= 1;
					if (run > tt.length) {
						throw new RuntimeException();
					}
					continue;
				}

				// A finished run is written as copies of the byte at the front of the
				// move-to-front list, before the current symbol is handled.
				if (run >= 0) {
					int value = state.seqToUnseq[front[0] & 255] & 255;
					state.byteCounts[value] += run;
					if (count + run > tt.length) {
						throw new RuntimeException();
					}
					while (run-- > 0) {
						tt[count++] = value;
					}
					run = -1;
				}

				if (symbol == end) {
					break;
				}

				// A symbol n of 2 or more stands for move-to-front position n - 1; that byte moves
				// to the front and is emitted.
				int position = symbol - 1;
				byte moved = front[position];
				for (; position > 0; position--) {
					front[position] = front[position - 1];
				}
				front[0] = moved;
				int value = state.seqToUnseq[moved & 255] & 255;
				state.byteCounts[value]++;
				if (count >= tt.length) {
					throw new RuntimeException();
				}
				tt[count++] = value;
			}

			if (state.origPtr < 0 || state.origPtr >= count) {
				throw new RuntimeException();
			}

			// Inverse transform: link each position to the next one in the original order.
			state.cumFreq[0] = 0;
			// cumFreq[v] becomes the first index of byte v in sorted order; the loop below puts
			// each position in the upper 24 bits while the low 8 bits keep the byte.
			for (int i = 1; i <= 256; i++) {
				state.cumFreq[i] = state.cumFreq[i - 1] + state.byteCounts[i - 1];
			}

			for (int i = 0; i < count; i++) {
				int value = tt[i] & 255;
				tt[state.cumFreq[value]++] |= i << 8;
			}

			// Output, undoing the first run-length stage: after four equal bytes comes a count of
			// further copies.
			int position = tt[state.origPtr] >> 8;
			int last = -1;
			int same = 0;
			for (int i = 0; i < count && state.nextOut < out.length; i++) {
				position = tt[position];
				int value = position & 255;
				position >>= 8;
				// After four equal bytes the next value is a repeat count, so A A A A 3 becomes
				// seven A's.
				if (same == 4) {
					for (int k = 0; k < value && state.nextOut < out.length; k++) {
						out[state.nextOut++] = (byte) last;
					}
					same = 0;
					continue;
				}

				if (value == last) {
					same++;
				} else {
					last = value;
					same = 1;
				}
				out[state.nextOut++] = (byte) value;
			}
		}

		state.tempBytes = null;
	}

	/** Set while the decompressor serves a request; lastActive (stored times 3147440556464073111L) is the time of its last use. */
	boolean active;
	long lastActive;

	/** Stops serving (EnvelopeSampler.expireIfIdle closes one idle for a minute). */
	void close(byte guard) {
		active = false;
	}
}
