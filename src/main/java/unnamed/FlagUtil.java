/*
 * Static helpers that pull bit fields out of an int flag word by shifting and masking. The guard
 * arguments are never read.
 */
package unnamed;

/**
 * Reads fields of a component's flag word: bit 0 and bits 1-10 are the options, bits 11-16 say what
 * the component can be used on (a target mode), bits 17-19 the drag depth.
 */
public class FlagUtil {
	/** The target bits; 0 means the component is not a use-on target and shows no label. */
	public static int labelMode(int flags, int guard) {
		// Drops the eleven low bits and keeps the next six; for example flags 0x1800 gives 3.
		return flags >> 11 & 0x3f;
	}

	/** Bit 20, the one bit the layout above leaves free: the component takes a dragged component. */
	public static boolean isFlagSet(int flags, int guard) {
		return (flags >> 20 & 1) != 0;
	}
}
