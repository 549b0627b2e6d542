/*
 * Decodes one list record straight from the buffer in field order and offers two easing helpers
 * that feed a fraction to a ConstantTable curve. The constructor consumes 10 bytes, or 18 when
 * flagged is 1; any other flag value leaves key at 0.
 */
package unnamed;

/**
 * One record of an EntryList (an item, its quantity and price, and a sort key such as a time
 * stamp), plus the easing helpers over ConstantTable curves.
 *
 * <p>Record layout: u16 item id, int quantity, int price, then a long key when the list's flag is
 * set. format is the list's format number, kept with each record.
 * This record layout is this project's own choice, not fixed by other code.
 */
public class NodeEntry {
    public int id;
    public int size;
    public int price;
    public long key;
    public final int format;

    public NodeEntry(ByteStream buffer, byte flagged, int format) {
        this.format = format;
        id = buffer.readShort(0);
        size = buffer.readInt((byte) 0);
        price = buffer.readInt((byte) 0);
        if (flagged == 1) {
            key = ByteStream.readLongStatic(buffer, 0);
        }
    }

    /** The curve's value at step of count; a count of 0 counts as finished. */
    public static double interpolate(int step, int count, ConstantTable curve, int check) {
        // Example: step 3 of count 4 applies the curve at 0.75.
        return curve.apply(count <= 0 ? 1.0 : (double) step / (double) count);
    }

    /** Eased progress after elapsed of duration milliseconds; 1 once the duration is over. */
    public static double progress(long elapsed, int duration, ConstantTable curve, int check) {
        // Example: 250 ms of a 1000 ms duration applies the curve at 0.25; check is unused.
        return curve.apply(duration <= 0 ? 1.0 : (double) elapsed / (double) duration);
    }
}
