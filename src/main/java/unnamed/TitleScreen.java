/*
 * Records what the login screen needs: show stores the three archives, the full flag and the
 * screen number, then marks it shown; release clears the flag and drops the archives.
 */
package unnamed;

/**
 * The title (login) screen's state: shown by ClientState.changeState with the archives its art
 * and fonts come from, whether the world list/news part is shown, and which login screen (0 the
 * first, 4 code entry, 7 date of birth, 12 when frames are still pending). Drawing it is done
 * elsewhere; release drops what it loaded.
 */
public class TitleScreen {
    static Archive titleArchive;
    static Archive spriteArchive;
    static Archive fontArchive;
    static boolean full;
    static int screen;
    static boolean shown;

    static void show(Archive titles, Archive sprites, Archive fonts, boolean full, int screen, byte guard) {
        titleArchive = titles;
        spriteArchive = sprites;
        fontArchive = fonts;
        TitleScreen.full = full;
        TitleScreen.screen = screen;
        shown = true;
    }

    static void release() {
        // full and screen keep their values; the next show overwrites them.
        shown = false;
        titleArchive = null;
        spriteArchive = null;
        fontArchive = null;
    }
}
