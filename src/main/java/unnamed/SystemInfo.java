/*
 * Reads os.name once when the class loads, using Unknown when the property is absent.
 */
package unnamed;

/** Facts about the machine the client runs on. */
public class SystemInfo {
	static String osName = System.getProperty("os.name", "Unknown");
}
