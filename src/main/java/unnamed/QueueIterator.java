/*
 * Iterates an IndexedPriorityQueue's keys by walking its heap array from slot 0 to size - 1.
 * modCount is copied when the iterator is made and compared before each next and remove. remove
 * deletes through the queue and then takes the new modCount, so only the iterator's own removals
 * are tolerated.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks an IndexedPriorityQueue's heap in slot order (not priority order). A change to the queue
 * other than through this iterator's remove ends the walk with ConcurrentModificationException.
 */
public class QueueIterator implements Iterator {
	final IndexedPriorityQueue queue;
	int position;
	int last = -1;
	int expectedModCount;

	QueueIterator(IndexedPriorityQueue queue) {
		this.queue = queue;
		this.expectedModCount = queue.modCount;
	}

	@Override
	public boolean hasNext() {
		// size is stored encoded and is decoded with ×1478362993 each time it is read.
		return position < queue.size * 1478362993;
	}

	@Override
	public Object next() {
		if (queue.modCount != expectedModCount) {
			throw new ConcurrentModificationException();
		}

		if (position >= queue.size * 1478362993) {
			throw new NoSuchElementException();
		}

		// Recording the slot lets remove find the key just returned; remove sets last back to -1,
		// so a second remove in a row throws IllegalStateException.
		last = position;
		return queue.heap[position++].key;
	}

	@Override
	public void remove() {
		if (queue.modCount != expectedModCount) {
			throw new ConcurrentModificationException();
		}

		if (last < 0) {
			throw new IllegalStateException();
		}

		queue.remove(queue.heap[last].key);
		// The last slot's entry moved into the removed one, so that slot is visited again.
		position = last;
		last = -1;
		expectedModCount = queue.modCount;
	}
}
