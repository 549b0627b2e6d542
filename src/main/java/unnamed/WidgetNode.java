/*
 * Stores two ints that its getters multiply back out. reset and resetState both come down to the
 * unlink inherited from SceneEntity, so they do the same thing.
 */
package unnamed;

/**
 * A mounted sub-interface: the node ClientContext.pendingNodes keeps under the id of the component
 * the interface is mounted in. groupId is the mounted interface, read ×-1786860027 (stored
 * ×-1718686003); modalMode is how it was opened (0 = modal), read ×1840969525 (stored ×-739843299).
 */
public class WidgetNode extends SceneEntity {
	int groupId;

	int modalMode;

	WidgetNode() {
	}

	/** The mounted interface. */
	public int getId() {
		return this.groupId * -1786860027;
	}

	public int getModalMode() {
		return this.modalMode * 1840969525;
	}

	/** Takes the node out of the mount table (it may be put back under another key). */
	public void reset() {
		this.unlink();
	}

	/**
	 * Another name for reset.
	 */
	public void resetState() {
		this.reset();
	}
}
