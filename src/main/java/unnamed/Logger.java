/*
 * ENABLED is read once from the system property when the class loads, so setting the property
 * later has no effect. debug and log both print nothing while it is false.
 */
package unnamed;

/**
 * A minimal debug log to standard error, off unless the system property client.debug is true. Also
 * holds one of the map theme images (entryLogger), picked by WorldMapZoom.selectMapTheme.
 */
public class Logger {
	static Entry entryLogger;

	static final boolean ENABLED = Boolean.getBoolean("client.debug");

	final String name;

	public Logger(String name) {
		this.name = name;
	}

	/** Logs the format with each "{}" replaced by the argument. */
	public void debug(String format, Object argument) {
		if (ENABLED) {
			// Every {} gets the same argument, so "a {} b {}" with 7 prints "a 7 b 7"; a null
			// argument prints as null.
			System.err.println(this.name + ": " + format.replace("{}", String.valueOf(argument)));
		}
	}

	/** Reports an error (message and/or exception) to standard error when debugging is on. */
	public static void log(String message, Throwable error, int guard) {
		if (ENABLED) {
			// With a null message, only the error is printed.
			System.err.println(message == null ? String.valueOf(error) : message + ": " + error);
		}
	}
}
