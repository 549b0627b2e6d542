/*
 * Static helper that asks a SizeSource to compute its size.
 */
package unnamed;

public interface Sized {
    static int getSize(SizeSource source) {
        if (source == null)
            return source.defaultSize();
        else {
            return source.computeSize(-540273059);
        }
    }
}
