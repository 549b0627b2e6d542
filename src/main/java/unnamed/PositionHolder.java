/*
 * A plain x, y, z holder; initPosition zeroes all three.
 */
package unnamed;

/** A stored position (EntryComparator.setPosition writes it encoded). */
public class PositionHolder {
    int posX;
    int posY;
    int posZ;

    void initPosition() {
        posX = 0;
        posY = 0;
        posZ = 0;
    }
}
