/*
 * Holds one shared queue of integer song entries for the music player. clear ignores its guard
 * argument.
 */
package unnamed;

/** The music player: the songs queued to play; clear empties the queue. */
public class AudioState {
    static final AudioState player = new AudioState();

    final java.util.ArrayDeque<Integer> queue = new java.util.ArrayDeque<>();

    void clear(int guard) {
        queue.clear();
    }
}
