/*
 * A single-field holder whose constructor multiplies the icon id before storing it, so every
 * reader must undo that product.
 */
package unnamed;

/**
 * A kind of name that is shown with an icon: prefixKey is the icon's id, -1 for none (stored
 * times the inverse of -308601617). SpanList.stripPrefix removes the icon tag from a name.
 */
public class SubEntry {
    int prefixKey;

    SubEntry(int iconId) {
        this.prefixKey = iconId * 455578127;
    }
}
