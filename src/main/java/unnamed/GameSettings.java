/*
 * One static switch; being a static boolean, it starts false.
 */
package unnamed;

/** World settings. When unrestricted is false, restricted item definitions are stripped on load. */
public class GameSettings {
	static boolean unrestricted;
}
