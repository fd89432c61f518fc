/*
 * Filters a base iterator by element kind, and hasNext and next simply delegate to the filtered
 * result.
 */
package app.label;

import java.util.Iterator;

import app.base.Filter;
import app.reflect.Item;
import app.reflect.Node;
import app.util.FilteredIterator;

/**
 * Yields the base's elements that the traits select (bit 1 nodes, bit 2 edges).
 */
class ExpandingIterator implements Iterator {

    private final Iterator selected;


    ExpandingIterator(DefaultGraph g, Iterator base, final int traits, boolean forward) {
        selected = new FilteredIterator(base, new Filter() {
            public boolean accept(Object o) {
                // Node is tested before Item, and anything else gets bit 0, so it is always
                // rejected: traits 3 yields nodes and items, and traits 0 yields nothing.
                int bit = (o instanceof Node) ? 1 : ((o instanceof Item) ? 2 : 0);
                return (traits & bit) != 0;
            }
        });
    }


    public boolean hasNext() {
        return selected.hasNext();
    }

    public Object next() {
        return selected.next();
    }
}
