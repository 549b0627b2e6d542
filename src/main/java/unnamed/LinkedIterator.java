package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator over a NodeDeque2, head to tail. remove() unlinks the node last returned by next();
 * called with no such node (as NodeDeque2.clear does), it unlinks the node next() would return.
 */
public class LinkedIterator implements Iterator {
    final NodeDeque2 deque;
    SceneEntity next;
    SceneEntity last;

    public LinkedIterator(NodeDeque2 deque) {
        this.deque = deque;
        this.next = deque.sentinel.next;
    }

    @Override
    public boolean hasNext() {
        return next != deque.sentinel;
    }

    @Override
    public Object next() {
        if (next == deque.sentinel) {
            throw new NoSuchElementException();
        }
        last = next;
        next = next.next;
        return last;
    }

    @Override
    public void remove() {
        SceneEntity node = last;
        if (node == null) {
            if (next == deque.sentinel) {
                throw new IllegalStateException();
            }
            node = next;
            next = next.next;
        }
        node.remove();
        last = null;
    }
}
