/*
 * A static level, 0 until something sets it; getLevel only returns it.
 */
package unnamed;

/** The local player's combat level, against which npc levels are coloured in the menu. */
public class LocalPlayerInfo {
    static int level;

    static int getLevel(int guard) {
        return level;
    }
}
