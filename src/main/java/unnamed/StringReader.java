/*
 * Decodes length-prefixed UTF-8 text, and separately reads the definition of an ambient area sound
 * from a map square. decodeAreaSound stores the effect and distances in their multiplied form and
 * builds the FaceSet tuning from ConstantTable curves.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Decoder of the UTF-8 text the buffers carry after a length.
 */
public class StringReader {

    public static String decodeUtf8(byte[] bytes, int offset, int length, byte guard) {
        // The charset-based String constructor replaces malformed bytes instead of throwing.
        return new String(bytes, offset, length, StandardCharsets.UTF_8);
    }

    /*
     * Also the definition of an ambient area sound (AmbientSoundSource): its looping sound effect
     * (stored times the inverse of 1077344343), the outer and inner distances in tiles (stored
     * times the inverses of 193667497 and 1259083063) and the fade tuning.
     */
    int soundEffectId;
    int outerDistance;
    int innerDistance;
    FaceSet tuning;

    /**
     * Reads the definition of an area sound (a sound area record of a map square, see
     * MapRegion2.loadSquares): short sound effect (65535: none), outer and inner distance in tiles
     * (bytes), then its tuning: the fall-off curve between them, the rise curve and duration and
     * the fall curve and duration (a ConstantTable.curves index byte and a short in ms each).
     */
    static StringReader decodeAreaSound(ByteStream stream) {
        StringReader definition = new StringReader();
        int effect = stream.readShort(0);
        // 65535 is turned into -1 before the multiplication.
        definition.soundEffectId = (effect == 65535 ? -1 : effect) * -1301974169;
        definition.outerDistance = stream.readUByteRawAlt((byte) 0) * 1484984985;
        definition.innerDistance = stream.readUByteRawAlt((byte) 0) * 1741533319;
        definition.tuning = new FaceSet();
        // Each curve byte indexes ConstantTable.curves directly, so a byte past its end throws.
        definition.tuning.falloff = ConstantTable.curves[stream.readUByteRawAlt((byte) 0)];
        // Java evaluates arguments from left to right, so the curve byte is read before its
        // duration short, matching the stream order.
        definition.tuning.setPrimary(ConstantTable.curves[stream.readUByteRawAlt((byte) 0)], stream.readShort(0), 0);
        definition.tuning.setSecondary(ConstantTable.curves[stream.readUByteRawAlt((byte) 0)], stream.readShort(0), (byte) 0);
        return definition;
    }
}
