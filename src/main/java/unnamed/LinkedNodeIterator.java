package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator over a NodeDeque, head to tail. remove() unlinks the node last returned.
 */
public class LinkedNodeIterator implements Iterator {
    final NodeDeque deque;
    SceneEntity next;
    SceneEntity last;

    public LinkedNodeIterator(NodeDeque deque) {
        this.deque = deque;
        this.next = deque.head.next;
    }

    @Override
    public boolean hasNext() {
        return next != deque.head;
    }

    @Override
    public Object next() {
        if (next == deque.head) {
            throw new NoSuchElementException();
        }
        last = next;
        next = next.next;
        return last;
    }

    @Override
    public void remove() {
        if (last == null) {
            throw new IllegalStateException();
        }
        last.remove();
        last = null;
    }
}
