/*
 * Immutable record of one decoded entry; the decoder fills all five fields at construction, and
 * nothing here checks the non-zero rules, so the decoder must keep them.
 */
package unnamed;

/**
 * One 6-byte record of a sequence's opcode 14 list (see AnimationSequence.decodeTransform): a
 * non-zero id, a type, a non-zero size, an offset and an extra value.
 */
public class ModelFrame {
    public final int id;
    public final int type;
    public final int size;
    public final int offset;
    public final int extra;

    public ModelFrame(int id, int type, int size, int offset, int extra) {
        this.id = id;
        this.type = type;
        this.size = size;
        this.offset = offset;
        this.extra = extra;
    }
}
