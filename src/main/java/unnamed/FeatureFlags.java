/*
 * One shared empty instance, current; the package-private constructor limits new sets to this
 * package.
 */
package unnamed;

/**
 * The set of optional features the client runs with. Option texts are looked up for the current
 * set; this client has one set, with nothing switched on.
 */
public final class FeatureFlags {

	public static final FeatureFlags current = new FeatureFlags();

	FeatureFlags() {
	}
}
