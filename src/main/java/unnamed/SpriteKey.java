/*
 * Key made of two ints and a suffix string. Its string form is both ints in hex followed by the
 * suffix, with no separator, so 10, 3 and "a" give "a3a", and the pairs 1,35 and 18,3 both start
 * with "123".
 */
package unnamed;

public class SpriteKey
{
    final int major;
    final int minor;
    final String suffix;
    
    String buildKeyString() {
        return Integer.toHexString(major) + Integer.toHexString(minor) + suffix;
    }
    
    int getMajor() {
        return major;
    }
    
    String toKeyString() {
        return Integer.toHexString(major) + Integer.toHexString(minor)
                   + suffix;
    }
    
    /**
     * Reads major, then minor, then the suffix string from the stream.
     */
    SpriteKey(ByteStream buffer) {
        this((buffer.readUByteRawAlt((byte) 10)), (buffer.readUByteRawAlt((byte) -41)),
             (ByteStream.readStringStaticB(buffer, -420457269)));
    }
    
    SpriteKey(int major, int minor, String suffix) {
        this.major = major;
        this.minor = minor;
        this.suffix = suffix;
    }
    
    /**
     * Sets dialogsEnabled and then notifies ClientHolder of the change.
     */
    public static void applyDialogs(ClientPreferences preferences, boolean bool) {
        if (preferences == null)
            preferences.setDialogsEnabledQuiet(bool);
        preferences.dialogsEnabled = bool;
        ClientHolder.notifyChanged((byte) 17);
    }
    
    int getMinor() {
        return minor;
    }
}
