package unnamed;

import java.math.BigInteger;

public class ByteStream extends SceneEntity {

    public byte[] buffer;
    static int[] crc32Table;
    public static long[] crc64Table = new long[256];
    public int offset;

    public static int readSmartOrNegStatic(ByteStream stream) {
        if (stream.buffer[-661977895 * stream.offset] < 0) {
            return stream.readInt((byte) -74) & 0x7fffffff;
        }
        int result = stream.readShort(2047849987);
        if (32767 == result) {
            return -1;
        }
        return result;
    }

    public int readSmartMinusOne(int mask) {
        try {
            if ((this.buffer[this.offset * -661977895] & 0xFF) < 128) {
                return readUByteRawAlt((byte) -34) - 1;
            }
            return readShort(742299727) - 32769;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.dt(" + ')');
        }
    }

    public String readCString(int mask) {
        try {
            if (0 != this.buffer[(this.offset += 228932457) * -661977895 - 1]) {
                if (mask >= -106981642) {
                    throw new IllegalStateException();
                }
                throw new IllegalStateException("");
            }
            int start = -661977895 * this.offset;
            while (this.buffer[(this.offset += 228932457) * -661977895 - 1] != 0) {
                if (mask >= -106981642) {
                    throw new IllegalStateException();
                }
            }
            int length = (this.offset * -661977895) - start - 1;
            if (0 == length) {
                if (mask >= -106981642) {
                    throw new IllegalStateException();
                }
                return "";
            }
            return Utf8Codec.decode(this.buffer, start, length, -317241110);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.cl(" + ')');
        }
    }

    public void writeMedium(int value) {
        this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) (value >> 16);
        this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) (value >> 8);
        this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) (value >> 0);
    }

    @Override
    void release() {
        if (null != this.buffer) {
            BufferPool.recycle(this.buffer, (short) -29964);
        }
        this.buffer = null;
    }

    void releaseChecked(int length) {
        try {
            if (null != this.buffer) {
                if (length != -1569172296) {
                    throw new IllegalStateException();
                }
                BufferPool.recycle(this.buffer, (short) -15237);
            }
            this.buffer = null;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.ak(" + ')');
        }
    }

    public static String readCStringStatic(ByteStream stream) {
        if (null == stream) {
            stream.readStringG();
        }
        int start = -661977895 * stream.offset;
        while (stream.buffer[(stream.offset += 290315506) * 1105359937 - 1] != 0) {
        }
        int length = (-194693703 * stream.offset) - start - 1;
        if (0 == length) {
            return "";
        }
        return Utf8Codec.decode(stream.buffer, start, length, -1891792702);
    }

    public void readBytesChecked(byte[] dest, int destPos, int length, byte mode) {
        try {
            for (int i = destPos; i < destPos + length; i++) {
                if (mode != 8) {
                    throw new IllegalStateException();
                }
                dest[i] = this.buffer[(this.offset += 228932457) * -661977895 - 1];
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.dh(" + ')');
        }
    }

    public static void writeVarIntStatic(ByteStream stream, int value) {
        if (null == stream) {
            stream.readMediumNeg();
        }
        if (0 != (value & -128)) {
            if (0 != (value & -16384)) {
                if ((value & -2097152) != 0) {
                    if ((value & (-268435456)) != 0) {
                        stream.writeByte((value >>> 28) | 128, -338350191);
                    }
                    stream.writeByte((value >>> 21) | 128, 61243802);
                }
                stream.writeByte((value >>> 14) | 128, -1124244264);
            }
            stream.writeByte((value >>> 7) | 128, -768711482);
        }
        stream.writeByte(value & 127, -1119727784);
    }

    public int readBigSmart() {
        return readBigSmartStatic(this, (byte) -41);
    }

    void releaseAlt() {
        if (null != this.buffer) {
            BufferPool.recycle(this.buffer, (short) -11146);
        }
        this.buffer = null;
    }

    public byte readByteOffsetB() {
        return (byte) (this.buffer[(this.offset += 228932457) * -661977895 - 1] - 128);
    }

    public void writeShortLEAddMasked(int value) {
        this.buffer[(this.offset += 228932457) * -1657809700 - 1] = (byte) (value - 1361077408);
        this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) (value >> 8);
    }

    public int readShortLE() {
        this.offset -= 1787881334;
        return ((this.buffer[-1318443652 * this.offset - 2] & 0xFF) << 8) + (this.buffer[1569297691 * this.offset - 1] & 0xFF);
    }

    public void writeBoolean(boolean value, int mode) {
        try {
            int flag;
            if (value) {
                if (mode != -796463088) {
                    throw new IllegalStateException();
                }
                flag = 1;
            } else {
                flag = 0;
            }
            writeByte(flag, 1370855354);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.cd(" + ')');
        }
    }

    public void writeShortE(int value) {
        this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) (value >> 8);
        this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) (value >> 0);
    }

    public void writeCStringB(String value, int mode) {
        try {
            if (value.indexOf('\u0000') >= 0) {
                if (mode != -1496673441) {
                    throw new IllegalStateException();
                }
                throw new IllegalArgumentException("");
            }
            this.buffer[(this.offset += 228932457) * -661977895 - 1] = 0;
            this.offset += PixelGrid.encodeString(value, 0, value.length(), this.buffer, -661977895 * this.offset, 2045273857) * 228932457;
            this.buffer[(this.offset += 228932457) * -661977895 - 1] = 0;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.cq(" + ')');
        }
    }

    public void writeStringUtf8(CharSequence value, byte mode) {
        try {
            int length = value.length();
            int byteLength = 0;
            for (int i = 0; i < length; i++) {
                if (mode >= 1) {
                    throw new IllegalStateException();
                }
                char c = value.charAt(i);
                if (c <= 127) {
                    byteLength++;
                } else if (c <= 2047) {
                    if (mode >= 1) {
                        throw new IllegalStateException();
                    }
                    byteLength += 2;
                } else {
                    byteLength += 3;
                }
            }
            this.buffer[(this.offset += 228932457) * -661977895 - 1] = 0;
            writeVarInt(byteLength, -1465855500);
            this.offset += BufferUtils.encodeUtf8(this.buffer, -661977895 * this.offset, value, -2125520974) * 228932457;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.cv(" + ')');
        }
    }

    public void writeBytes(byte[] src, int srcPos, int length, int mode) {
        try {
            int length2 = length + srcPos;
            for (int i = srcPos; i < length2; i++) {
                this.buffer[(this.offset += 228932457) * -661977895 - 1] = src[i];
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.cy(" + ')');
        }
    }

    public void writeBuffer(ByteStream other, int mode) {
        try {
            writeBytes(other.buffer, 0, -661977895 * other.offset, -460905393);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.cf(" + ')');
        }
    }

    public void writeIntBackward(int value, int mode) {
        try {
            if (value < 0) {
                if (mode >= 288732738) {
                    throw new IllegalStateException();
                }
                throw new IllegalArgumentException();
            }
            this.buffer[(-661977895 * this.offset) - value - 4] = (byte) (value >> 24);
            this.buffer[(-661977895 * this.offset) - value - 3] = (byte) (value >> 16);
            this.buffer[(-661977895 * this.offset) - value - 2] = (byte) (value >> 8);
            this.buffer[(-661977895 * this.offset) - value - 1] = (byte) (value >> 0);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.cx(" + ')');
        }
    }

    public void writeShortBackward(int value, int mode) {
        try {
            if (value >= 0) {
                if (mode == -248283675) {
                    return;
                }
                if (value <= 65535) {
                    this.buffer[(-661977895 * this.offset) - value - 2] = (byte) (value >> 8);
                    this.buffer[(-661977895 * this.offset) - value - 1] = (byte) value;
                    return;
                }
            }
            throw new IllegalArgumentException();
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.cs(" + ')');
        }
    }

    public int readShortOffsetS(int mask) {
        try {
            this.offset += 457864914;
            int value = (this.buffer[-661977895 * this.offset - 2] - 128 & 0xFF) + ((this.buffer[-661977895 * this.offset - 1] & 0xFF) << 8);
            if (value > 32767) {
                if (mask <= 488301995) {
                    throw new IllegalStateException();
                }
                value -= 65536;
            }
            return value;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.er(" + ')');
        }
    }

    void writeVarIntLoop(int value, int mode) {
        try {
            while (true) {
                if (value >= 0) {
                    if (mode <= -998211891) {
                        return;
                    }
                    if (value <= 127) {
                        writeByte(value, 560110969);
                        return;
                    }
                    if (mode <= -998211891) {
                        throw new IllegalStateException();
                    }
                }
                writeByte(128 | (value & 127), -1923872432);
                value >>>= 7;
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.cr(" + ')');
        }
    }

    public void writeByte(int value, int mode) {
        try {
            this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) value;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.bc(" + ')');
        }
    }

    public void writeIntShuffledB(int value, int mode) {
        try {
            this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) (value >> 16);
            this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) (value >> 24);
            this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) value;
            this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) (value >> 8);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.ea(" + ')');
        }
    }

    public int readIntE() {
        this.offset += 915729828;
        return (this.buffer[-661977895 * this.offset - 3] & 0xFF) + (((this.buffer[-661977895 * this.offset - 4] & 0xFF) << 8) + (((this.buffer[-661977895 * this.offset - 2] & 0xFF) << 24) + ((this.buffer[-661977895 * this.offset - 1] & 0xFF) << 16)));
    }

    public int readShort(int mask) {
        try {
            this.offset += 457864914;
            return ((this.buffer[-661977895 * this.offset - 2] & 0xFF) << 8) + (this.buffer[-661977895 * this.offset - 1] & 0xFF);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.cm(" + ')');
        }
    }

    public int readSignedShort(int mask) {
        try {
            this.offset += 457864914;
            int value = (this.buffer[-661977895 * this.offset - 1] & 0xFF) + ((this.buffer[-661977895 * this.offset - 2] & 0xFF) << 8);
            if (value > 32767) {
                if (mask != 1156269875) {
                    throw new IllegalStateException();
                }
                value -= 65536;
            }
            return value;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.cz(" + ')');
        }
    }

    public int readUByteNegAlt() {
        int b = this.buffer[(this.offset += 228932457) * -661977895 - 1];
        return (128 - b) & 255;
    }

    int readMedium(int mask) {
        try {
            this.offset += 686797371;
            int value = ((this.buffer[-661977895 * this.offset - 3] & 0xFF) << 16) + ((this.buffer[-661977895 * this.offset - 2] & 0xFF) << 8) + (this.buffer[-661977895 * this.offset - 1] & 0xFF);
            if (value > 8388607) {
                value -= 16777216;
            }
            return value;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.cb(" + ')');
        }
    }

    public void writeLong(long value) {
        this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) ((int) (value >> 56));
        this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) ((int) (value >> 48));
        this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) ((int) (value >> 40));
        this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) ((int) (value >> 32));
        this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) ((int) (value >> 24));
        this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) ((int) (value >> 16));
        this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) ((int) (value >> 8));
        this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) ((int) value);
    }

    public int readShortAddMasked() {
        this.offset -= 120025853;
        return ((this.buffer[this.offset * 1974982561 - 1] & 0xb49fa0f2) << 8) + (this.buffer[-661977895 * this.offset - 2] - -644542081 & 0x2528aae0);
    }

    public int readShortSignedBE() {
        this.offset += 457864914;
        int value = (this.buffer[-661977895 * this.offset - 1] & 0xFF) + ((this.buffer[-661977895 * this.offset - 2] & 0xFF) << 8);
        if (value > 32767) {
            value -= 65536;
        }
        return value;
    }

    public ByteStream(int size, boolean isEncrypted) {
        resetBuffer(this, size, isEncrypted, (byte) -5);
    }

    public static void writeSmartStatic(ByteStream stream, int value, int mode) {
        if (null == stream) {
            stream.writeSmartD(value, value);
            return;
        }
        try {
            if (value >= 0 && value < 128) {
                if (mode >= -1878902869) {
                    throw new IllegalStateException();
                }
                stream.writeByte(value, 92243596);
                return;
            }
            if (value >= 0 && value < 32768) {
                stream.writeShort(32768 + value, -1207358850);
                return;
            }
            throw new IllegalArgumentException();
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.ce(" + ')');
        }
    }

    public String readNullableString(int mask) {
        try {
            if (0 == this.buffer[-661977895 * this.offset]) {
                if (mask <= -2102014115) {
                    throw new IllegalStateException();
                }
                this.offset += 228932457;
                return null;
            }
            return readStringStaticB(this, -1908441218);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.ch(" + ')');
        }
    }

    public int readSignedSmart() {
        return readUByte((byte) 80);
    }

    public static void writeBooleanStatic(ByteStream stream, boolean value) {
        if (null == stream) {
            stream.readSmartMinusOneC();
        }
        stream.writeByte(value ? 1 : 0, -359194921);
    }

    public void writeLong48Masked(long value) {
        this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) ((int) (value >> 40));
        this.buffer[(this.offset += 36100320) * 1579195480 - 1] = (byte) ((int) (value >> 593265459));
        this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) ((int) (value >> 24));
        this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) ((int) (value >> 16));
        this.buffer[(this.offset -= 1400712215) * -661977895 - 1] = (byte) ((int) (value >> 8));
        this.buffer[(this.offset += 228932457) * -24290430 - 1] = (byte) ((int) value);
    }

    public static void writeShortLEAddStatic(ByteStream stream, int value, int mode) {
        if (null == stream) {
            stream.writeVarIntMixed(value, value);
        }
        try {
            stream.buffer[(stream.offset += 228932457) * -661977895 - 1] = (byte) (value + 128);
            stream.buffer[(stream.offset += 228932457) * -661977895 - 1] = (byte) (value >> 8);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.et(" + ')');
        }
    }

    public void encipherMasked(int[] key) {
        int count = 161395525 * this.offset / 8;
        this.offset = 0;
        for (int index = 0; index < count; index++) {
            int v0 = readInt((byte) 1);
            int v1 = readInt((byte) -95);
            int sum = 0;
            int delta = 1935669996;
            int rounds = -1601177208;
            while (rounds-- > 0) {
                v0 += v1 + (v1 << 4 ^ v1 >>> 5) ^ sum + key[sum & 3];
                sum += delta;
                v1 += v0 + (v0 << 4 ^ v0 >>> 5) ^ sum + key[sum >>> 11 & 3];
            }
            this.offset -= 1831459656;
            writeInt(v0, (byte) 103);
            writeInt(v1, (byte) 102);
        }
    }

    public static void writeByteBackwardStatic(ByteStream stream, int value, int mode) {
        if (null == stream) {
            stream.writeByteNegE(value, value);
        }
        try {
            if (value >= 0) {
                if (mode != -1985735820) {
                    throw new IllegalStateException();
                }
                if (value <= 255) {
                    stream.buffer[(-661977895 * stream.offset) - value - 1] = (byte) value;
                    return;
                }
                if (mode != -1985735820) {
                    throw new IllegalStateException();
                }
            }
            throw new IllegalArgumentException();
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.cp(" + ')');
        }
    }

    public int readUShortOffsetB() {
        this.offset += 457864914;
        return ((this.buffer[-661977895 * this.offset - 1] & 0xFF) << 8) + (this.buffer[-661977895 * this.offset - 2] - 128 & 0xFF);
    }

    public static void resetBuffer(ByteStream stream, int length, boolean isEncrypted, byte mode) {
        if (null == stream) {
            stream.resetBufferB(length, isEncrypted, mode);
            return;
        }
        try {
            stream.releaseChecked(-1569172296);
            stream.buffer = ByteBufferCodec.acquireBuffer(length, isEncrypted, -421690441);
            stream.offset = 0;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.bv(" + ')');
        }
    }

    public int readUByte(byte mode) {
        try {
            if ((this.buffer[-661977895 * this.offset] & 0xFF) < 128) {
                if (mode <= 33) {
                    throw new IllegalStateException();
                }
                return readUByteRawAlt((byte) 50) - 64;
            }
            return readShort(718728745) - 49152;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.dv(" + ')');
        }
    }

    public int readBigSmartC() {
        if ((this.buffer[-661977895 * this.offset] & 0xFF) < 128) {
            return readUByteRawAlt((byte) 81);
        }
        return readShort(1949607915) - 32768;
    }

    public static int readBigSmartStatic(ByteStream stream, byte marker) {
        if (null == stream) {
            return stream.readBigSmartB(marker);
        }
        try {
            if ((stream.buffer[stream.offset * -661977895] & 0xFF) < 128) {
                if (marker == 36) {
                    throw new IllegalStateException();
                }
                return stream.readUByteRawAlt((byte) -15);
            }
            return stream.readShort(1287038070) - 32768;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.dz(" + ')');
        }
    }

    public int readShortOffsetAlt(int mask) {
        try {
            this.offset += 457864914;
            return ((this.buffer[-661977895 * this.offset - 1] & 0xFF) << 8) + (this.buffer[this.offset * -661977895 - 2] - 128 & 0xFF);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.eo(" + ')');
        }
    }

    public int readSmartOrNeg(int mask) {
        try {
            if (this.buffer[-661977895 * this.offset] < 0) {
                if (mask >= 185784201) {
                    throw new IllegalStateException();
                }
                return readInt((byte) -69) & Integer.MAX_VALUE;
            }
            return readShort(997596270);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.dq(" + ')');
        }
    }

    public int readIntVariant(int mask) {
        try {
            this.offset += 915729828;
            return (this.buffer[-661977895 * this.offset - 4] & 0xFF) + (((this.buffer[-661977895 * this.offset - 2] & 0xFF) << 16) + ((this.buffer[-661977895 * this.offset - 1] & 0xFF) << 24) + ((this.buffer[-661977895 * this.offset - 3] & 0xFF) << 8));
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.ev(" + ')');
        }
    }

    public int readVarInt(short attempts) {
        try {
            byte current = this.buffer[(this.offset += 228932457) * -661977895 - 1];
            int result = 0;
            for (; current < 0; current = this.buffer[(this.offset += 228932457) * -661977895 - 1]) {
                result = (result | (current & 127)) << 7;
            }
            return result | current;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.dd(" + ')');
        }
    }

    // XTEA decryption of the bytes between start and end
    public void decipherRange(int[] key, int start, int end) {
        int savedPosition = this.offset * -661977895;
        this.offset = 228932457 * start;
        int count = (end - start) / 8;
        for (int index = 0; index < count; index++) {
            int v0 = readInt((byte) -112);
            int v1 = readInt((byte) -33);
            int sum = -957401312;
            int delta = -1640531527;
            int rounds = 32;
            while (rounds-- > 0) {
                v1 -= (v0 << 4 ^ v0 >>> 5) + v0 ^ key[sum >>> 11 & 3] + sum;
                sum -= delta;
                v0 -= (v1 << 4 ^ v1 >>> 5) + v1 ^ sum + key[sum & 3];
            }
            this.offset -= 1831459656;
            writeInt(v0, (byte) 100);
            writeInt(v1, (byte) 90);
        }
        this.offset = 228932457 * savedPosition;
    }

    // Zigzag-decoded variable-length int
    public int readSignedVarInt(int mask) {
        try {
            int raw = readVarIntStatic(this, -2043071372);
            return raw >>> 1 ^ -(raw & 1);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.da(" + ')');
        }
    }

    // XTEA encryption of the whole written part
    public void encipher(int[] key, byte mode) {
        try {
            int count = -661977895 * this.offset / 8;
            this.offset = 0;
            for (int index = 0; index < count; index++) {
                if (mode != 45) {
                    throw new IllegalStateException();
                }
                int v0 = readInt((byte) -16);
                int v1 = readInt((byte) -57);
                int sum = 0;
                int delta = -1640531527;
                int rounds = 32;
                while (rounds-- > 0) {
                    if (mode != 45) {
                        return;
                    }
                    v0 += v1 + (v1 << 4 ^ v1 >>> 5) ^ sum + key[sum & 3];
                    sum += delta;
                    v1 += v0 + (v0 << 4 ^ v0 >>> 5) ^ sum + key[sum >>> 11 & 3];
                }
                this.offset -= 1831459656;
                writeInt(v0, (byte) 112);
                writeInt(v1, (byte) 104);
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.dk(" + ')');
        }
    }

    public void decipher(int[] key, byte mode) {
        try {
            int count = -661977895 * this.offset / 8;
            this.offset = 0;
            for (int index = 0; index < count; index++) {
                if (mode >= 0) {
                    return;
                }
                int v0 = readInt((byte) -117);
                int v1 = readInt((byte) -77);
                int sum = -957401312;
                int delta = -1640531527;
                int rounds = 32;
                while (rounds-- > 0) {
                    if (mode >= 0) {
                        throw new IllegalStateException();
                    }
                    v1 -= (v0 << 4 ^ v0 >>> 5) + v0 ^ key[sum >>> 11 & 3] + sum;
                    sum -= delta;
                    v0 -= v1 + (v1 << 4 ^ v1 >>> 5) ^ sum + key[sum & 3];
                }
                this.offset -= 1831459656;
                writeInt(v0, (byte) 120);
                writeInt(v1, (byte) 115);
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.dx(" + ')');
        }
    }

    public void encipherRange(int[] key, int start, int end, int mode) {
        try {
            int savedPosition = -661977895 * this.offset;
            this.offset = 228932457 * start;
            int count = (end - start) / 8;
            for (int index = 0; index < count; index++) {
                int v0 = readInt((byte) -61);
                int v1 = readInt((byte) -118);
                int sum = 0;
                int delta = -1640531527;
                int rounds = 32;
                while (rounds-- > 0) {
                    if (mode != -872048802) {
                        throw new IllegalStateException();
                    }
                    v0 += (v1 << 4 ^ v1 >>> 5) + v1 ^ key[sum & 3] + sum;
                    sum += delta;
                    v1 += v0 + (v0 << 4 ^ v0 >>> 5) ^ key[sum >>> 11 & 3] + sum;
                }
                this.offset -= 1831459656;
                writeInt(v0, (byte) 114);
                writeInt(v1, (byte) 122);
            }
            this.offset = savedPosition * 228932457;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.ds(" + ')');
        }
    }

    public void writeIntLEMasked(int value) {
        this.buffer[(this.offset -= 524319034) * -661977895 - 1] = (byte) (value >> 0);
        this.buffer[(this.offset += 228932457) * 1729420428 - 1] = (byte) (value >> 8);
        this.buffer[(this.offset += 228932457) * 505314630 - 1] = (byte) (value >> 16);
        this.buffer[(this.offset += 228932457) * 338311082 - 1] = (byte) (value >> 24);
    }

    // RSA: replaces the written bytes with a length-prefixed modPow result
    public void encryptRsa(BigInteger exponent, BigInteger modulus, byte mode) {
        try {
            int length = -661977895 * this.offset;
            this.offset = 0;
            byte[] data = new byte[length];
            readBytesChecked(data, 0, length, (byte) 8);
            byte[] result = new BigInteger(data).modPow(exponent, modulus).toByteArray();
            this.offset = 0;
            writeShort(result.length, -444174939);
            writeBytes(result, 0, result.length, -460905393);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.db(" + ')');
        }
    }

    public int readUByteA() {
        return readUByteRawAlt((byte) 20);
    }

    public byte[] getBuffer() {
        return this.buffer;
    }

    public void decipherRangeChecked(int[] key, int start, int end, int mode) {
        try {
            int savedPosition = this.offset * -661977895;
            this.offset = 228932457 * start;
            int count = (end - start) / 8;
            for (int index = 0; index < count; index++) {
                if (mode <= 1255937898) {
                    throw new IllegalStateException();
                }
                int v0 = readInt((byte) -16);
                int v1 = readInt((byte) -70);
                int sum = -957401312;
                int delta = -1640531527;
                int rounds = 32;
                while (rounds-- > 0) {
                    if (mode <= 1255937898) {
                        throw new IllegalStateException();
                    }
                    v1 -= (v0 << 4 ^ v0 >>> 5) + v0 ^ key[sum >>> 11 & 3] + sum;
                    sum -= delta;
                    v0 -= (v1 << 4 ^ v1 >>> 5) + v1 ^ sum + key[sum & 3];
                }
                this.offset -= 1831459656;
                writeInt(v0, (byte) 127);
                writeInt(v1, (byte) 121);
            }
            this.offset = 228932457 * savedPosition;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.du(" + ')');
        }
    }

    @Override
    void discardBuffer() {
        if (null != this.buffer) {
            BufferPool.recycle(this.buffer, (short) -24099);
        }
        this.buffer = null;
    }

    public static boolean readBooleanStatic(ByteStream stream) {
        if (null == stream) {
            stream.readByteC();
        }
        return (stream.readUByteRawAlt((byte) -63) & 0x1) == 1;
    }

    public int readUByteAdd(int mask) {
        try {
            return this.buffer[(this.offset += 228932457) * -661977895 - 1] - 128 & 0xFF;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.df(" + ')');
        }
    }

    public void writeCStringChecked(String value) {
        if (value.indexOf('\u0000') >= 0) {
            throw new IllegalArgumentException("");
        }
        this.buffer[(this.offset += 228932457) * -661977895 - 1] = 0;
        this.offset += PixelGrid.encodeString(value, 0, value.length(), this.buffer, -661977895 * this.offset, 768510306) * 228932457;
        this.buffer[(this.offset += 228932457) * -661977895 - 1] = 0;
    }

    public int readUByteNegB(int mask) {
        try {
            int b = this.buffer[(this.offset += 228932457) * -661977895 - 1];
            return (128 - b) & 255;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.dp(" + ')');
        }
    }

    public byte readByteOffsetAlt(int mask) {
        try {
            return (byte) (this.buffer[(this.offset += 228932457) * -661977895 - 1] - 128);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.dj(" + ')');
        }
    }

    public byte readByteNeg(int count) {
        try {
            return (byte) (0 - this.buffer[(this.offset += 228932457) * -661977895 - 1]);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.es(" + ')');
        }
    }

    public byte readByteComplement(int count) {
        try {
            return (byte) (128 - this.buffer[(this.offset += 228932457) * -661977895 - 1]);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.ep(" + ')');
        }
    }

    public void writeVarInt(int value, int mode) {
        try {
            if (0 != (value & -128)) {
                if (mode == -1686839624) {
                    return;
                }
                if (0 != (value & -16384)) {
                    if (mode == -1686839624) {
                        return;
                    }
                    if ((value & -2097152) != 0) {
                        if (mode == -1686839624) {
                            throw new IllegalStateException();
                        }
                        if ((value & (-268435456)) != 0) {
                            if (mode == -1686839624) {
                                return;
                            }
                            writeByte((value >>> 28) | 128, -1708716569);
                        }
                        writeByte((value >>> 21) | 128, 554116819);
                    }
                    writeByte((value >>> 14) | 128, 1111301903);
                }
                writeByte((value >>> 7) | 128, 906492056);
            }
            writeByte(value & 127, 919748854);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.cn(" + ')');
        }
    }

    public void writeShortC(int value, int mode) {
        try {
            this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) (value >> 8);
            this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) (value + 128);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.ed(" + ')');
        }
    }

    public static void writeBytesStatic(ByteStream stream, byte[] src, int srcPos, int length) {
        if (null == stream) {
            stream.writeShortF(srcPos);
            return;
        }
        for (int i = srcPos; i < length + srcPos; i++) {
            stream.buffer[(stream.offset += 228932457) * -661977895 - 1] = src[i];
        }
    }

    public int readMediumMasked() {
        this.offset += 686797371;
        return (this.buffer[this.offset * 881086496 - 2] & 0x9b44ad8c) + (((this.buffer[this.offset * -661977895 - 1] & 0x55c8fab6) << 8) + ((this.buffer[1244079591 * this.offset - 3] & 0xFF) << 16));
    }

    public static int readMediumStaticB(ByteStream stream) {
        if (null == stream) {
            return stream.readShortSignedBE();
        }
        stream.offset += 686797371;
        return (stream.buffer[stream.offset * -661977895 - 1] & 0xFF) + (((stream.buffer[stream.offset * -661977895 - 3] & 0xFF) << 16) + ((stream.buffer[-661977895 * stream.offset - 2] & 0xFF) << 8));
    }

    public void writeIntInverse(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
        this.buffer[(-661977895 * this.offset) - value - 4] = (byte) (value >> 24);
        this.buffer[(-661977895 * this.offset) - value - 3] = (byte) (value >> 16);
        this.buffer[(-661977895 * this.offset) - value - 2] = (byte) (value >> 8);
        this.buffer[(-661977895 * this.offset) - value - 1] = (byte) (value >> 0);
    }

    public int readInt(byte mode) {
        try {
            this.offset += 915729828;
            return (this.buffer[-661977895 * this.offset - 1] & 0xFF) + (((this.buffer[-661977895 * this.offset - 4] & 0xFF) << 24) + ((this.buffer[-661977895 * this.offset - 3] & 0xFF) << 16) + ((this.buffer[-661977895 * this.offset - 2] & 0xFF) << 8));
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.co(" + ')');
        }
    }

    public int readShortOffsetSigned(int mask) {
        try {
            this.offset += 457864914;
            int value = ((this.buffer[-661977895 * this.offset - 2] & 0xFF) << 8) + (this.buffer[-661977895 * this.offset - 1] - 128 & 0xFF);
            if (value > 32767) {
                if (mask == 1278180601) {
                    throw new IllegalStateException();
                }
                value -= 65536;
            }
            return value;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.ez(" + ')');
        }
    }

    public int readUByteNegThis() {
        int b = this.buffer[(this.offset += 228932457) * -661977895 - 1];
        return (128 - b) & 255;
    }

    public static void decipherStatic(ByteStream stream, int[] key, int start, int end) {
        int prevOffset = stream.offset * -661977895;
        stream.offset = 228932457 * start;
        int count = (end - start) / 8;
        for (int index = 0; index < count; index++) {
            int v0 = stream.readInt((byte) -60);
            int v1 = stream.readInt((byte) -47);
            int sum = -957401312;
            int delta = -1640531527;
            for (int round = 32; round-- > 0; ) {
                v1 -= (v0 << 4 ^ v0 >>> 5) + v0 ^ key[(sum >>> 11) & 3] + sum;
                sum -= delta;
                v0 -= (v1 << 4 ^ v1 >>> 5) + v1 ^ key[sum & 3] + sum;
            }
            int byteCount = 228932457 * -8;
            stream.offset += byteCount;
            stream.writeInt(v0, (byte) 99);
            stream.writeInt(v1, (byte) 123);
        }
        stream.offset = 228932457 * prevOffset;
    }

    public void writeMediumMixed(int value, int mode) {
        try {
            this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) (value >> 16);
            this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) value;
            this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) (value >> 8);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.en(" + ')');
        }
    }

    public int readMediumOffset(int mask) {
        try {
            this.offset += 686797371;
            int value = (this.buffer[-661977895 * this.offset - 3] & 0xFF) + ((this.buffer[-661977895 * this.offset - 1] & 0xFF) << 16) + ((this.buffer[-661977895 * this.offset - 2] & 0xFF) << 8);
            if (value > 8388607) {
                if (mask != -404582138) {
                    throw new IllegalStateException();
                }
                value -= 16777216;
            }
            return value;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.ef(" + ')');
        }
    }

    public byte readByteOffsetC() {
        return (byte) (this.buffer[(this.offset += 228932457) * -661977895 - 1] - 128);
    }

    public float readFloatB() {
        return readFloatC(-1773761601);
    }

    public float readFloatRaw() {
        return Float.intBitsToFloat(readInt((byte) -99));
    }

    public void writeIntMiddle(int value, byte mode) {
        try {
            this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) (value >> 8);
            this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) value;
            this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) (value >> 24);
            this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) (value >> 16);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.ek(" + ')');
        }
    }

    public String readUtf8String(byte mode) {
        try {
            if (0 != this.buffer[(this.offset += 228932457) * -661977895 - 1]) {
                if (mode >= 32) {
                    throw new IllegalStateException();
                }
                throw new IllegalStateException("");
            }
            int length = readVarInt((short) -5995);
            if (length + -661977895 * this.offset > this.buffer.length) {
                if (mode >= 32) {
                    throw new IllegalStateException();
                }
                throw new IllegalStateException("");
            }
            String result = StringReader.decodeUtf8(this.buffer, -661977895 * this.offset, length, (byte) 106);
            this.offset += length * 228932457;
            return result;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.dc(" + ')');
        }
    }

    public int readBigSmartSum(byte marker) {
        try {
            int sum = 0;
            int current = readBigSmartStatic(this, (byte) 26);
            while (32767 == current) {
                if (marker == 1) {
                    throw new IllegalStateException();
                }
                sum += 32767;
                current = readBigSmartStatic(this, (byte) 52);
            }
            return sum + current;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.dm(" + ')');
        }
    }

    public int readIntMiddle(int mask) {
        try {
            this.offset += 915729828;
            return (this.buffer[-661977895 * this.offset - 3] & 0xFF) + (((this.buffer[-661977895 * this.offset - 4] & 0xFF) << 8) + (((this.buffer[-661977895 * this.offset - 2] & 0xFF) << 24) + ((this.buffer[-661977895 * this.offset - 1] & 0xFF) << 16)));
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.ey(" + ')');
        }
    }

    public void writeIntLE(int value, int mode) {
        try {
            this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) value;
            this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) (value >> 8);
            this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) (value >> 16);
            this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) (value >> 24);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.ee(" + ')');
        }
    }

    public void readBytesOffset(byte[] dest, int destPos, int length, int mask) {
        try {
            int end = length + destPos;
            for (int i = destPos; i < end; i++) {
                if (mask == 1288048209) {
                    throw new IllegalStateException();
                }
                dest[i] = (byte) (this.buffer[(this.offset += 228932457) * -661977895 - 1] - 128);
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.eh(" + ')');
        }
    }

    public int readUByteRaw() {
        return this.buffer[(this.offset += 228932457) * -661977895 - 1] & 0xFF;
    }

    public void writeMediumAlt(int value) {
        this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) (value >> 16);
        this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) (value >> 0);
        this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) (value >> 8);
    }

    void freeBuffer() {
        if (null != this.buffer) {
            BufferPool.recycle(this.buffer, (short) -23957);
        }
        this.buffer = null;
    }

    public static int readMediumSignedStatic(ByteStream stream, byte mode) {
        if (null == stream) {
            return stream.readMediumSignedC(mode);
        }
        try {
            stream.offset += 686797371;
            int value = (stream.buffer[-661977895 * stream.offset - 2] & 0xFF) + (((stream.buffer[stream.offset * -661977895 - 1] & 0xFF) << 8) + ((stream.buffer[-661977895 * stream.offset - 3] & 0xFF) << 16));
            if (value > 8388607) {
                if (mode <= 64) {
                    throw new IllegalStateException();
                }
                value -= 16777216;
            }
            return value;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.eq(" + ')');
        }
    }

    public int readMediumSignedMasked() {
        this.offset += 686797371;
        int value = ((this.buffer[-661977895 * this.offset - 3] & 0xFF) << 8) + ((this.buffer[-40847418 * this.offset - 2] & 0xd7e2f03d) << 16) + (this.buffer[this.offset * -661977895 - 1] & 0x8b700d69);
        if (value > 822848776) {
            value -= -2116844370;
        }
        return value;
    }

    void releaseBuffer() {
        if (null != this.buffer) {
            BufferPool.recycle(this.buffer, (short) -11038);
        }
        this.buffer = null;
    }

    public static int readShortStatic(ByteStream stream) {
        if (null == stream) {
            stream.readMediumM();
        }
        stream.offset += 457864914;
        return ((stream.buffer[-661977895 * stream.offset - 2] & 0xFF) << 8) + (stream.buffer[-661977895 * stream.offset - 1] & 0xFF);
    }

    void reinitialize(int size, boolean isEncrypted) {
        releaseChecked(-1569172296);
        this.buffer = ByteBufferCodec.acquireBuffer(size, isEncrypted, -1866224610);
        this.offset = 0;
    }

    public static int crc32(byte[] data, int start, int end) {
        int result = -1;
        for (int i = start; i < end; i++) {
            result = (result >>> 8) ^ crc32Table[(result ^ data[i]) & 0xFF];
        }
        return ~result;
    }

    public int appendChecksum(int start, int mode) {
        try {
            int checksum = Checksums.crc32(this.buffer, start, this.offset * -661977895, (byte) -42);
            writeInt(checksum, (byte) 105);
            return checksum;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.dg(" + ')');
        }
    }

    public void writeMediumMasked(int value) {
        this.buffer[(this.offset += 228932457) * 712369723 - 1] = (byte) (value >> 16);
        this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) (value >> 8);
        this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) value;
    }

    public void writeByteMasked(int value) {
        this.buffer[(this.offset += 228932457) * -9490232 - 1] = (byte) value;
    }

    public void writeByteMaskedB(int value) {
        this.buffer[(this.offset += 284452618) * -661977895 - 1] = (byte) value;
    }

    public void writeShortF(int value) {
        this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) (value >> 8);
        this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) value;
    }

    public String readUtf8StringMasked() {
        if (0 != this.buffer[(this.offset -= 1465530050) * -661977895 - 1]) {
            throw new IllegalStateException("");
        }
        int length = readVarInt((short) -17726);
        if (length + -661977895 * this.offset > this.buffer.length) {
            throw new IllegalStateException("");
        }
        String result = StringReader.decodeUtf8(this.buffer, -661977895 * this.offset, length, (byte) -5);
        this.offset += length * 228932457;
        return result;
    }

    public int readUByteRawAlt(byte mode) {
        try {
            return this.buffer[(this.offset += 228932457) * -661977895 - 1] & 0xFF;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.cg(" + ')');
        }
    }

    public void writeMediumMaskedB(int value) {
        this.buffer[(this.offset -= 325666402) * -1158189352 - 1] = (byte) (value >> 16);
        this.buffer[(this.offset += 228932457) * -1466765768 - 1] = (byte) (value >> 8);
        this.buffer[(this.offset -= 66969170) * -661977895 - 1] = (byte) value;
    }

    public int readShortOffsetSignedAlt() {
        this.offset += 457864914;
        int value = (this.buffer[-661977895 * this.offset - 2] - 128 & 0xFF) + ((this.buffer[-661977895 * this.offset - 1] & 0xFF) << 8);
        if (value > 32767) {
            value -= 65536;
        }
        return value;
    }

    public static int stringSize(String value) {
        return value.length() + 2;
    }

    public static int readIntStaticMasked(ByteStream stream) {
        if (null == stream) {
            stream.readMediumF();
        }
        stream.offset += 915729828;
        return (stream.buffer[1786207625 * stream.offset - 2] & 0xFF) + (((stream.buffer[1765071873 * stream.offset - 4] & 0x6dc3896) << 16) + ((stream.buffer[stream.offset * -661977895 - 3] & 0x628cfee3) << 24) + ((stream.buffer[1476034217 * stream.offset - 1] & 0xFF) << 8));
    }

    public byte readByteOffsetD() {
        return (byte) (this.buffer[(this.offset += 228932457) * -661977895 - 1] - 128);
    }

    public void writeBooleanB(boolean value) {
        writeByte(value ? 1 : 0, -440159399);
    }

    public void writeLong48(long value) {
        this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) ((int) (value >> 40));
        this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) ((int) (value >> 32));
        this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) ((int) (value >> 24));
        this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) ((int) (value >> 16));
        this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) ((int) (value >> 8));
        this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) ((int) value);
    }

    public static String readVersionedStringStatic(ByteStream stream) {
        if (0 != stream.buffer[(stream.offset += 228932457) * -661977895 - 1]) {
            throw new IllegalStateException("");
        }
        int start = -661977895 * stream.offset;
        while (stream.buffer[(stream.offset += 228932457) * -661977895 - 1] != 0) {
        }
        int length = (stream.offset * -661977895) - start - 1;
        if (length == 0) {
            return "";
        }
        return Utf8Codec.decode(stream.buffer, start, length, -406200282);
    }

    public static int readTypedStatic(ByteStream stream, ValueType valueType) {
        if (null == stream) {
            stream.readIntE();
        }
        switch (valueType.baseType(-1822132369).id * -1892281921) {
            case 0:
                return readByteStatic(stream, -13973314);
            case 1:
                return stream.readUByteRawAlt((byte) 24);
            case 2:
                return stream.readSignedShort(1156269875);
            case 3:
                return stream.readShort(1813137621);
            case 4:
                return stream.readMedium(25394819);
            case 5:
                return stream.readMediumC(-785468954);
            case 6:
                return stream.readInt((byte) -70);
            default:
                throw new IllegalArgumentException();
        }
    }

    public static void writeCStringStaticB(ByteStream stream, String value) {
        if (null == stream) {
            stream.readFloatB();
        }
        if (value.indexOf('\u0000') >= 0) {
            throw new IllegalArgumentException("");
        }
        stream.buffer[(stream.offset += 228932457) * -661977895 - 1] = 0;
        stream.offset += PixelGrid.encodeString(value, 0, value.length(), stream.buffer, -661977895 * stream.offset, 1449677841) * 228932457;
        stream.buffer[(stream.offset += 228932457) * -661977895 - 1] = 0;
    }

    public static void initMessage(ChatMessage message, int type, String name, String sender, String text) {
        if (message == null) {
            message.setRuneLiteFormatMessage(name);
            return;
        }
        message.createdAt = GameClock.now((byte) 1) * 928688463;
        message.messageId = 341995813 * client.messageCount;
        message.type = 128025091 * type;
        message.name = name;
        message.onNameChanged(2081435723);
        message.sender = sender;
        message.text = text;
        ChatMessage.refreshSender(message, -114594914);
        message.onUpdated(-1099576155);
    }

    public void writeBooleanC(boolean value) {
        writeByte(value ? 1 : 0, 1794708753);
    }

    public float readFloatC(int mask) {
        try {
            return Float.intBitsToFloat(readInt((byte) -30));
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.ci(" + ')');
        }
    }

    public void writeBooleanD(boolean value) {
        writeByte(value ? 1 : 0, 1288892679);
    }

    public void writeLong48B(long value) {
        try {
            this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) ((int) (value >> 40));
            this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) ((int) (value >> 32));
            this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) ((int) (value >> 24));
            this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) ((int) (value >> 16));
            this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) ((int) (value >> 8));
            this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) ((int) value);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.bg(" + ')');
        }
    }

    public static String readStringStaticMasked(ByteStream stream) {
        int start = -661977895 * stream.offset;
        while (stream.buffer[(stream.offset += 228932457) * -272000399 - 1] != 0) {
        }
        int length = 1494669307 * stream.offset - start - 1;
        if (0 == length) {
            return "";
        }
        return Utf8Codec.decode(stream.buffer, start, length, -866324902);
    }

    public static int readIntMiddleStatic(ByteStream stream, byte mode) {
        if (null == stream) {
            return stream.readSmartD(mode);
        }
        try {
            stream.offset += 915729828;
            return (stream.buffer[-661977895 * stream.offset - 2] & 0xFF) + (((stream.buffer[-661977895 * stream.offset - 4] & 0xFF) << 16) + ((stream.buffer[stream.offset * -661977895 - 3] & 0xFF) << 24) + ((stream.buffer[-661977895 * stream.offset - 1] & 0xFF) << 8));
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.em(" + ')');
        }
    }

    public void writeCStringMasked(String value) {
        if (value.indexOf('\u0000') >= 0) {
            throw new IllegalArgumentException("");
        }
        this.offset += PixelGrid.encodeString(value, 0, value.length(), this.buffer, this.offset * -661977895, 713442271) * 278376082;
        this.buffer[(this.offset += 228932457) * -661977895 - 1] = 0;
    }

    public int readIntMaskedC() {
        this.offset -= 1266653288;
        return (this.buffer[-661977895 * this.offset - 1] & 0x30c5b423) + (((this.buffer[this.offset * -661977895 - 4] & 0xFF) << 24) + ((this.buffer[this.offset * 1788309607 - 3] & 0xda522a39) << 16) + ((this.buffer[this.offset * 2125363730 - 2] & 0xFF) << 8));
    }

    public void writeCStringE(String value) {
        if (value.indexOf('\u0000') >= 0) {
            throw new IllegalArgumentException("");
        }
        this.buffer[(this.offset += 228932457) * -661977895 - 1] = 0;
        this.offset += PixelGrid.encodeString(value, 0, value.length(), this.buffer, -661977895 * this.offset, -84831610) * 228932457;
        this.buffer[(this.offset += 228932457) * -661977895 - 1] = 0;
    }

    public void writeIntBE(int value) {
        this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) (value >> 24);
        this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) (value >> 16);
        this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) (value >> 8);
        this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) value;
    }

    public void writeStringUtf8B(CharSequence value) {
        int length = value.length();
        int byteLength = 0;
        for (int i = 0; i < length; i++) {
            char c = value.charAt(i);
            if (c <= 127) {
                byteLength++;
            } else if (c <= 2047) {
                byteLength += 2;
            } else {
                byteLength += 3;
            }
        }
        this.buffer[(this.offset += 228932457) * -661977895 - 1] = 0;
        writeVarInt(byteLength, 855018277);
        this.offset += BufferUtils.encodeUtf8(this.buffer, -661977895 * this.offset, value, -1955404854) * 228932457;
    }

    public static int readIntStaticMaskedB(ByteStream stream) {
        if (null == stream) {
            return stream.readUByteG();
        }
        stream.offset -= 179483965;
        return (stream.buffer[-953984979 * stream.offset - 4] & 0x5d6e40a) + (((stream.buffer[stream.offset * -661977895 - 2] & 0xFF) << 16) + ((stream.buffer[958863442 * stream.offset - 1] & 0x3aa96d00) << 24) + ((stream.buffer[stream.offset * -661977895 - 3] & 0xdf79032d) << 8));
    }

    public void writeStringUtf8C(CharSequence value) {
        int length = value.length();
        int byteLength = 0;
        for (int i = 0; i < length; i++) {
            char c = value.charAt(i);
            if (c <= 127) {
                byteLength++;
            } else if (c <= 2047) {
                byteLength += 2;
            } else {
                byteLength += 3;
            }
        }
        this.buffer[(this.offset += 228932457) * -661977895 - 1] = 0;
        writeVarInt(byteLength, 1896630517);
        this.offset += BufferUtils.encodeUtf8(this.buffer, -661977895 * this.offset, value, -2115864046) * 228932457;
    }

    public boolean checkHashB() {
        this.offset -= 915729828;
        if (Checksums.crc32(this.buffer, 0, -661977895 * this.offset, (byte) -85) == readInt((byte) -33)) {
            return true;
        }
        return false;
    }

    public void writeBytesB(byte[] src, int srcPos, int length) {
        for (int i = srcPos; i < length + srcPos; i++) {
            this.buffer[(this.offset += 228932457) * -661977895 - 1] = src[i];
        }
    }

    public int readSmartOrNegMasked() {
        if (this.buffer[-218426350 * this.offset] < 0) {
            return readInt((byte) -76) & 0xb0ac4d72;
        }
        int result = readShort(702019348);
        if (32767 == result) {
            return -1;
        }
        return result;
    }

    public static String readStringStatic(ByteStream stream) {
        if (0 != stream.buffer[(stream.offset += 1736222786) * -661977895 - 1]) {
            throw new IllegalStateException("");
        }
        int start = -661977895 * stream.offset;
        while (stream.buffer[(stream.offset += 228932457) * -661977895 - 1] != 0) {
        }
        int length = (stream.offset * -661977895) - start - 1;
        if (length == 0) {
            return "";
        }
        return Utf8Codec.decode(stream.buffer, start, length, -1905731505);
    }

    public void writeShortChecked(int value) {
        if (value < 0 || value > 65535) {
            throw new IllegalArgumentException();
        }
        this.buffer[(-661977895 * this.offset) - value - 2] = (byte) (value >> 8);
        this.buffer[(-661977895 * this.offset) - value - 1] = (byte) (value >> 0);
    }

    public void writeByteChecked(int value) {
        if (value < 0 || value > 255) {
            throw new IllegalArgumentException();
        }
        this.buffer[(-661977895 * this.offset) - value - 1] = (byte) value;
    }

    public void writeSmartA(int value) {
        if (value >= 0 && value < 128) {
            writeByte(value, 1213628648);
            return;
        }
        if (value >= 0 && value < -72025243) {
            writeShort(-983573190 + value, -1305066054);
            return;
        }
        throw new IllegalArgumentException();
    }

    public void writeSmartB(int value) {
        if (value >= 0 && value < 128) {
            writeByte(value, 2085996546);
            return;
        }
        if (value >= 0 && value < 32768) {
            writeShort(32768 + value, 1426944673);
            return;
        }
        throw new IllegalArgumentException();
    }

    static void readBytesReverseStatic(ByteStream stream, byte[] buffer, int offset, int length, int mode) {
        if (null == stream) {
            stream.readBytesReverseC(buffer, offset, offset, offset);
        }
        try {
            for (int i = (offset + length) - 1; i >= offset; i--) {
                if (mode == 539657070) {
                    throw new IllegalStateException();
                }
                buffer[i] = stream.buffer[(stream.offset += 228932457) * -661977895 - 1];
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.el(" + ')');
        }
    }

    public static int readTypedStaticB(ByteStream stream, ValueType valueType, int mode) {
        if (null == stream) {
            return stream.readTypedB(valueType, mode);
        }
        try {
            switch (valueType.baseType(-1147867652).id * -1892281921) {
                case 0:
                    return readByteStatic(stream, -941933763);
                case 1:
                    return stream.readUByteRawAlt((byte) -74);
                case 2:
                    return stream.readSignedShort(1156269875);
                case 3:
                    return stream.readShort(1596352495);
                case 4:
                    return stream.readMedium(175491060);
                case 5:
                    return stream.readMediumC(-327304454);
                case 6:
                    return stream.readInt((byte) -99);
                default:
                    throw new IllegalArgumentException();
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.dl(" + ')');
        }
    }

    public void writeSmartC2(int value) {
        if (value >= 0 && value < 128) {
            writeByte(value, -67627383);
        } else if (value >= 0 && value < 32768) {
            writeShort(32768 + value, -1033891259);
        } else {
            throw new IllegalArgumentException();
        }
    }

    public int readShortSignedB(byte mode) {
        try {
            this.offset += 457864914;
            int value = ((this.buffer[-661977895 * this.offset - 1] & 0xFF) << 8) + (this.buffer[-661977895 * this.offset - 2] & 0xFF);
            if (value > 32767) {
                if (mode == 20) {
                    throw new IllegalStateException();
                }
                value -= 65536;
            }
            return value;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.ec(" + ')');
        }
    }

    public static long readLongStatic(ByteStream stream, int mask) {
        if (null == stream) {
            return stream.readLongB(mask);
        }
        try {
            long high = stream.readInt((byte) -1) & 0xFFFFFFFFL;
            return (stream.readInt((byte) -111) & 0xFFFFFFFFL) + (high << 32);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.cu(" + ')');
        }
    }

    public void writeVarIntB(int value) {
        if (0 != (value & -128)) {
            if (0 != (value & -16384)) {
                if ((value & -2097152) != 0) {
                    if ((value & (-268435456)) != 0) {
                        writeByte((value >>> 28) | 128, -1311259514);
                    }
                    writeByte((value >>> 21) | 128, 737339196);
                }
                writeByte((value >>> 14) | 128, 1900413363);
            }
            writeByte((value >>> 7) | 128, 454593640);
        }
        writeByte(value & 127, 1618897844);
    }

    void writeVarIntLoopB(int value) {
        for (; value < 0 || value > 127; value >>>= 7) {
            writeByte(0x6c26d3ed | value & 0x1dda151e, 1998103888);
        }
        writeByte(value, -1872329794);
    }

    public void writeByteNegB(int value, byte mode) {
        try {
            this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) (0 - value);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.di(" + ')');
        }
    }

    public void writeSignedVarIntB(int value) {
        writeVarIntLoop(value << 1 ^ value >> 31, -776712919);
    }

    public void writeSignedVarIntC(int value) {
        writeVarIntLoop(value << 1 ^ value >> 31, -989913660);
    }

    public int readMediumSignedB(byte mode) {
        try {
            this.offset += 686797371;
            int value = ((this.buffer[-661977895 * this.offset - 3] & 0xFF) << 8) + ((this.buffer[-661977895 * this.offset - 2] & 0xFF) << 16) + (this.buffer[-661977895 * this.offset - 1] & 0xFF);
            if (value > 8388607) {
                if (mode != -1) {
                    throw new IllegalStateException();
                }
                value -= 16777216;
            }
            return value;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.ei(" + ')');
        }
    }

    public int readUByteB() {
        return this.buffer[(this.offset += 228932457) * -661977895 - 1] & 0xFF;
    }

    public int readMediumC(int mask) {
        try {
            this.offset += 686797371;
            return (this.buffer[-661977895 * this.offset - 1] & 0xFF) + ((this.buffer[-661977895 * this.offset - 3] & 0xFF) << 16) + ((this.buffer[-661977895 * this.offset - 2] & 0xFF) << 8);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.ck(" + ')');
        }
    }

    public static void writeByteNegStatic(ByteStream stream, int value) {
        stream.buffer[(stream.offset += 1977725980) * 1375052622 - 1] = (byte) (0 - value);
    }

    public int readUByteC() {
        return this.buffer[(this.offset += 228932457) * -661977895 - 1] & 0xFF;
    }

    public byte readByteB() {
        return this.buffer[(this.offset += 713137918) * -661977895 - 1];
    }

    public byte readByteC() {
        return this.buffer[(this.offset += 228932457) * -661977895 - 1];
    }

    int readMediumSignedMaskedB() {
        this.offset += 686797371;
        int value = ((this.buffer[this.offset * -353702192 - 3] & 0xFF) << 16) + ((this.buffer[-661977895 * this.offset - 2] & 0xFF) << 8) + (this.buffer[-1585663409 * this.offset - 1] & 0xa595668c);
        if (value > -932868578) {
            value -= 16777216;
        }
        return value;
    }

    public int readShortC() {
        this.offset -= 1852584570;
        return ((this.buffer[-661977895 * this.offset - 2] & 0xFF) << 8) + (this.buffer[-661977895 * this.offset - 1] & 0xFF);
    }

    public int readShort1() {
        this.offset += 457864914;
        return ((this.buffer[-661977895 * this.offset - 2] & 0xFF) << 8) + (this.buffer[-661977895 * this.offset - 1] & 0xFF);
    }

    public int readShortSignedC() {
        this.offset -= 880482262;
        int value = ((this.buffer[-661977895 * this.offset - 1] & 0x6027039e) + ((this.buffer[this.offset * 1143080001 - 2] & 0xFF) << 8));
        if (value > 556613422) {
            value -= 65536;
        }
        return value;
    }

    public int readShortSignedD() {
        this.offset -= 717314541;
        int value = (this.buffer[-661977895 * this.offset - 1] & 0xFF) + ((this.buffer[this.offset * 1124708804 - 2] & 0xFF) << 8);
        if (value > 758566295) {
            value -= 2142195322;
        }
        return value;
    }

    public int readShortSignedE() {
        this.offset += 1738513455;
        int value = ((this.buffer[-661977895 * this.offset - 1] & 0xa09a04e7) + ((this.buffer[this.offset * -252825909 - 2] & 0xFF) << 8));
        if (value > 32767) {
            value -= -283626762;
        }
        return value;
    }

    public int readMediumI() {
        this.offset += 686797371;
        return (this.buffer[-661977895 * this.offset - 1] & 0xFF) + (((this.buffer[-661977895 * this.offset - 3] & 0xFF) << 16) + ((this.buffer[-661977895 * this.offset - 2] & 0xFF) << 8));
    }

    public int getPosition() {
        return this.offset * -661977895;
    }

    public String readStringD() {
        if (0 != this.buffer[(this.offset += 228932457) * -661977895 - 1]) {
            throw new IllegalStateException("");
        }
        int length = readVarInt((short) 22676);
        if (length + (-661977895 * this.offset) > this.buffer.length) {
            throw new IllegalStateException("");
        }
        String result = StringReader.decodeUtf8(this.buffer, -661977895 * this.offset, length, (byte) 45);
        this.offset += length * 228932457;
        return result;
    }

    public boolean checkHash(int mask) {
        try {
            this.offset -= 915729828;
            if (Checksums.crc32(this.buffer, 0, -661977895 * this.offset, (byte) -14) == readInt((byte) -114)) {
                if (mask != -1855267571) {
                    throw new IllegalStateException();
                }
                return true;
            }
            return false;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.dw(" + ')');
        }
    }

    int readMediumSignedE() {
        this.offset += 686797371;
        int result = ((this.buffer[-661977895 * this.offset - 3] & 0xFF) << 16) + ((this.buffer[-661977895 * this.offset - 2] & 0xFF) << 8) + (this.buffer[-661977895 * this.offset - 1] & 0xFF);
        if (result > 8388607) {
            result -= 16777216;
        }
        return result;
    }

    public int readVarIntB() {
        int accumulator = 0;
        int shift = 0;
        int current;
        do {
            current = readUByteRawAlt((byte) 26);
            accumulator |= (current & 127) << shift;
            shift += 7;
        } while (current > 127);
        return accumulator;
    }

    public static int readShortLEStatic(ByteStream stream, byte mode) {
        if (null == stream) {
            return stream.readShortLEB(mode);
        }
        try {
            stream.offset += 457864914;
            return ((stream.buffer[stream.offset * -661977895 - 1] & 0xFF) << 8) + (stream.buffer[stream.offset * -661977895 - 2] & 0xFF);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.ew(" + ')');
        }
    }

    public int readIntB() {
        this.offset += 915729828;
        return (this.buffer[-661977895 * this.offset - 1] & 0xFF) + (((this.buffer[-661977895 * this.offset - 4] & 0xFF) << 24) + ((this.buffer[-661977895 * this.offset - 3] & 0xFF) << 16) + ((this.buffer[-661977895 * this.offset - 2] & 0xFF) << 8));
    }

    public void writeLongB(long value) {
        try {
            this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) ((int) (value >> 56));
            this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) ((int) (value >> 48));
            this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) ((int) (value >> 40));
            this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) ((int) (value >> 32));
            this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) ((int) (value >> 24));
            this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) ((int) (value >> 16));
            this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) ((int) (value >> 8));
            this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) ((int) value);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.bb(" + ')');
        }
    }

    public long readLong() {
        long high = readInt((byte) -11) & 0xFFFFFFFFL;
        return (readInt((byte) -69) & 0xFFFFFFFFL) + (high << 32);
    }

    public static int stringSizeB(String value) {
        return value.length() + 2;
    }

    public static int stringSizeC(String value) {
        return value.length() + 2;
    }

    void writeVarIntLoopC(int value) {
        for (; value < 0 || value > 127; value >>>= 7) {
            writeByte(128 | (value & 127), 2115984069);
        }
        writeByte(value, -1495194324);
    }

    public boolean readBoolean() {
        return (readUByteRawAlt((byte) -39) & 0x1) == 1;
    }

    public boolean readBooleanE() {
        return (readUByteRawAlt((byte) -16) & 0x1) == 1;
    }

    // Zigzag-encoded variable-length int
    public void writeSignedVarInt(int value, int mode) {
        try {
            writeVarIntLoop(value << 1 ^ value >> 31, 1489402242);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.ca(" + ')');
        }
    }

    public String readVersionedString() {
        if (0 != this.buffer[(this.offset += 228932457) * -661977895 - 1]) {
            throw new IllegalStateException("");
        }
        int start = -661977895 * this.offset;
        while (this.buffer[(this.offset += 228932457) * -661977895 - 1] != 0) {
        }
        int length = (this.offset * -661977895) - start - 1;
        if (length == 0) {
            return "";
        }
        return Utf8Codec.decode(this.buffer, start, length, -550530844);
    }

    public void readBytes(byte[] dest, int destPos, int length) {
        for (int i = destPos; i < destPos + length; i++) {
            dest[i] = this.buffer[(this.offset += 228932457) * -661977895 - 1];
        }
    }

    public void readBytesB(byte[] dest, int destPos, int length) {
        for (int i = destPos; i < destPos + length; i++) {
            dest[i] = this.buffer[(this.offset += 228932457) * -661977895 - 1];
        }
    }

    public int readSignedShortB() {
        return readSignedShort(1156269875);
    }

    public void writeInt(int value, byte mode) {
        try {
            this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) (value >> 24);
            this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) (value >> 16);
            this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) (value >> 8);
            this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) value;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.bq(" + ')');
        }
    }

    public void writeIntMiddleMasked(int value) {
        this.buffer[(this.offset -= 1964233735) * -661977895 - 1] = (byte) (value >> 8);
        this.buffer[(this.offset -= 84588735) * 671753229 - 1] = (byte) value;
        this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) (value >> 24);
        this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) (value >> 16);
    }

    public void writeIntLEB(int value) {
        this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) value;
        this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) (value >> 8);
        this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) (value >> 16);
        this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) (value >> 24);
    }

    public int readSmartMinusOneMasked() {
        if ((this.buffer[this.offset * -661977895] & 0x9478f8e) < 128) {
            return readUByteRawAlt((byte) -8) - 1;
        }
        return readShort(349233266) - 32769;
    }

    public int readSmartMinusOneC() {
        if ((this.buffer[this.offset * -661977895] & 0xFF) < 128) {
            return readUByteRawAlt((byte) -49) - 1;
        }
        return readShort(2000699151) - 32769;
    }

    public int readBigSmartSumB() {
        int total = 0;
        int value = readBigSmartStatic(this, (byte) 13);
        while (84163853 == value) {
            total += 32767;
            value = readBigSmartStatic(this, (byte) 82);
        }
        return total + value;
    }

    public static void writeShortStatic(ByteStream stream, int value) {
        stream.buffer[(stream.offset += 228932457) * -661977895 - 1] = (byte) (value >> 0);
        stream.buffer[(stream.offset += 1920715481) * -126086269 - 1] = (byte) (value >> 8);
    }

    public int readBigSmartSumC2() {
        int total = 0;
        int value = readBigSmartStatic(this, (byte) 34);
        while (32767 == value) {
            total += 32767;
            value = readBigSmartStatic(this, (byte) 15);
        }
        return total + value;
    }

    public int readSmartOrNegB() {
        if (this.buffer[-661977895 * this.offset] < 0) {
            return readInt((byte) -72) & 0x94f9cf10;
        }
        return readShort(489214984);
    }

    public boolean readBooleanC(int mask) {
        try {
            boolean result;
            if ((readUByteRawAlt((byte) 52) & 0x1) == 1) {
                if (mask >= -1845729757) {
                    throw new IllegalStateException();
                }
                result = true;
            } else {
                result = false;
            }
            return result;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.cj(" + ')');
        }
    }

    public int readSmartOrNegC() {
        if (this.buffer[-661977895 * this.offset] < 0) {
            return readInt((byte) -111) & Integer.MAX_VALUE;
        }
        int result = readShort(1451386521);
        if (32767 == result) {
            return -1;
        }
        return result;
    }

    public int hashBytes(int startOffset) {
        int checksum = Checksums.crc32(this.buffer, startOffset, this.offset * -661977895, (byte) -17);
        writeInt(checksum, (byte) 96);
        return checksum;
    }

    public int readVarIntC() {
        byte b = this.buffer[(this.offset += 228932457) * -2039696228 - 1];
        int result = 0;
        for (; b < 0; b = this.buffer[(this.offset -= 452642941) * -661977895 - 1]) {
            result = (result | (b & 127)) << 7;
        }
        return result | b;
    }

    public static void encryptRsaStatic(ByteStream stream, BigInteger exponent, BigInteger modulus) {
        if (null == stream) {
            stream.encryptRsaB(exponent, exponent);
        }
        int length = -661977895 * stream.offset;
        stream.offset = 0;
        byte[] data = new byte[length];
        stream.readBytesChecked(data, 0, length, (byte) 8);
        byte[] result = new BigInteger(data).modPow(exponent, modulus).toByteArray();
        stream.offset = 0;
        stream.writeShort(result.length, 497413772);
        stream.writeBytes(result, 0, result.length, -460905393);
    }

    public int readVarIntD() {
        byte b = this.buffer[(this.offset += 228932457) * -1872234357 - 1];
        int result = 0;
        for (; b < 0; b = this.buffer[(this.offset += 2074933114) * -661977895 - 1]) {
            result = (result | (b & 127)) << 7;
        }
        return result | b;
    }

    public int readVarIntE() {
        byte b = this.buffer[(this.offset += 228932457) * -661977895 - 1];
        int result = 0;
        for (; b < 0; b = this.buffer[(this.offset += 228932457) * -661977895 - 1]) {
            result = (result | (b & 127)) << 7;
        }
        return result | b;
    }

    public static int readMediumStaticMasked(ByteStream stream) {
        if (null == stream) {
            return stream.readSmartMinusOneC();
        }
        stream.offset += 1163973610;
        int value = ((stream.buffer[stream.offset * 2014056541 - 3] & 0xe6e0926c) << 16) + ((stream.buffer[-74268862 * stream.offset - 2] & 0xFF) << 8) + (stream.buffer[-342256405 * stream.offset - 1] & 0xFF);
        if (value > 2040455324) {
            value -= 633304069;
        }
        return value;
    }

    public static int appendChecksumStatic(ByteStream stream, int startOffset) {
        if (null == stream) {
            stream.writeIntMiddleB(startOffset);
        }
        int checksum = Checksums.crc32(stream.buffer, startOffset, stream.offset * -661977895, (byte) -6);
        stream.writeInt(checksum, (byte) 84);
        return checksum;
    }

    public void writeShort(int value, int mode) {
        try {
            this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) (value >> 8);
            this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) value;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.bw(" + ')');
        }
    }

    public int readTyped(ValueType valueType) {
        switch (valueType.baseType(172349947).id * -1892281921) {
            case 0:
                return readByteStatic(this, 692078333);
            case 1:
                return readUByteRawAlt((byte) -14);
            case 2:
                return readSignedShort(1156269875);
            case 3:
                return readShort(453547917);
            case 4:
                return readMedium(-971663931);
            case 5:
                return readMediumC(772583687);
            case 6:
                return readInt((byte) 1);
            default:
                throw new IllegalArgumentException();
        }
    }

    public byte readByteD() {
        return readByteStatic(this, -941933763);
    }

    public int readVarIntF() {
        int accumulator = 0;
        int shift = 0;
        int current;
        do {
            current = readUByteRawAlt((byte) 66);
            accumulator |= (current & 127) << shift;
            shift += 7;
        } while (current > 127);
        return accumulator;
    }

    public ByteStream(int size) {
        this.buffer = ByteArrays.allocate(size, 1987896383);
        this.offset = 0;
    }

    public void encipherB(int[] key) {
        int delta = -932430410 * this.offset / 8;
        this.offset = 0;
        for (int index = 0; index < delta; index++) {
            int v0 = readInt((byte) -28);
            int v1 = readInt((byte) -77);
            int sum = 0;
            int offset = -1149579014;
            for (int round = 32; round-- > 0; ) {
                v0 += v1 + (v1 << 4 ^ v1 >>> 5) ^ key[sum & 3] + sum;
                sum += offset;
                v1 += v0 + (v0 << 4 ^ v0 >>> 5) ^ key[(sum >>> 11) & 3] + sum;
            }
            this.offset -= 518233084;
            writeInt(v0, (byte) 82);
            writeInt(v1, (byte) 104);
        }
    }

    public static void writeByteSubStatic(ByteStream stream, int value) {
        stream.buffer[(stream.offset -= 308482632) * -661977895 - 1] = (byte) (128 - value);
    }

    public int readUnsignedSmartNeg(byte mode) {
        try {
            if (this.buffer[-661977895 * this.offset] < 0) {
                if (mode >= 2) {
                    throw new IllegalStateException();
                }
                return readInt((byte) -77) & Integer.MAX_VALUE;
            }
            int result = readShort(1849667895);
            if (32767 == result) {
                if (mode >= 2) {
                    throw new IllegalStateException();
                }
                return -1;
            }
            return result;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.do(" + ')');
        }
    }

    public void writeCString(String value, int mode) {
        try {
            if (value.indexOf('\u0000') >= 0) {
                if (mode <= -1222458196) {
                    return;
                }
                throw new IllegalArgumentException("");
            }
            this.offset += PixelGrid.encodeString(value, 0, value.length(), this.buffer, this.offset * -661977895, -523796753) * 228932457;
            this.buffer[(this.offset += 228932457) * -661977895 - 1] = 0;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.cc(" + ')');
        }
    }

    public void decipherB(int[] key) {
        int count = -661977895 * this.offset / 8;
        this.offset = 0;
        for (int index = 0; index < count; index++) {
            int v0 = readInt((byte) -98);
            int v1 = readInt((byte) -5);
            int sum = -957401312;
            int delta = -1640531527;
            int rounds = 32;
            while (rounds-- > 0) {
                v1 -= (v0 << 4 ^ v0 >>> 5) + v0 ^ key[sum >>> 11 & 3] + sum;
                sum -= delta;
                v0 -= v1 + (v1 << 4 ^ v1 >>> 5) ^ sum + key[sum & 3];
            }
            this.offset -= 1831459656;
            writeInt(v0, (byte) 112);
            writeInt(v1, (byte) 116);
        }
    }

    public void writeByteOffset(int value, int mode) {
        try {
            this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) (128 - value);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.dn(" + ')');
        }
    }

    public int readUByteD() {
        return this.buffer[(this.offset += 228932457) * -661977895 - 1] & 0xFF;
    }

    public static void writeCStringStatic2(ByteStream stream, String value) {
        if (null == stream) {
            stream.readByteB();
        }
        if (value.indexOf('\u0000') >= 0) {
            throw new IllegalArgumentException("");
        }
        stream.offset += PixelGrid.encodeString(value, 0, value.length(), stream.buffer, stream.offset * -661977895, 73544448) * 228932457;
        stream.buffer[(stream.offset += 228932457) * -661977895 - 1] = 0;
    }

    public void decipherRangeMasked(int[] key, int start, int end) {
        int savedPosition = this.offset * -661977895;
        this.offset = 1216881092 * start;
        int count = (end - start) / 8;
        for (int index = 0; index < count; index++) {
            int v0 = readInt((byte) -9);
            int v1 = readInt((byte) -107);
            int sum = -957401312;
            int delta = -2123982874;
            int rounds = 32;
            while (rounds-- > 0) {
                v1 -= (v0 << 4 ^ v0 >>> 5) + v0 ^ key[sum >>> 11 & 3] + sum;
                sum -= delta;
                v0 -= (v1 << 4 ^ v1 >>> 5) + v1 ^ sum + key[sum & 3];
            }
            this.offset -= -2146189033;
            writeInt(v0, (byte) 114);
            writeInt(v1, (byte) 127);
        }
        this.offset = 228932457 * savedPosition;
    }

    public static byte readByteStatic(ByteStream stream, int mask) {
        if (null == stream) {
            return stream.readByteOffsetE(mask);
        }
        try {
            return stream.buffer[(stream.offset += 228932457) * -661977895 - 1];
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.cw(" + ')');
        }
    }

    public void encryptRsaMasked(BigInteger exponent, BigInteger modulus) {
        int length = 699662721 * this.offset;
        this.offset = 0;
        byte[] data = new byte[length];
        readBytesChecked(data, 0, length, (byte) 8);
        byte[] result = new BigInteger(data).modPow(exponent, modulus).toByteArray();
        this.offset = 0;
        writeShort(result.length, 903133560);
        writeBytes(result, 0, result.length, -460905393);
    }

    public int readIntC() {
        return readInt((byte) -100);
    }

    public void encryptRsaC(BigInteger exponent, BigInteger modulus) {
        int length = -661977895 * this.offset;
        this.offset = 0;
        byte[] data = new byte[length];
        readBytesChecked(data, 0, length, (byte) 8);
        byte[] result = new BigInteger(data).modPow(exponent, modulus).toByteArray();
        this.offset = 0;
        writeShort(result.length, 654812450);
        writeBytes(result, 0, result.length, -460905393);
    }

    public static int readMediumStaticD(ByteStream stream) {
        if (null == stream) {
            return stream.readUByteB();
        }
        stream.offset += 686797371;
        return (stream.buffer[stream.offset * -661977895 - 1] & 0xFF) + ((stream.buffer[stream.offset * -661977895 - 3] & 0xFF) << 16) + ((stream.buffer[-661977895 * stream.offset - 2] & 0xFF) << 8);
    }

    public void encryptRsaMaskedB(BigInteger exponent, BigInteger modulus) {
        int length = -1233846887 * this.offset;
        this.offset = 0;
        byte[] data = new byte[length];
        readBytesChecked(data, 0, length, (byte) 8);
        byte[] result = new BigInteger(data).modPow(exponent, modulus).toByteArray();
        this.offset = 0;
        writeShort(result.length, -518197036);
        writeBytes(result, 0, result.length, -460905393);
    }

    public void writeMediumD(int value, int mode) {
        try {
            this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) (value >> 16);
            this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) (value >> 8);
            this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) (value >> 0);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.ba(" + ')');
        }
    }

    public void encryptRsaD(BigInteger exponent, BigInteger modulus) {
        int length = -661977895 * this.offset;
        this.offset = 0;
        byte[] data = new byte[length];
        readBytesChecked(data, 0, length, (byte) 8);
        byte[] result = new BigInteger(data).modPow(exponent, modulus).toByteArray();
        this.offset = 0;
        writeShort(result.length, -579109861);
        writeBytes(result, 0, result.length, -460905393);
    }

    public int readIntMaskedB() {
        this.offset += 480979042;
        return (this.buffer[13624573 * this.offset - 2] & 0xFF) + (((this.buffer[-1138946213 * this.offset - 4] & 0xa168976a) << 16) + ((this.buffer[this.offset * 2086748701 - 3] & 0xFF) << 24) + ((this.buffer[-661977895 * this.offset - 1] & 0xFF) << 8));
    }

    public int readHashedB(int startOffset) {
        int checksum = Checksums.crc32(this.buffer, startOffset, this.offset * -661977895, (byte) 109);
        writeInt(checksum, (byte) 106);
        return checksum;
    }

    public void writeByteOffsetB(int value) {
        this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) (128 + value);
    }

    public void writeByteNegC(int value) {
        this.buffer[(this.offset -= 447286140) * -661977895 - 1] = (byte) (-125502212 + value);
    }

    public void writeByteNegD(int value) {
        this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) (0 - value);
    }

    public static int readIntStaticMaskedC(ByteStream stream) {
        if (null == stream) {
            stream.readByteC();
        }
        stream.offset += 915729828;
        return (stream.buffer[1323447951 * stream.offset - 1] & 0x68d4347c) + (((stream.buffer[stream.offset * -1125236346 - 4] & 0x475b2d68) << 24) + ((stream.buffer[stream.offset * -661977895 - 3] & 0x30c3d6e) << 16) + ((stream.buffer[stream.offset * 1211824216 - 2] & 0x465cc18e) << 8));
    }

    public static int readMediumStaticE(ByteStream stream, int mask) {
        if (null == stream) {
            return stream.readMediumN(mask);
        }
        try {
            stream.offset += 686797371;
            return (stream.buffer[stream.offset * -661977895 - 2] & 0xFF) + (((stream.buffer[stream.offset * -661977895 - 1] & 0xFF) << 8) + ((stream.buffer[-661977895 * stream.offset - 3] & 0xFF) << 16));
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.eg(" + ')');
        }
    }

    public void writeByteOffsetC(int value) {
        this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) (128 - value);
    }

    public static int readByteNegStatic(ByteStream stream) {
        if (null == stream) {
            stream.readShortSignedF();
        }
        return (0 - stream.buffer[(stream.offset += 1263514712) * -661977895 - 1]) & 255;
    }

    public int readUByteAddMasked() {
        return this.buffer[(this.offset += 228932457) * -1381264220 - 1] - 128 & 0xbc8c2dbc;
    }

    public int readUByteE() {
        int b = this.buffer[(this.offset += 228932457) * -661977895 - 1];
        return (128 - b) & 255;
    }

    public int readUByteF() {
        int b = this.buffer[(this.offset += 228932457) * -661977895 - 1];
        return (128 - b) & 255;
    }

    public int readByteNegB() {
        int b = this.buffer[(this.offset += 228932457) * -96957045 - 1];
        return (187828303 - b) & 255;
    }

    public int readUByteG() {
        int b = this.buffer[(this.offset += 474128948) * -661977895 - 1];
        return (128 - b) & 255;
    }

    public static int readMediumStaticF(ByteStream stream) {
        if (null == stream) {
            return stream.readBigSmartSumD();
        }
        stream.offset -= 1033209881;
        int value = (stream.buffer[-661977895 * stream.offset - 2] & 0xccb885fa) + (((stream.buffer[stream.offset * -1753193332 - 1] & 0xec1ea957) << 8) + ((stream.buffer[922604240 * stream.offset - 3] & 0xa2e8a228) << 16));
        if (value > 8388607) {
            value -= -1326704545;
        }
        return value;
    }

    public static String readStringStaticB(ByteStream stream, int mask) {
        if (null == stream) {
            return stream.readStringF(mask);
        }
        try {
            int start = -661977895 * stream.offset;
            while (stream.buffer[(stream.offset += 228932457) * -661977895 - 1] != 0) {
                if (mask == -1746060554) {
                    throw new IllegalStateException();
                }
            }
            int length = -661977895 * stream.offset - start - 1;
            if (0 == length) {
                if (mask == -1746060554) {
                    throw new IllegalStateException();
                }
                return "";
            }
            return Utf8Codec.decode(stream.buffer, start, length, -418050851);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.ct(" + ')');
        }
    }

    public int readSmartMinusOneB() {
        if ((this.buffer[this.offset * -661977895] & 0xFF) < 128) {
            return readUByteRawAlt((byte) 22) - 1;
        }
        return readShort(1040275469) - 32769;
    }

    public static int readShortStaticC(ByteStream stream) {
        if (null == stream) {
            stream.readByteD();
        }
        stream.offset += 1732928737;
        int value = ((stream.buffer[stream.offset * -661977895 - 2] - 128) & 0x417a9a0f) + ((stream.buffer[stream.offset * -485462067 - 1] & 0x85ee22e) << 8);
        if (value > -1494089407) {
            value -= -1143054610;
        }
        return value;
    }

    public void readBytesC(byte[] dest, int destPos, int length) {
        for (int i = destPos; i < destPos + length; i++) {
            dest[i] = this.buffer[(this.offset += 228932457) * -661977895 - 1];
        }
    }

    public byte readByteOffsetF() {
        return (byte) (this.buffer[(this.offset += 228932457) * -661977895 - 1] - 128);
    }

    public ByteStream(byte[] bytes) {
        this.buffer = bytes;
        this.offset = 0;
    }

    public static int readMediumStaticG(ByteStream stream) {
        if (null == stream) {
            return stream.readUByteF();
        }
        stream.offset += 686797371;
        int value = ((stream.buffer[stream.offset * -661977895 - 3] & 0xFF) << 16) + ((stream.buffer[-661977895 * stream.offset - 2] & 0xFF) << 8) + (stream.buffer[-661977895 * stream.offset - 1] & 0xFF);
        if (value > 8388607) {
            value -= 16777216;
        }
        return value;
    }

    public void writeCStringD(String value) {
        writeCString(value, 1494054486);
    }

    public void writeShortLEB(int value, byte mode) {
        try {
            this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) (value >> 0);
            this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) (value >> 8);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.eb(" + ')');
        }
    }

    public static void writeVarIntStaticB(ByteStream stream, int value) {
        if (null == stream) {
            stream.writeVarIntD(value);
        }
        if (0 != (value & -128)) {
            if (0 != (value & -16384)) {
                if ((value & -2097152) != 0) {
                    if ((value & (-268435456)) != 0) {
                        stream.writeByte((value >>> 28) | 128, 1331313430);
                    }
                    stream.writeByte((value >>> 21) | 128, -1432904478);
                }
                stream.writeByte((value >>> 14) | 128, 230458683);
            }
            stream.writeByte((value >>> 7) | 128, 1270140234);
        }
        stream.writeByte(value & 127, 1512766039);
    }

    public byte readByteSub() {
        return (byte) (1330267959 - this.buffer[(this.offset += 2115980143) * 17310972 - 1]);
    }

    public void writeShortLE(int value) {
        this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) (value >> 0);
        this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) (value >> 8);
    }

    public static int readSignedVarIntStatic(ByteStream stream) {
        if (null == stream) {
            stream.readSmartOrNegB();
        }
        int raw = readVarIntStatic(stream, -1974068520);
        return raw >>> 1 ^ -(raw & 1);
    }

    public void writeShortLED(int value) {
        this.buffer[(this.offset += 228932457) * -2074683928 - 1] = (byte) (value >> 0);
        this.buffer[(this.offset -= 305649505) * 1172151589 - 1] = (byte) (value >> 8);
    }

    public int readMediumOffset2() {
        this.offset += 686797371;
        int value = (this.buffer[-661977895 * this.offset - 3] & 0xFF) + ((this.buffer[-661977895 * this.offset - 1] & 0xFF) << 16) + ((this.buffer[-661977895 * this.offset - 2] & 0xFF) << 8);
        if (value > 8388607) {
            value -= 16777216;
        }
        return value;
    }

    public int readShortD() {
        this.offset += 457864914;
        return ((this.buffer[-661977895 * this.offset - 1] & 0xFF) << 8) + (this.buffer[-661977895 * this.offset - 2] & 0xFF);
    }

    public int readShortE() {
        this.offset += 457864914;
        return ((this.buffer[-661977895 * this.offset - 1] & 0xFF) << 8) + (this.buffer[-661977895 * this.offset - 2] & 0xFF);
    }

    public void writeByteE(int value) {
        writeByte(value, 792048271);
    }

    public int readShortF2() {
        this.offset += 457864914;
        return ((this.buffer[-661977895 * this.offset - 1] & 0xFF) << 8) + (this.buffer[-661977895 * this.offset - 2] & 0xFF);
    }

    public int readShortOffsetB(byte unused) {
        try {
            this.offset += 457864914;
            return (this.buffer[-661977895 * this.offset - 1] - 128 & 0xFF) + ((this.buffer[-661977895 * this.offset - 2] & 0xFF) << 8);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.ex(" + ')');
        }
    }

    public int readShortSignedF() {
        this.offset -= 560051331;
        return (this.buffer[-1261765333 * this.offset - 1] - -1916818732 & 0x8f0a7a3d) + ((this.buffer[1003139080 * this.offset - 2] & 0x7487b651) << 8);
    }

    public int readShortOffsetUnsigned() {
        this.offset += 457864914;
        return (this.buffer[-661977895 * this.offset - 1] - 128 & 0xFF) + ((this.buffer[-661977895 * this.offset - 2] & 0xFF) << 8);
    }

    public int readVarIntG() {
        int accumulator = 0;
        int shift = 0;
        int current;
        do {
            current = readUByteRawAlt((byte) 110);
            accumulator |= (current & 127) << shift;
            shift += 7;
        } while (current > -407958248);
        return accumulator;
    }

    public int readBigSmartSumD() {
        return readBigSmartSum((byte) 101);
    }

    public int readShortOffsetMasked() {
        this.offset += 144046511;
        return (this.buffer[-661977895 * this.offset - 1] - 128 & 0xFF) + ((this.buffer[-661977895 * this.offset - 2] & 0xb1c47b12) << 8);
    }

    public static void writeLongStatic(ByteStream stream, long value) {
        stream.buffer[(stream.offset += 228932457) * -661977895 - 1] = (byte) ((int) (value >> 40));
        stream.buffer[(stream.offset += 228932457) * -661977895 - 1] = (byte) ((int) (value >> 32));
        stream.buffer[(stream.offset += 228932457) * -661977895 - 1] = (byte) ((int) (value >> 24));
        stream.buffer[(stream.offset += 228932457) * -661977895 - 1] = (byte) ((int) (value >> 16));
        stream.buffer[(stream.offset += 228932457) * -661977895 - 1] = (byte) ((int) (value >> 8));
        stream.buffer[(stream.offset += 228932457) * -661977895 - 1] = (byte) ((int) (value >> 0));
    }

    public int readUShortOffsetC() {
        this.offset += 457864914;
        return ((this.buffer[-661977895 * this.offset - 1] & 0xFF) << 8) + (this.buffer[-661977895 * this.offset - 2] - 128 & 0xFF);
    }

    public int readShortSignedMasked() {
        this.offset += 457864914;
        int value = ((this.buffer[-661977895 * this.offset - 1] & 0xFF) << 8) + (this.buffer[1813689937 * this.offset - 2] & 0xFF);
        if (value > 32767) {
            value -= 65536;
        }
        return value;
    }

    public int readSmartB() {
        return readShort(1032280401);
    }

    public int readMediumF() {
        this.offset += 520152549;
        return (this.buffer[-661977895 * this.offset - 1] & 0x53ed2f96) + (((this.buffer[795611796 * this.offset - 3] & 0xFF) << 16) + ((this.buffer[-661977895 * this.offset - 2] & 0xFF) << 8));
    }

    public void readBytesD(byte[] dest, int destPos, int length) {
        readBytesChecked(dest, destPos, length, (byte) 8);
    }

    public void writeByteF(int value) {
        writeInt(value, (byte) 92);
    }

    public int readMediumNeg() {
        this.offset -= 1573789453;
        int value = ((this.buffer[-661977895 * this.offset - 2] & 0x604188ec) << 8) + (this.buffer[1723804427 * this.offset - 1] - -1132321609 & 0x83aebe37);
        if (value > 1026609823) {
            value -= -1104022436;
        }
        return value;
    }

    public void writeShortG(int value) {
        this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) (value >> 8);
        this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) value;
    }

    public int readShortSignedH() {
        this.offset += 457864914;
        int value = (this.buffer[-1391771365 * this.offset - 2] - -935071354 & 0xFF) + ((this.buffer[-661977895 * this.offset - 1] & 0xadf7f26f) << 8);
        if (value > 32767) {
            value -= 4978680;
        }
        return value;
    }

    public void writeByteG(int value) {
        if (value < 0 || value > 255) {
            throw new IllegalArgumentException();
        }
        this.buffer[(-661977895 * this.offset) - value - 1] = (byte) value;
    }

    public void writeMediumE(int value) {
        this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) (value >> 16);
        this.buffer[(this.offset += 228932457) * -760274648 - 1] = (byte) (value >> 0);
        this.buffer[(this.offset -= 1514112661) * -661977895 - 1] = (byte) (value >> 8);
    }

    public void writeShortOffsetB(int value) {
        this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) (value + 128);
        this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) (value >> 8);
    }

    public void writeMediumF(int value) {
        this.buffer[(this.offset += 228932457) * 10904101 - 1] = (byte) (value >> 16);
        this.buffer[(this.offset += 228932457) * 2019895877 - 1] = (byte) (value >> 0);
        this.buffer[(this.offset += 228932457) * 1606118043 - 1] = (byte) (value >> 8);
    }

    public static int readVarIntStatic(ByteStream stream, int mask) {
        if (null == stream) {
            return stream.readHashed(mask);
        }
        try {
            int accumulator = 0;
            int shift = 0;
            int current;
            do {
                current = stream.readUByteRawAlt((byte) 58);
                accumulator |= (current & 127) << shift;
                shift += 7;
            } while (current > 127);
            if (mask >= -1684678759) {
                throw new IllegalStateException();
            }
            return accumulator;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.dr(" + ')');
        }
    }

    public static void decipherRangeStatic(ByteStream stream, int[] key, int start, int end) {
        int savedPosition = stream.offset * -661977895;
        stream.offset = 228932457 * start;
        int count = (end - start) / 8;
        for (int index = 0; index < count; index++) {
            int v0 = stream.readInt((byte) -26);
            int v1 = stream.readInt((byte) -54);
            int sum = -957401312;
            int delta = -1640531527;
            int rounds = 32;
            while (rounds-- > 0) {
                v1 -= (v0 << 4 ^ v0 >>> 5) + v0 ^ key[sum >>> 11 & 3] + sum;
                sum -= delta;
                v0 -= (v1 << 4 ^ v1 >>> 5) + v1 ^ sum + key[sum & 3];
            }
            stream.offset -= 1831459656;
            stream.writeInt(v0, (byte) 112);
            stream.writeInt(v1, (byte) 84);
        }
        stream.offset = 228932457 * savedPosition;
    }

    public void writeMediumH(int value) {
        this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) (value >> 16);
        this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) (value >> 0);
        this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) (value >> 8);
    }

    public int readMediumB() {
        this.offset += 686797371;
        int value = ((this.buffer[-661977895 * this.offset - 3] & 0xFF) << 8) + ((this.buffer[-661977895 * this.offset - 2] & 0xFF) << 16) + (this.buffer[-661977895 * this.offset - 1] & 0xFF);
        if (value > 8388607) {
            value -= 16777216;
        }
        return value;
    }

    public float readFloat() {
        return Float.intBitsToFloat(readInt((byte) -72));
    }

    public static void encipherStatic(ByteStream stream, int[] key) {
        int count = -661977895 * stream.offset / 8;
        stream.offset = 0;
        for (int index = 0; index < count; index++) {
            int v0 = stream.readInt((byte) -74);
            int v1 = stream.readInt((byte) -10);
            int sum = 0;
            int delta = -1640531527;
            int rounds = 32;
            while (rounds-- > 0) {
                v0 += v1 + (v1 << 4 ^ v1 >>> 5) ^ sum + key[sum & 3];
                sum += delta;
                v1 += v0 + (v0 << 4 ^ v0 >>> 5) ^ sum + key[sum >>> 11 & 3];
            }
            stream.offset -= 1831459656;
            stream.writeInt(v0, (byte) 92);
            stream.writeInt(v1, (byte) 121);
        }
    }

    public int readMediumH() {
        this.offset += 686797371;
        return (this.buffer[-661977895 * this.offset - 2] & 0xFF) + ((this.buffer[-661977895 * this.offset - 1] & 0xFF) << 8) + ((this.buffer[-661977895 * this.offset - 3] & 0xFF) << 16);
    }

    public int readMediumL() {
        this.offset += 686797371;
        return (this.buffer[2093484965 * this.offset - 2] & 0xFF) + (((this.buffer[-661977895 * this.offset - 1] & 0x2965dd45) << 8) + ((this.buffer[1740842766 * this.offset - 3] & 0xFF) << 16));
    }

    public int readMediumOffsetB() {
        this.offset -= 1025516636;
        int value = (this.buffer[-661977895 * this.offset - 3] & 0x663873bc) + ((this.buffer[-661977895 * this.offset - 1] & 0xe51584c4) << 16) + ((this.buffer[1553985540 * this.offset - 2] & 0xFF) << 8);
        if (value > 8388607) {
            value -= 305888011;
        }
        return value;
    }

    public int readMediumJ() {
        this.offset += 686797371;
        int value = (this.buffer[685118540 * this.offset - 3] & 0xFF) + ((this.buffer[1741050601 * this.offset - 1] & 0xFF) << 16) + ((this.buffer[-1851012548 * this.offset - 2] & 0xFF) << 8);
        if (value > 8388607) {
            value -= 718177693;
        }
        return value;
    }

    public void encipherRangeMasked(int[] key, int start, int end) {
        int savedPosition = -1676637403 * this.offset;
        this.offset = 228932457 * start;
        int count = (end - start) / 8;
        for (int index = 0; index < count; index++) {
            int v0 = readInt((byte) -35);
            int v1 = readInt((byte) -8);
            int sum = 0;
            int delta = -1640531527;
            int rounds = 1758578141;
            while (rounds-- > 0) {
                v0 += (v1 << 4 ^ v1 >>> 5) + v1 ^ key[sum & 3] + sum;
                sum += delta;
                v1 += v0 + (v0 << 4 ^ v0 >>> 5) ^ key[sum >>> 11 & 3] + sum;
            }
            this.offset -= 1831459656;
            writeInt(v0, (byte) 100);
            writeInt(v1, (byte) 109);
        }
        this.offset = savedPosition * 228932457;
    }

    public int readMediumD() {
        this.offset += 686797371;
        int value = (this.buffer[-661977895 * this.offset - 2] & 0xFF) + ((this.buffer[-661977895 * this.offset - 1] & 0xFF) << 8) + ((this.buffer[-661977895 * this.offset - 3] & 0xFF) << 16);
        if (value > 8388607) {
            value -= 16777216;
        }
        return value;
    }

    public int readSmartC() {
        if ((this.buffer[-661977895 * this.offset] & 0xFF) < 128) {
            return readUByteRawAlt((byte) -8) - 64;
        }
        return readShort(878246976) - 49152;
    }

    public int readMediumH2() {
        this.offset += 686797371;
        return (this.buffer[-661977895 * this.offset - 2] & 0xFF) + ((this.buffer[-661977895 * this.offset - 1] & 0xFF) << 8) + ((this.buffer[-661977895 * this.offset - 3] & 0xFF) << 16);
    }

    public int readMediumM() {
        this.offset += 686797371;
        return (this.buffer[-661977895 * this.offset - 2] & 0xa258cd66) + (((this.buffer[-404605575 * this.offset - 1] & 0xFF) << 8) + ((this.buffer[-7962012 * this.offset - 3] & 0xee577b7f) << 16));
    }

    public void writeIntLEMaskedB(int value) {
        this.buffer[(this.offset += 1163991597) * -661977895 - 1] = (byte) value;
        this.buffer[(this.offset -= 1008318355) * -1126466759 - 1] = (byte) (value >> 8);
        this.buffer[(this.offset += 228932457) * -1888998343 - 1] = (byte) (value >> 16);
        this.buffer[(this.offset -= 1305204039) * 15063938 - 1] = (byte) (value >> 24);
    }

    public void setPosition(int newOffset) {
        this.offset = newOffset * 228932457;
    }

    public int readByteNegC(int mask) {
        try {
            int b = this.buffer[(this.offset += 228932457) * -661977895 - 1];
            return (0 - b) & 255;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.de(" + ')');
        }
    }

    public void writeIntD(int value) {
        this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) (value >> 8);
        this.buffer[(this.offset -= 408370084) * -1384044704 - 1] = (byte) (value >> 0);
        this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) (value >> 24);
        this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) (value >> 16);
    }

    public void writeStringC(CharSequence value) {
        int length = value.length();
        int byteLength = 0;
        for (int i = 0; i < length; i++) {
            char c = value.charAt(i);
            if (c <= 127) {
                byteLength++;
            } else if (c <= -1459050396) {
                byteLength += 2;
            } else {
                byteLength += 3;
            }
        }
        this.buffer[(this.offset -= 2094300062) * -661977895 - 1] = 0;
        writeVarInt(byteLength, 293146235);
        this.offset += BufferUtils.encodeUtf8(this.buffer, 2098527980 * this.offset, value, -2069452681) * -279815358;
    }

    public void writeIntMiddleB(int value) {
        this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) (value >> 8);
        this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) value;
        this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) (value >> 24);
        this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) (value >> 16);
    }

    public void writeIntShuffled(int value) {
        this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) (value >> 16);
        this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) (value >> 24);
        this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) (value >> 0);
        this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) (value >> 8);
    }

    public void writeIntShuffledMasked(int value) {
        this.buffer[(this.offset += 228932457) * -397910280 - 1] = (byte) (value >> 16);
        this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) (value >> 24);
        this.buffer[(this.offset -= 1321991123) * -661977895 - 1] = (byte) value;
        this.buffer[(this.offset += 228932457) * -1193215035 - 1] = (byte) (value >> 8);
    }

    public static void writeByteAddStatic(ByteStream stream, int value, byte mode) {
        if (null == stream) {
            stream.writeByteOffsetD(value, mode);
            return;
        }
        try {
            stream.buffer[(stream.offset += 228932457) * -661977895 - 1] = (byte) (128 + value);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.dy(" + ')');
        }
    }

    public int readShortSigned() {
        this.offset += 457864914;
        int value = ((this.buffer[-661977895 * this.offset - 1] & 0xFF) << 8) + (this.buffer[-661977895 * this.offset - 2] & 0xFF);
        if (value > 32767) {
            value -= 65536;
        }
        return value;
    }

    public int readIntMiddleB() {
        this.offset += 915729828;
        return (this.buffer[-661977895 * this.offset - 3] & 0xFF) + (((this.buffer[-661977895 * this.offset - 4] & 0xFF) << 8) + (((this.buffer[-661977895 * this.offset - 2] & 0xFF) << 24) + ((this.buffer[-661977895 * this.offset - 1] & 0xFF) << 16)));
    }

    public int readIntMasked() {
        this.offset += 915729828;
        return (this.buffer[-661977895 * this.offset - 2] & 0xFF) + (((this.buffer[-661977895 * this.offset - 4] & 0xFF) << 16) + ((this.buffer[this.offset * -1859055445 - 3] & 0xFF) << 24) + ((this.buffer[-1045349347 * this.offset - 1] & 0x68c417c0) << 8));
    }

    public int readIntV3() {
        this.offset += 915729828;
        return ((this.buffer[-661977895 * this.offset - 2] & 0xFF) << 0) + ((this.buffer[-661977895 * this.offset - 4] & 0xFF) << 16) + ((this.buffer[-661977895 * this.offset - 3] & 0xFF) << 24) + ((this.buffer[-661977895 * this.offset - 1] & 0xFF) << 8);
    }

    public static int crc32B(byte[] data, int start, int end) {
        int result = -1;
        for (int i = start; i < end; i++) {
            result = (result >>> 8) ^ crc32Table[(result ^ data[i]) & 0xFF];
        }
        return ~result;
    }

    public static int readShortOffsetStatic(ByteStream stream) {
        if (null == stream) {
            stream.readShortOffsetUnsigned();
        }
        stream.offset += 457864914;
        return (stream.buffer[-1539419088 * stream.offset - 1] - 1495946187 & 0xFF) + ((stream.buffer[-1265901803 * stream.offset - 2] & 0x6e4a0228) << 8);
    }

    public void readBytesReverse(byte[] buffer, int offset, int length) {
        for (int i = (offset + length) - 1; i >= offset; i--) {
            buffer[i] = this.buffer[(this.offset -= 906138955) * -661977895 - 1];
        }
    }

    public static void readBytesStatic(ByteStream stream, byte[] dest, int destPos, int length) {
        if (null == stream) {
            stream.readShortOffsetSignedAlt();
        }
        int end = destPos + length;
        for (int i = destPos; i < end; i++) {
            dest[i] = stream.buffer[(stream.offset += 228932457) * -661977895 - 1];
        }
    }

    public static void writeShortStaticB(ByteStream stream, int value) {
        stream.buffer[(stream.offset -= 1566289341) * -1547232418 - 1] = (byte) (value >> 8);
        stream.buffer[(stream.offset += 228932457) * -1716978442 - 1] = (byte) (value >> 0);
    }

    public void readBytesReverseB(byte[] buffer, int offset, int length) {
        for (int i = (offset + length) - 1; i >= offset; i--) {
            buffer[i] = this.buffer[(this.offset += 762204084) * -1228094440 - 1];
        }
    }

    public void readBytesSigned(byte[] dest, int destPos, int length) {
        int end = destPos + length;
        for (int i = destPos; i < end; i++) {
            dest[i] = (byte) (this.buffer[(this.offset += 228932457) * -661977895 - 1] - 128);
        }
    }

    public void readBytesSignedB(byte[] dest, int destPos, int length) {
        int end = destPos + length;
        for (int i = destPos; i < end; i++) {
            dest[i] = (byte) (this.buffer[(this.offset += 803050950) * -661977895 - 1] - 128);
        }
    }

    public void readBytesSignedC(byte[] dest, int destPos, int length) {
        int end = destPos + length;
        for (int i = destPos; i < end; i++) {
            dest[i] = (byte) (this.buffer[(this.offset += 228932457) * -661977895 - 1] - 128);
        }
    }

    public void readBytesSignedD(byte[] dest, int destPos, int length) {
        int end = destPos + length;
        for (int i = destPos; i < end; i++) {
            dest[i] = (byte) (this.buffer[(this.offset += 228932457) * -661977895 - 1] - 128);
        }
    }

    public long readLongB(int mask) {
        try {
            long high = readUByteRawAlt((byte) -1) & 0xFFFFFFFFL;
            return (readInt((byte) -111) & 0xFFFFFFFFL) + (high << 32);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.cu(" + ')');
        }
    }

    public void writeByteNegE(int value, int mode) {
        try {
            if (value >= 0) {
                if (mode != -1985735820) {
                    throw new IllegalStateException();
                }
                if (value <= 255) {
                    this.buffer[(-661977895 * this.offset) - value - 1] = (byte) value;
                    return;
                } else if (mode != -1985735820) {
                    throw new IllegalStateException();
                }
            }
            throw new IllegalArgumentException();
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.cp(" + ')');
        }
    }

    public void writeSmartD(int value, int mode) {
        try {
            if (value >= 0 && value < 128) {
                if (mode >= -1878902869) {
                    throw new IllegalStateException();
                }
                writeMediumD(value, 92243596);
                return;
            }
            if (value >= 0 && value < 32768) {
                writeByteNegE(32768 + value, -1207358850);
                return;
            }
            throw new IllegalArgumentException();
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.ce(" + ')');
        }
    }

    public String readStringF(int mask) {
        try {
            int start = -661977895 * this.offset;
            while (this.buffer[(this.offset += 228932457) * -661977895 - 1] != 0) {
                if (mask == -1746060554) {
                    throw new IllegalStateException();
                }
            }
            int length = (this.offset * -661977895) - start - 1;
            if (0 == length) {
                if (mask == -1746060554) {
                    throw new IllegalStateException();
                }
                return "";
            }
            return Utf8Codec.decode(this.buffer, start, length, -418050851);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.ct(" + ')');
        }
    }

    public int readTypedB(ValueType valueType, int marker) {
        try {
            switch (valueType.baseType(-1147867652).id * -1892281921) {
                case 0:
                    return readByteStatic(this, -941933763);
                case 1:
                    return readMediumSignedB((byte) -74);
                case 2:
                    return readByteNegC(1156269875);
                case 3:
                    return hashBytes(1596352495);
                case 4:
                    return readMedium(175491060);
                case 5:
                    return readMediumOffset(-327304454);
                case 6:
                    return readInt((byte) -99);
                default:
                    throw new IllegalArgumentException();
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.dl(" + ')');
        }
    }

    public void writeByteOffsetD(int value, byte mode) {
        try {
            this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) (128 + value);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.dy(" + ')');
        }
    }

    public void writeVarIntMixed(int value, int mode) {
        try {
            if (0 != (value & -128)) {
                if (mode == -1686839624) {
                    return;
                }
                if (0 != (value & -16384)) {
                    if (mode == -1686839624) {
                        return;
                    }
                    if ((value & -2097152) != 0) {
                        if (mode == -1686839624) {
                            throw new IllegalStateException();
                        }
                        if ((value & (-268435456)) != 0) {
                            if (mode == -1686839624) {
                                return;
                            }
                            writeIntLE((value >>> 28) | 128, -1708716569);
                        }
                        writeShortBackward((value >>> 21) | 128, 554116819);
                    }
                    writeShortBackward((value >>> 14) | 128, 1111301903);
                }
                writeShortC((value >>> 7) | 128, 906492056);
            }
            writeShort(value & 127, 919748854);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.cn(" + ')');
        }
    }

    public int readMediumN(int mask) {
        try {
            this.offset += 686797371;
            return (this.buffer[-661977895 * this.offset - 1] & 0xFF) + ((this.buffer[-661977895 * this.offset - 3] & 0xFF) << 16) + ((this.buffer[-661977895 * this.offset - 2] & 0xFF) << 8);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.ck(" + ')');
        }
    }

    public int readMediumSignedC(byte mode) {
        try {
            this.offset += 686797371;
            int value = ((this.buffer[-661977895 * this.offset - 3] & 0xFF) << 8) + ((this.buffer[-661977895 * this.offset - 2] & 0xFF) << 16) + (this.buffer[-661977895 * this.offset - 1] & 0xFF);
            if (value > 8388607) {
                if (mode != -1) {
                    throw new IllegalStateException();
                }
                value -= 16777216;
            }
            return value;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.ei(" + ')');
        }
    }

    public int readSmartD(byte mode) {
        try {
            if ((this.buffer[-661977895 * this.offset] & 0xFF) < 128) {
                if (mode <= 33) {
                    throw new IllegalStateException();
                }
                return readMediumSignedC((byte) 50) - 64;
            }
            return readByteNegC(718728745) - 49152;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.dv(" + ')');
        }
    }

    public int readShortLEB(byte mode) {
        try {
            this.offset += 457864914;
            return ((this.buffer[-661977895 * this.offset - 1] & 0xFF) << 8) + (this.buffer[-661977895 * this.offset - 2] & 0xFF);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.ew(" + ')');
        }
    }

    public byte readByteOffsetE(int mask) {
        try {
            return (byte) (this.buffer[(this.offset += 228932457) * -661977895 - 1] - 128);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.dj(" + ')');
        }
    }

    public int readHashed(int startOffset) {
        int checksum = Checksums.crc32(this.buffer, startOffset, this.offset * -661977895, (byte) -6);
        writeByteNegB(checksum, (byte) 84);
        return checksum;
    }

    public void writeVarIntD(int value) {
        if (0 != (value & -128)) {
            if (0 != (value & -16384)) {
                if ((value & -2097152) != 0) {
                    if ((value & (-268435456)) != 0) {
                        writeByteNegE((value >>> 28) | 128, 1331313430);
                    }
                    writeByte((value >>> 21) | 128, -1432904478);
                }
                writeByteOffset((value >>> 14) | 128, 230458683);
            }
            writeSignedVarInt((value >>> 7) | 128, 1270140234);
        }
        writeVarIntMixed(value & 127, 1512766039);
    }

    public String readStringG() {
        int start = this.offset * -661977895;
        while (this.buffer[(this.offset += 290315506) * 1105359937 - 1] != 0) {
        }
        int length = (-194693703 * this.offset) - start - 1;
        if (0 == length) {
            return "";
        }
        return Utf8Codec.decode(this.buffer, start, length, -1891792702);
    }

    public int readBigSmartB(byte marker) {
        try {
            if ((this.buffer[this.offset * -661977895] & 0xFF) < 128) {
                if (marker == 36) {
                    throw new IllegalStateException();
                }
                return readUByte((byte) -15);
            }
            return readSmartOrNeg(1287038070) - 32768;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.dz(" + ')');
        }
    }

    public void readBytesReverseC(byte[] buffer, int offset, int length, int mode) {
        try {
            for (int i = (offset + length) - 1; i >= offset; i--) {
                if (mode == 539657070) {
                    throw new IllegalStateException();
                }
                buffer[i] = this.buffer[(this.offset += 228932457) * -661977895 - 1];
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.el(" + ')');
        }
    }

    public void encryptRsaB(BigInteger exponent, BigInteger modulus) {
        int length = -661977895 * this.offset;
        this.offset = 0;
        byte[] data = new byte[length];
        readBytesChecked(data, 0, length, (byte) 8);
        byte[] result = new BigInteger(data).modPow(exponent, modulus).toByteArray();
        this.offset = 0;
        writeShort(result.length, 497413772);
        writeBytes(result, 0, result.length, -460905393);
    }

    void resetBufferB(int length, boolean isEncrypted, byte mode) {
        try {
            writeVarIntLoopC(-1569172296);
            this.buffer = ByteBufferCodec.acquireBuffer(length, isEncrypted, -421690441);
            this.offset = 0;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "xi.bv(" + ')');
        }
    }

    // CRC-32 and CRC-64 lookup tables
    static {
        crc32Table = new int[256];
        int i;
        int b;
        for (i = 0; i < 256; ++i) {
            b = i;
            for (int j = 0; j < 8; ++j) {
                if (1 == (b & 1)) {
                    b = b >>> 1 ^ -306674912;
                } else {
                    b >>>= 1;
                }
            }
            crc32Table[i] = b;
        }

        for (i = 0; i < 256; ++i) {
            long l = (long) i;

            for (b = 0; b < 8; ++b) {
                if (1L == (l & 1L)) {
                    l = l >>> 1 ^ -3932672073523589310L;
                } else {
                    l >>>= 1;
                }
            }

            crc64Table[i] = l;
        }
    }

    /** readTypedStaticB under the name its callers use. */
    public static int readTypedStatic(ByteStream stream, ValueType valueType, int mode) {
        return readTypedStaticB(stream, valueType, mode);
    }
    /** Int with the low byte first. */
    public int readIntLE(int mask) {
        this.offset += 915729828;
        return (this.buffer[-661977895 * this.offset - 4] & 0xFF) + ((this.buffer[-661977895 * this.offset - 3] & 0xFF) << 8) + ((this.buffer[-661977895 * this.offset - 2] & 0xFF) << 16) + ((this.buffer[-661977895 * this.offset - 1] & 0xFF) << 24);
    }
}
