package app.reflect;

import java.util.ArrayList;
import java.util.List;

import app.graph.GraphElement;
import app.label.GraphListener;

/**
 * A directed graph: its nodes, its edges and the listeners told when it is cleared.
 */
public class Graph {

    private final List nodes = new ArrayList();

    private final List edges = new ArrayList();

    private final List listeners = new ArrayList();

    /**
     * The folder node whose inner graph this is; null for a top-level graph.
     */
    private Node rootNode;


    public Graph() {
    }


    public Node createNode() {
        // A node records its graph on creation; contains() relies on that back-reference.
        Node n = new Node(this);
        nodes.add(n);
        return n;
    }

    public Item createEdge(Node source, Node target) {
        Item e = new Item(this, source, target);
        edges.add(e);
        return e;
    }

    /**
     * Takes the edge out of this graph; it keeps its endpoints, so reInsertEdge can bring it back.
     */
    public void removeEdge(Item e) {
        edges.remove(e);
        // The back-reference is cleared even if e was not in this list, so contains(e) is false
        // afterwards.
        e.graph = null;
    }

    /**
     * Puts an edge taken out by removeEdge back into this graph.
     */
    public void reInsertEdge(Item e) {
        e.graph = this;
        // The edge is appended, so its position in edges() can differ from before removal.
        edges.add(e);
    }

    public boolean contains(GraphElement e) {
        if (e instanceof Node) {
            // Membership is decided by the back-reference, not by scanning the lists.
            return ((Node)e).graph == this;
        }
        return e instanceof Item && ((Item)e).graph == this;
    }

    /**
     * Returns a cursor over the nodes present now.
     */
    public NodeCursor nodes() {
        // Iterates over a copy, so adding or removing elements during iteration does not disturb
        // the cursor.
        return new NodeCursor(new ArrayList(nodes));
    }

    /**
     * Returns a cursor over the edges present now.
     */
    public EdgeCursor edges() {
        return new EdgeCursor(new ArrayList(edges));
    }

    public void addListener(GraphListener l) {
        listeners.add(l);
    }

    public void removeListener(GraphListener l) {
        listeners.remove(l);
    }

    /**
     * Removes all nodes and edges, then tells the listeners; a listener may remove itself.
     */
    public void clear() {
        // Back-references are cleared first, so contains() is false for every former element.
        for (int i = 0; i < nodes.size(); i++) {
            ((Node)nodes.get(i)).graph = null;
        }
        for (int i = 0; i < edges.size(); i++) {
            ((Item)edges.get(i)).graph = null;
        }
        nodes.clear();
        edges.clear();
        // Listeners are called from a copy, so one may remove itself during notification.
        List copy = new ArrayList(listeners);
        for (int i = 0; i < copy.size(); i++) {
            ((GraphListener)copy.get(i)).onClear(this);
        }
    }

    public Node getRootNode() {
        return rootNode;
    }

    public void setRootNode(Node n) {
        rootNode = n;
    }
}
