/*
 * Flushes standard output and then standard error; guard is not read.
 */
package unnamed;

/**
 * Process-wide resources.
 */
public class SystemResources {
	/** Flushes the standard streams. */
	static void flushSystem(int guard) {
		System.out.flush();
		System.err.flush();
	}

	SystemResources() {
	}
}
