/*
 * Carries one encoded index for an event on a component.
 */
package unnamed;

/** An event on a component; index is stored times the inverse of -587577453. */
public class ComponentEvent2 {
	int index;

	ComponentEvent2() {
	}
}
