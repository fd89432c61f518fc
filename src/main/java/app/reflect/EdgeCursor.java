package app.reflect;

import java.util.List;

/**
 * Walks a list of edges: test ok(), read edge(), then next().
 */
public class EdgeCursor {

    private final List edges;

    private int index;


    EdgeCursor(List edges) {
        // The list is kept as given; Graph.edges() hands over a fresh copy.
        this.edges = edges;
    }


    public boolean ok() {
        return index < edges.size();
    }

    public void next() {
        index++;
    }

    public Item edge() {
        // Past the end, List.get throws IndexOutOfBoundsException, so test ok() first.
        return (Item)edges.get(index);
    }

    public int size() {
        return edges.size();
    }
}
