/*
 * Ordinals run from PENDING at 0 to FAILED at 3.
 */
package unnamed;

/** The states of a loader task, in order. */
public enum TaskState {
	PENDING, RUNNING, DONE, FAILED
}
