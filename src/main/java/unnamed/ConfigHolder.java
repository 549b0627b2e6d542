/*
 * One static flag, published alongside the archives.
 */
package unnamed;

/** The flag published with the archives by Destination.installCallbacks. */
public class ConfigHolder {
	static boolean enabled;
}
