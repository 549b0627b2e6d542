/*
 * Static helpers that write a shared counter, lower a script handle's scroll value by one line
 * spacing with a floor at zero, and set a preference flag before sending a change notification.
 */
package unnamed;

public class FieldUtil {

	FieldUtil() throws Throwable {
		throw new Error();
	}

	static void setCounter(int value, byte guard) {
		try {
			// The stored counter is multiplied by one constant before it is compared, and a new
			// value is multiplied by another before it is written. On a match nothing is written,
			// and a guard of 18 or more throws instead.
			if (1610279487 * SharedCounter.value == value) {
				if (guard >= 18) {
					throw new IllegalStateException();
				}
				return;
			}
			SharedCounter.value = value * -2067266113;
		}
		catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "jz.ac(" + ')');
		}
	}

	public static void clampHealth(ScriptHandle interfaceScript) {
		// Math.max keeps the reduced value from going below zero before it is multiplied for
		// storage.
		interfaceScript.scrollY = (Math.max(0, interfaceScript.scrollY * 2139851407
				- interfaceScript.buffer.getLineSpacing(1917156394))
				* -1434954641);
	}


	public static void setEnabledFlag(ClientPreferences clientPreferences, boolean enabled) {
		// Deliberately throws a NullPointerException for a null argument.
		if (clientPreferences == null) {
			clientPreferences.getAreaVolumeValue();
		}
		clientPreferences.hideUsername = enabled;
		// The notification runs after the field is assigned, so the new value is already in place
		// when notifyChanged is called.
		ClientHolder.notifyChanged((byte) 67);
	}

	public static final int MAX_VALUE = 8388607;
	static int counter;
	static final int FIELD_SLOT = 53;
}
