/*
 * Two ways to ask for a size: computeSize takes a guard argument, defaultSize takes none.
 */
package unnamed;

/**
 * Something that reports a size: Sized.getSize asks it.
 */
public interface SizeSource {
    int computeSize(int guard);

    int defaultSize();
}
