/*
 * One static flag, false by default, switches the key sink to its simpler way of recording.
 */
package unnamed;

/** Input settings. With simpleInput set, the key sink records only the list of pressed keys. */
public class InputConfig {
	static boolean simpleInput;

	InputConfig() {
	}
}
