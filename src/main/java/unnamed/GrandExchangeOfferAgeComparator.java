/*
 * Static menu-position state. openAt records the point and sets menuOpen; nothing shown here
 * clears it.
 */
package unnamed;

/** Where the right-click menu was opened (ClanMember2.handleClanMember). */
public class GrandExchangeOfferAgeComparator {
    static boolean menuOpen;
    static int menuX;
    static int menuY;

    static void openAt(int x, int y, short guard) {
        menuX = x;
        menuY = y;
        menuOpen = true;
    }
}
