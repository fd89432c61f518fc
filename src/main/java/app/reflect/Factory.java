package app.reflect;

/**
 * Creates graphs and edges for a caller-given context.
 */
public interface Factory {

    /**
     * context is whatever the caller supplies; its meaning lies with the implementation.
     */
    Graph createGraph(Object context);

    /**
     * Returns the folder node whose inner graph g is, or null.
     */
    Node getRootNode(Graph g, Object context);

    Item createEdge(Graph g, Node s, Node t, Object context);
}
