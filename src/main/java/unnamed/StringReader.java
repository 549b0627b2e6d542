package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Decoder of the UTF-8 text the buffers carry after a length.
 */
public class StringReader {

    public static String decodeUtf8(byte[] bytes, int offset, int length, byte guard) {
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
}
