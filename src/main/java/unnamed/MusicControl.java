/*
 * Static music state; configure replaces track and volume without checking the 0..255 range and
 * always clears fading.
 */
package unnamed;

/** The current music track and volume (0..255); configure sets both. */
public class MusicControl {
    static int track;
    static int volume = 255;
    static boolean fading;

    static void configure(int track, int volume, byte guard) {
        MusicControl.track = track;
        MusicControl.volume = volume;
        fading = false;
    }
}
