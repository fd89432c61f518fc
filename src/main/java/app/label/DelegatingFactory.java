/*
 * Builder that sends node and edge creation back to the owning PathGraphFactory, while graph
 * creation and both copyGraph forms go to the wrapped builder.
 */
package app.label;

import java.util.Map;

import app.reflect.Graph;
import app.reflect.Item;
import app.reflect.Node;
import app.util.Builder;

class DelegatingFactory implements Builder {


    /**
     * The owning factory.
     */
    private final PathGraphFactory outer;


    /**
     * The decorated factory.
     */
    private final Builder innerFactory;


    /**
     * Creates a new factory.
     */
    DelegatingFactory(PathGraphFactory outer, Builder factory) {
        this.outer = outer;
        innerFactory = factory;
    }


    // Delegation implementation.
    
    public Node createNode(Graph g, Node predecessor) {
        // Node and edge creation never reach innerFactory, so the owning factory decides what
        // these elements look like.
        return outer.createNode(g, predecessor);
    }

    public Item createEdge(Graph g, Node source, Node target, Item predecessor) {
        return outer.createEdge(g, source, target, predecessor);
    }

    public Graph createGraph() {
        return innerFactory.createGraph();
    }

    public void copyGraph(Graph src, Graph dst) {
        innerFactory.copyGraph(src, dst);
    }

    public void copyGraph(Graph src, Graph dst, Map nodeMap, Map edgeMap) {
        innerFactory.copyGraph(src, dst, nodeMap, edgeMap);
    }
}
