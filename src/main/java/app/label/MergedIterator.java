/*
 * Chains two iterators, and the forward flag picks which one runs first.
 */
package app.label;

import java.util.Iterator;

/**
 * Yields first's elements, then second's; in reverse, second's, then first's.
 */
class MergedIterator implements Iterator {

    private final Iterator head;

    private final Iterator tail;


    MergedIterator(Iterator first, Iterator second, boolean forward) {
        head = forward ? first : second;
        tail = forward ? second : first;
    }


    public boolean hasNext() {
        return head.hasNext() || tail.hasNext();
    }

    public Object next() {
        // Switches to tail once head is drained, so head's elements always come first; past the
        // end, the call goes to tail.
        return head.hasNext() ? head.next() : tail.next();
    }
}
