/*
 * Walks the circular list from sentinel.next until it comes back to the sentinel. next records
 * each node it returns in last, so remove can unlink it.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator over a NodeDeque (or, through LinkedIterator, a NodeDeque2), head to tail, around its
 * sentinel. remove() unlinks the node last returned.
 */
public class LinkedNodeIterator implements Iterator {
    final SceneEntity sentinel;
    SceneEntity next;
    SceneEntity last;

    public LinkedNodeIterator(NodeDeque deque) {
        this(deque.head);
    }

    LinkedNodeIterator(SceneEntity sentinel) {
        this.sentinel = sentinel;
        this.next = sentinel.next;
    }

    @Override
    public boolean hasNext() {
        return next != sentinel;
    }

    @Override
    public Object next() {
        if (next == sentinel) {
            throw new NoSuchElementException();
        }
        last = next;
        // The iterator moves past the node before returning it, so unlinking that node afterwards
        // does not break the walk.
        next = next.next;
        return last;
    }

    @Override
    public void remove() {
        if (last == null) {
            throw new IllegalStateException();
        }
        last.remove();
        // Cleared so that a second remove without a call to next in between throws instead of
        // unlinking again.
        last = null;
    }
}
