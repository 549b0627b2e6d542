/*
 * Holds one span's values. update stores start and length multiplied by fixed factors, so anything
 * that reads them must apply the matching factors.
 */
package unnamed;

/**
 * One timed span of a SpanList: it starts at start and lasts length (plus the owner's spanBase),
 * carrying a value and a data word. start is stored times the inverse of 1025494695 and length
 * times the inverse of 1830449577.
 */
public class BankEntry extends SceneEntity {
    int start;
    int length;
    int value;
    int data;

    /**
     * Goes through update, so a new entry is stored in the same encoded form.
     */
    BankEntry(int start, int length, int value, int data) {
        update(start, length, value, data, 0);
    }

    /** Sets all four values. */
    void update(int start, int length, int value, int data, int guard) {
        this.start = start * 624752919;
        this.length = length * -2104442215;
        this.value = value;
        this.data = data;
    }
}
