/*
 * Answers the interface engine's questions about the menu and about input. size and isMenuOpen
 * read client's statics directly, while isLocked and isBlocked read this object's own two flags.
 * The six extra methods are aliases, two for each of those three boolean queries. The guard
 * argument is ignored everywhere.
 */
package unnamed;

/**
 * The client's right-click menu as the interface engine sees it: the number of options it holds
 * and whether it is open (read from client.menu and client.menuOpen), whether the interface is
 * locked against clicks, and whether the buttons other than the first are taken by something else
 * (then they do not count as clicks).
 */
public class WidgetQueue {
	boolean locked;

	boolean blocked;

	/** The number of options the menu holds. */
	public int size(int guard) {
		// optionCount is read through its multiplier; client.stepInterface sets it to 0 whenever
		// the menu is closed.
		return client.menu.optionCount * -930898849;
	}

	public boolean isMenuOpen(int guard) {
		return client.menuOpen;
	}

	/** True while the interface takes no clicks. */
	public boolean isLocked(int guard) {
		return this.locked;
	}

	/** True while buttons other than the first are not clicks on the interface. */
	public boolean isBlocked(int guard) {
		return this.blocked;
	}

	// Other names the engine calls these by.

	public boolean isQueueBusy(int guard) {
		return isMenuOpen(guard);
	}

	/**
	 * Gives the same answer as isQueueBusy: both report whether the menu is open.
	 */
	public boolean isBlockedState(int guard) {
		return isMenuOpen(guard);
	}

	public boolean isInputLocked(int guard) {
		return isLocked(guard);
	}

	public boolean isBusy(int guard) {
		return isLocked(guard);
	}

	public boolean hasInput(int guard) {
		return isBlocked(guard);
	}

	public boolean isLockedState(int guard) {
		return isBlocked(guard);
	}
}
