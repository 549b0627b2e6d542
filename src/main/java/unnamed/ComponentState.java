/*
 * Holds a value and eight int slots; setFrame, setAnimation and scale are aliases that forward to
 * getSlots, setSlot and readValue.
 */
package unnamed;

/**
 * The content state of a type-11 interface component: a value and a few numbered slots that its
 * scripts read. When the component is rebuilt the engine copies the value into slot 3.
 */
public class ComponentState {
	int value;

	/**
	 * Eight slots, each zero until it is set.
	 */
	final int[] slots = new int[8];

	/** The slots (this state itself). */
	public ComponentState getSlots(int guard) {
		return this;
	}

	/**
	 * index must be 0 to 7; any other index throws ArrayIndexOutOfBoundsException.
	 */
	public void setSlot(int index, int value, int guard) {
		this.slots[index] = value;
	}

	public int readValue(short guard) {
		return this.value;
	}

	// Other names the engine calls these by.

	public ComponentState setFrame(int guard) {
		return getSlots(guard);
	}

	public void setAnimation(int index, int value, int guard) {
		setSlot(index, value, guard);
	}

	public int scale(short guard) {
		return readValue(guard);
	}
}
