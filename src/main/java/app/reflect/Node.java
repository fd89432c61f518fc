package app.reflect;

import app.graph.GraphElement;

/**
 * A node of a {@link Graph}.
 */
public class Node implements GraphElement {

    /**
     * The graph holding this node; null once removed.
     */
    Graph graph;


    /**
     * Package-private, so nodes are only created from within app.reflect.
     */
    Node(Graph graph) {
        this.graph = graph;
    }


    public Graph getGraph() {
        return graph;
    }
}
