/*
 * Adapts LinkedNodeIterator so remove works without a prior call to next, which lets a loop of
 * remove calls empty the deque.
 */
package unnamed;

/**
 * Iterator over a NodeDeque2, head to tail. remove() unlinks the node last returned by next();
 * called with no such node (as NodeDeque2.clear does), it unlinks the node next() would return.
 */
public class LinkedIterator extends LinkedNodeIterator {
    public LinkedIterator(NodeDeque2 deque) {
        super(deque.sentinel);
    }

    @Override
    public void remove() {
        // Stepping forward here makes the node next() would return the one that is unlinked; if no
        // nodes remain, IllegalStateException is thrown.
        if (last == null) {
            if (next == sentinel) {
                throw new IllegalStateException();
            }
            last = next;
            next = next.next;
        }
        super.remove();
    }
}
