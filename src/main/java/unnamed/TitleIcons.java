/*
 * Keeps the title screen's small icon entries in a single shared static array.
 */
package unnamed;

/** The title screen's small icons. */
public class TitleIcons {
    static Entry[] icons;
}
