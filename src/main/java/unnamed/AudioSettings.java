/*
 * Reads the area-sound volume from the cached preferences on every call, so a change shows at
 * once.
 */
package unnamed;

/**
 * Volumes the sound code reads from the player's preferences (WorldViewManager.cachedWorldView).
 */
public class AudioSettings {
    /** The volume of ambient area sounds: the area-sound volume, 0 without preferences. */
    static int getAmbientVolume(int guard) {
        ClientPreferences preferences = WorldViewManager.cachedWorldView;
        return preferences == null ? 0 : preferences.getAreaSoundEffectVolume();
    }
}
