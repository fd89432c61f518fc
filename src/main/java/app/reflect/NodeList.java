package app.reflect;

import java.util.ArrayList;

/**
 * A list of nodes.
 */
public class NodeList extends ArrayList {

    public NodeList() {
    }

    /**
     * Starts out holding only n.
     */
    public NodeList(Node n) {
        add(n);
    }


    /**
     * Returns the first node, or null when the list is empty.
     */
    public Node firstNode() {
        return isEmpty() ? null : (Node)get(0);
    }

    /**
     * Each call returns a new cursor at the first node.
     */
    public NodeCursor nodes() {
        return new NodeCursor(this);
    }
}
