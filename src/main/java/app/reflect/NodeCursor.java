package app.reflect;

import java.util.List;

/**
 * Walks a list of nodes: test ok(), read node(), then next().
 */
public class NodeCursor {

    private final List nodes;

    private int index;


    NodeCursor(List nodes) {
        this.nodes = nodes;
    }


    /**
     * Reads the list size on every call, so nodes added while walking are visited too.
     */
    public boolean ok() {
        return index < nodes.size();
    }

    public void next() {
        index++;
    }

    /**
     * Call only while ok(); past the end, get throws.
     */
    public Node node() {
        return (Node)nodes.get(index);
    }

    public int size() {
        return nodes.size();
    }
}
