/*
 * Factory that ignores its context argument: it makes a new DefaultGraph on each call and leaves
 * root lookup and edge creation to the given graph.
 */
package app.label;

import app.reflect.Factory;
import app.reflect.Graph;
import app.reflect.Item;
import app.reflect.Node;

/**
 * Default factory that creates {@link DefaultGraph} instances.
 *
 * @see Graph
 */
public class GraphFactory implements Factory {


    // Interface implementation.

    public Graph createGraph(Object context) {
        return new DefaultGraph();
    }
        
    public Node getRootNode(Graph graph, Object context) {
        return graph.getRootNode();
    }
        
    public Item createEdge(Graph graph, Node source, Node target, Object context) {
        return graph.createEdge(source, target);
    }
}
