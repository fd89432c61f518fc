package app.util;

import java.util.Map;

import app.reflect.Graph;
import app.reflect.Item;
import app.reflect.Node;

/**
 * Creates graphs, nodes and edges, and copies one graph into another.
 */
public interface Builder {

    /**
     * Creates a node in g; predecessor is the node it is made from, or null.
     */
    Node createNode(Graph g, Node predecessor);

    /**
     * Creates an edge from s to t in g; predecessor is the edge it is made from, or null.
     */
    Item createEdge(Graph g, Node s, Node t, Item predecessor);

    Graph createGraph();

    /**
     * Copies src into dst without reporting which copy belongs to which original.
     */
    void copyGraph(Graph src, Graph dst);

    /**
     * Copies the nodes and edges of src into dst and maps each original to its copy.
     */
    void copyGraph(Graph src, Graph dst, Map nodeMap, Map edgeMap);
}
