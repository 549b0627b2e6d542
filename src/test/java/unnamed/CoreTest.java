package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigInteger;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;
import java.util.zip.CRC32;
import org.junit.jupiter.api.Test;

class CoreTest {
    static int position(ByteStream stream) {
        return stream.offset * -661977895;
    }

    static byte[] written(ByteStream stream) {
        return Arrays.copyOf(stream.buffer, position(stream));
    }

    @Test
    void aPacketWrittenThroughTheCipherReadsBack() {
        BitPacketBuffer out = new BitPacketBuffer(64);
        out.setKeyStream(new KeyStream(new int[] {1, 2, 3, 4}), 0);
        out.writeOpcode(77, 0);
        ByteStream.writeSmartStatic(out, 100, -1878902870);
        ByteStream.writeSmartStatic(out, 3000, -1878902870);
        out.writeInt(-5, (byte) 0);
        out.writeCString("hello", 0);

        BitPacketBuffer in = new BitPacketBuffer(written(out));
        in.setKeyStream(new KeyStream(new int[] {1, 2, 3, 4}), 0);
        assertEquals(77, in.readOpcode(0));
        assertEquals(100, ByteStream.readBigSmartStatic(in, (byte) 0));
        assertEquals(3000, ByteStream.readBigSmartStatic(in, (byte) 0));
        assertEquals(-5, in.readInt((byte) 0));
        assertEquals("hello", ByteStream.readStringStaticB(in, 0));
    }

    @Test
    void xteaEnciphersAndDeciphersTheWrittenPart() {
        ByteStream stream = new ByteStream(16);
        for (int i = 0; i < 4; i++) {
            stream.writeInt(i * 1000003, (byte) 0);
        }
        byte[] plain = written(stream);
        int[] key = {11, 22, 33, 44};

        stream.encipher(key, (byte) 45);
        assertFalse(Arrays.equals(plain, written(stream)));
        stream.decipher(key, (byte) -1);
        assertArrayEquals(plain, written(stream));
    }

    @Test
    void rsaBlockDecryptsWithThePrivateKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        java.security.KeyPair pair = generator.generateKeyPair();
        BigInteger modulus = ((RSAPublicKey) pair.getPublic()).getModulus();
        ByteStream stream = new ByteStream(200);
        stream.writeByte(10, 0);
        stream.writeInt(123456789, (byte) 0);
        byte[] plain = written(stream);

        stream.encryptRsa(((RSAPublicKey) pair.getPublic()).getPublicExponent(), modulus, (byte) 0);
        ByteStream sent = new ByteStream(written(stream));
        byte[] block = new byte[sent.readShort(0)];
        System.arraycopy(sent.buffer, 2, block, 0, block.length);
        BigInteger back = new BigInteger(block).modPow(((RSAPrivateKey) pair.getPrivate()).getPrivateExponent(), modulus);
        assertArrayEquals(plain, back.toByteArray());
    }

    @Test
    void bufferRulesAndErrorPaths() {
        byte[] data = "some bytes to check".getBytes();
        CRC32 crc = new CRC32();
        crc.update(data, 2, 10);
        assertEquals((int) crc.getValue(), ByteStream.crc32(data, 2, 12));

        BitPacketBuffer bits = new BitPacketBuffer(new byte[] {(byte) 0b10110011, (byte) 0b01011100, 7});
        bits.startBitAccess(0);
        assertEquals(0b101, bits.getBits(3));
        assertEquals(0b1001101, bits.getBits(7));
        BitPacketBuffer.endBitAccess(bits, 0);
        assertEquals(2, position(bits));
        assertEquals(7, bits.readUByteRawAlt((byte) 0));

        ByteStream stream = new ByteStream(16);
        TracedException tooBig = assertThrows(TracedException.class, () -> ByteStream.writeSmartStatic(stream, 40000, -1878902870));
        assertTrue(tooBig.getCause() instanceof IllegalArgumentException);
        assertThrows(TracedException.class, () -> stream.writeCString("a\u0000b", 0));

        TracedException first = ExceptionWrapper.wrapException(new IllegalStateException(), "ab.cd(x");
        assertSame(first, ExceptionWrapper.wrapException(first, "ef.gh(y"));
        assertEquals("ab.cd(x ef.gh(y", first.trace);
        ExceptionWrapper.wrapException(first, "ij.kl()");
        assertEquals("ab.cd(x ef.gh(y", first.trace);
    }

    @Test
    void anLruCacheEvictsTheLeastRecentlyUsedDefinition() {
        LruCache cache = new LruCache(2);
        ListNode a = new ListNode();
        ListNode b = new ListNode();
        ListNode c = new ListNode();
        LruCache.put(cache, a, 1);
        LruCache.put(cache, b, 2);
        assertSame(a, LruCache.get(cache, 1));
        LruCache.put(cache, c, 3);

        assertNull(LruCache.get(cache, 2));
        assertSame(a, LruCache.get(cache, 1));
        assertSame(c, LruCache.get(cache, 3));
    }

    @Test
    void containerRules() {
        LruCache cache = new LruCache(2);
        ListNode first = new ListNode();
        ListNode second = new ListNode();
        LruCache.put(cache, first, 5);
        LruCache.put(cache, second, 5);
        assertSame(second, LruCache.get(cache, 5));
        LruCache.put(cache, new ListNode(), 6);
        assertSame(second, LruCache.get(cache, 5));
        cache.clear();
        assertNull(LruCache.get(cache, 5));

        NodeHashTable table = new NodeHashTable(4);
        SceneEntity x = new SceneEntity();
        SceneEntity y = new SceneEntity();
        table.put(x, 3);
        table.put(y, 7);
        assertSame(y, table.get(7));
        assertNull(table.get(11));
        y.unlink();
        assertNull(table.get(7));

        NodeDeque deque = new NodeDeque();
        SceneEntity p = new SceneEntity();
        SceneEntity q = new SceneEntity();
        deque.appendNode(p);
        deque.appendNode(q);
        assertSame(p, deque.removeHead());
        assertSame(q, deque.removeHead());
        assertNull(deque.removeHead());
        assertFalse(SceneEntity.isLinkedStatic(p));
    }

    @Test
    void aConstantIsFoundByItsId() {
        Coded[] levels = {AccessLevel.LEVEL_3, AccessLevel.LEVEL_5, AccessLevel.LEVEL_9};
        assertSame(AccessLevel.LEVEL_5, Status.findByIndex(levels, 5, 0));
        assertNull(Status.findByIndex(levels, 4, 0));
    }

    @Test
    void lookupRules() {
        assertSame(EnumById.SOLID, EnumById.fromIdA(1));
        assertNull(EnumById.fromIdA(3));
        assertThrows(TracedException.class, () -> Status.findByIndex(new Coded[] {AccessLevel.LEVEL_3}, 3, -605987029));
        Coded[] colors = {ColorState.ALPHA, ColorState.BETA, ColorState.GAMMA};
        assertSame(ColorState.GAMMA, Status.findByIndex(colors, 2, 0));
    }
}
