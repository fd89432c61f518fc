package app.label;

import java.util.Iterator;

/**
 * Walks the elements of a graph; traits bit 1 selects nodes, bit 2 edges.
 */
interface SearchStrategy {

    /**
     * traits combines the bits, so a value with both set walks nodes and edges.
     */
    Iterator iterate(DefaultGraph g, int traits);

    Iterator iterateReverse(DefaultGraph g, int traits);
}
