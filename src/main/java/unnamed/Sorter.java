/*
 * An abstract comparator base that chains tie breakers in a singly linked list through next.
 * addComparator walks the chain recursively to its end, and compareFallback delegates one step
 * along it. The chain only grows through Sorter links: when next is any other kind of comparator,
 * adding changes nothing. executeRange3000 is a constant placeholder that reads none of its
 * arguments.
 */
package unnamed;

import java.util.Comparator;

public abstract class Sorter implements Comparator {

	/**
	 * Script opcodes 3000 to 3199, called by EntryComparator2.dispatchByRange. None of them is
	 * implemented yet, so every opcode is reported as not handled (2) and the stacks are left
	 * untouched.
	 */
	static int executeRange3000(int opcode, ClientScript script, boolean flag, int guard) {
		return 2;
	}

	/** The comparator asked when this one finds two entries equal; null ends the chain. */
	Comparator next;

	/** Appends comparator to the end of the chain of tie breakers. */
	final void addComparator(Comparator comparator, int guard) {
		if (this.next == null) {
			this.next = comparator;
		} else if (this.next instanceof Sorter) {
			((Sorter) this.next).addComparator(comparator, guard);
		}
	}

	/** Orders two entries this comparator finds equal by the next comparator (0 when none). */
	final int compareFallback(ChatPlayerData first, ChatPlayerData second, int guard) {
		// The entries are passed on as they are, so a subclass calls this only after its own
		// comparison returns 0.
		return this.next == null ? 0 : this.next.compare(first, second);
	}
}
