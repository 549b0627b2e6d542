/*
 * Keeps sounds in a hash map keyed by id. find never stores anything, update moves one entry to a
 * new id, and store overwrites any sound already held under the same id.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The decoded sounds of one sound bank by id, filled by the loader as sounds arrive. available
 * tells whether the bank can be used at all.
 */
public class Settings {
    public boolean available;
    final Map<Integer, SoundData> sounds = new HashMap<>();

    /** The sound stored under id, or fallback when there is none. */
    public SoundData find(int id, SoundData fallback, int check) {
        SoundData sound = sounds.get(id);
        return sound != null ? sound : fallback;
    }

    /** Moves the sound stored under from to id to (used when a bank is re-numbered). */
    public void update(int from, int to) {
        // When from holds no sound, nothing moves and any sound under to stays; when it holds one,
        // that sound replaces whatever sat under to.
        SoundData sound = sounds.remove(from);
        if (sound != null) {
            sounds.put(to, sound);
        }
    }

    public void store(int id, SoundData sound) {
        sounds.put(id, sound);
    }
}
