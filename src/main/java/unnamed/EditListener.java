/*
 * A single callback method that text fields call on a change.
 */
package unnamed;

/**
 * Told when a text field changes: its caret or selection (changeListener), or its text
 * (actionListener).
 */
public interface EditListener {

	void onChange(int guard);
}
