/*
 * Callers must apply the stated multipliers themselves; the class adds no logic.
 */
package unnamed;

/**
 * A counter shared by the whole program, set through FieldUtil.setCounter. It is stored times
 * -2067266113 and read times 1610279487.
 */
public class SharedCounter {
	static int value;

	SharedCounter() {
	}
}
