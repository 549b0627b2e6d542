/*
 * Holds the player's saved preferences, plus two sound volumes and a brightness. Each volume is
 * exposed through several getters that all return the same field. The static fields keep the last
 * draw parameters that update receives before a model draw. modeParts and findMatchingIndex fill
 * one part value of a look from a table indexed by mode.
 */
package unnamed;

/**
 * The player's saved preferences. masterVolume is stored times the inverse of 1975834693 and
 * regionId times the inverse of -1246914735, as their readers expect.
 */
public class ClientPreferences {
    public String username;
    public boolean hideUsername;
    public boolean dialogsEnabled;
    public boolean muted;
    int masterVolume;
    int regionId;
    /** Volume of area (positional) and ambient sound effects, 0 (off) to 127, like soundEffectVolume. */
    int areaSoundEffectVolume = 127;

    /** The last draw parameters handed over by AnimationState before a model draw. */
    static float drawScaleA;
    static float drawScaleB;
    static float drawScaleC;
    static float drawScaleD;
    static int drawParamA;
    static int drawParamB;
    static int drawParamC;

    public static void update(float a, float b, float c, float d, int e, int f, int g, int guard) {
        // Each call overwrites all seven values; no earlier set is kept.
        drawScaleA = a;
        drawScaleB = b;
        drawScaleC = c;
        drawScaleD = d;
        drawParamA = e;
        drawParamB = f;
        drawParamC = g;
    }

    public int getAreaSoundEffectVolume() {
        // Returns the same field as getAreaVolumeValue, getSceneFlag and rangeScale.
        return areaSoundEffectVolume;
    }

    public int getAreaVolumeValue() {
        return areaSoundEffectVolume;
    }

    public void setDialogsEnabledQuiet(boolean enabled) {
        // Sets the field alone, without calling ClientHolder.notifyChanged.
        dialogsEnabled = enabled;
    }

    public boolean isHideUsernameFlag() {
        return hideUsername;
    }

    int queuedCount;

    /** Frames waiting to be shown (AbstractRaster.hasPendingFrames compares it with client.queueLimit). */
    public int getQueuedCount(byte guard) {
        return queuedCount;
    }

    /** Volume of plain (non-positional) sound effects, 0 (off) to 127. */
    int soundEffectVolume = 127;

    /** The sound-effect volume (SoundQueue, LightSourceUpdater). */
    public int getFlag(byte guard) {
        // Returns the same field as fallbackRange.
        return soundEffectVolume;
    }

    /** The sound-effect volume, used for sounds without a position. */
    public int fallbackRange(byte guard) {
        return soundEffectVolume;
    }

    /** The area-sound volume (SoundQueue). */
    public int getSceneFlag(int guard) {
        return areaSoundEffectVolume;
    }

    /** The area-sound volume, scaled by distance for positional sounds. */
    public int rangeScale(int guard) {
        return areaSoundEffectVolume;
    }

    /** The chosen brightness (a gamma; see ColorUtil.adjustColor). */
    double brightness = 1.0D;

    public void setBrightness(double value) {
        // There is no range check; any double is stored.
        brightness = value;
    }

    /** The brightness (TileGrid2.getPanValue shows 0..1 as 100..-100). */
    public double getValue(int guard) {
        return brightness;
    }

    /** The part values usable in each look mode, by mode then part slot (0-6); null where unknown. */
    static int[][] modeParts = new int[0][];

    /**
     * Gives part slot of a look the value the table holds for mode and returns it; a mode or slot
     * the table does not cover leaves the value as it is and gives -1.
     */
    static int findMatchingIndex(int mode, int[] values, int slot, byte guard) {
        // Checks the mode range, then a missing row, then the upper bound of the slot; a negative
        // slot is not checked and throws. modeParts starts empty, so every call returns -1 until a
        // table is assigned.
        if (mode < 0 || mode >= modeParts.length || modeParts[mode] == null || slot >= modeParts[mode].length) {
            return -1;
        }
        int value = modeParts[mode][slot];
        // The value is written at the index SlotMapper.slotIndex gives for slot, which need not be
        // slot itself.
        values[SlotMapper.slotIndex(slot, guard)] = value;
        return value;
    }
}
