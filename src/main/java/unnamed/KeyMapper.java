/*
 * A one-method callback: it gets the requested int key plus an extra int and returns the key to
 * use.
 */
package unnamed;

/**
 * Maps a requested key to the key to use.
 */
public interface KeyMapper {
    int mapKey(int desiredKey, int guard);
}
