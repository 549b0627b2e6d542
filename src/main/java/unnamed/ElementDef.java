/*
 * Four fixed section kinds, each with the code the section byte carries and a scaled type;
 * codesFor lists them so that a byte can be matched to its kind.
 */
package unnamed;

/**
 * The kinds of world map area section, found by the byte that starts each section. type picks the
 * section class (read ×-1358916679): 0 one square, 1 one chunk, 2 a range of squares, 3 a range of
 * chunks.
 * These kinds and the section layouts are this project's own choice, not fixed by other code.
 */
public class ElementDef implements Coded {
    static final ElementDef SQUARE = new ElementDef(0, 0);
    static final ElementDef CHUNK = new ElementDef(1, 1);
    static final ElementDef SQUARES = new ElementDef(2, 2);
    static final ElementDef CHUNKS = new ElementDef(3, 3);

    final int code;
    final int type;

    ElementDef(int code, int type) {
        this.code = code;
        // Stored times 731218569 so that a read times -1358916679 recovers the plain type.
        this.type = type * 731218569;
    }

    @Override
    public int getScaledValue(int guard) {
        return code;
    }

    static ElementDef[] codesFor(int guard) {
        return new ElementDef[] {SQUARE, CHUNK, SQUARES, CHUNKS};
    }
}
