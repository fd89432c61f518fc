package app.label;

/**
 * Clipboard contents: a copy of a graph, taken when the data is created.
 */
public class GraphData {

    private final DefaultGraph graph;

    public GraphData(DefaultGraph g) {
        // The factory makes a new empty graph that is filled from g; g itself is never stored
        // here.
        PathGraphFactory factory = new PathGraphFactory();
        graph = (DefaultGraph) factory.createGraph();
        factory.copyGraph(g, graph);
    }

    public DefaultGraph getGraph() {
        return graph;
    }
}
