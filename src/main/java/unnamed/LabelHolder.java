/*
 * Holds a label index and its text; applyLabel replaces only the text and leaves labelIndex as it
 * was set elsewhere.
 */
package unnamed;

/**
 * A slot that shows one label. labelIndex is stored times -1301510288 by ArrayUtils.setLabel.
 */
public class LabelHolder {
    int labelIndex;

    String label;

    void applyLabel(String label) {
        this.label = label;
    }
}
