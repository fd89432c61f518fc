package app.util;

import java.util.Iterator;
import java.util.NoSuchElementException;

import app.base.Filter;

/**
 * Yields the elements of a base iterator that a filter accepts. remove() is not supported.
 */
public class FilteredIterator implements Iterator {

    private final Iterator base;

    private final Filter filter;

    /**
     * The next accepted element, valid while hasPending is set.
     */
    private Object pending;

    private boolean hasPending;


    public FilteredIterator(Iterator base, Filter filter) {
        this.base = base;
        this.filter = filter;
    }


    public boolean hasNext() {
        // Pulls from base only until one accepted element is buffered, so repeated hasNext() calls
        // consume nothing more.
        while (!hasPending && base.hasNext()) {
            Object o = base.next();
            if (filter.accept(o)) {
                // Buffering lets hasNext() look ahead without losing the element.
                pending = o;
                hasPending = true;
            }
        }
        return hasPending;
    }

    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Cleared first so the next hasNext() fetches a new element.
        hasPending = false;
        Object o = pending;
        // Drops the reference so the iterator holds nothing it has returned.
        pending = null;
        return o;
    }
}
