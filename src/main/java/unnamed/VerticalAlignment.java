/*
 * Names three label placements as shared constants and hands back each plain 0, 1 or 2 through
 * getScaledValue.
 */
package unnamed;

/**
 * Where a world map label box sits against its icon's base y: value 0 the box starts there and
 * extends down, 1 it is centred on it, 2 it ends there. value is read ×1567188249.
 */
public class VerticalAlignment implements Coded {
    static final VerticalAlignment TOP = new VerticalAlignment(0);
    static final VerticalAlignment MIDDLE = new VerticalAlignment(1);
    static final VerticalAlignment BOTTOM = new VerticalAlignment(2);

    final int value;

    VerticalAlignment(int value) {
        // The plain value is kept only in multiplied form; getScaledValue applies the read factor,
        // so MIDDLE returns 1.
        this.value = value * 1484269353;
    }

    @Override
    public int getScaledValue(int guard) {
        return value * 1567188249;
    }
}
