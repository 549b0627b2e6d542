/*
 * Plain holder of a timed scene model whose int fields are written and read through paired
 * multipliers; no code here checks them, so a reader that skips the inverse multiplier gets a
 * scrambled number rather than the value.
 */
package unnamed;

/**
 * A model shown for a limited time at a place in the scene (filled by LevelTween.buildTile): the
 * model, its world position and ground height, the client cycles it starts and ends at, and the
 * tile bounds it covers. Ints are stored times the constants buildTile multiplies by; a reader
 * multiplies by the inverse (startCycle -628777755, endCycle 531981267, modelHeight 1858699987,
 * minX -1728293973, maxX -1283912451, minY -1351237605, maxY 1174367459, modelX 1212868155).
 */
public class ModelBuilder {
    public int startCycle;
    public int endCycle;
    public Model2 model;
    public int modelX;
    public int modelY;
    public int modelHeight;
    public int minX;
    public int maxX;
    public int minY;
    public int maxY;
}
