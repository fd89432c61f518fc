package app.reflect;

import app.graph.GraphElement;

/**
 * A directed edge of a {@link Graph}.
 */
public class Item implements GraphElement {

    /**
     * The graph holding this edge; null while removed.
     */
    Graph graph;

    /**
     * Source and target are fixed for the edge's life; only graph changes, and it is null after
     * removal.
     */
    private final Node source;

    private final Node target;


    /**
     * Package-private, so edges are only created from within app.reflect.
     */
    Item(Graph graph, Node source, Node target) {
        this.graph = graph;
        this.source = source;
        this.target = target;
    }


    public Node getSource() {
        return source;
    }

    public Node getTarget() {
        return target;
    }

    public Graph getGraph() {
        return graph;
    }
}
