/*
 * Keeps one laid-out text's line spacing, held only in its multiplied form.
 */
package unnamed;

/**
 * Laid-out text; lineSpacing (pixels between lines) is stored times -930092717 and read times
 * 1054098139.
 */
public class TextBuffer {
    int lineSpacing;
}
