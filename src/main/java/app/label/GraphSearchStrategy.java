package app.label;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.reflect.EdgeCursor;
import app.reflect.NodeCursor;

/**
 * Walks the graph's nodes, then its edges; the reverse walk goes back from the last edge.
 */
class GraphSearchStrategy implements SearchStrategy {

    public Iterator iterate(DefaultGraph g, int traits) {
        return collect(g, traits).iterator();
    }

    public Iterator iterateReverse(DefaultGraph g, int traits) {
        // collect builds a fresh list on each call, so reversing it in place touches nothing
        // shared.
        List elements = collect(g, traits);
        Collections.reverse(elements);
        return elements.iterator();
    }


    /**
     * Lists the nodes (traits bit 1), then the edges (bit 2).
     */
    private static List collect(DefaultGraph g, int traits) {
        List elements = new ArrayList();
        // traits 3 lists nodes and edges; traits 0 gives an empty list and an iterator with no
        // elements.
        if ((traits & 1) != 0) {
            for (NodeCursor nc = g.nodes(); nc.ok(); nc.next()) {
                elements.add(nc.node());
            }
        }
        if ((traits & 2) != 0) {
            for (EdgeCursor ec = g.edges(); ec.ok(); ec.next()) {
                elements.add(ec.edge());
            }
        }
        return elements;
    }
}
