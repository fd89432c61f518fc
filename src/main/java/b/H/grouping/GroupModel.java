package b.H.grouping;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.label.DefaultGraph;
import app.reflect.Graph;
import app.reflect.Node;
import app.reflect.NodeList;

/**
 * The hierarchy of a graph's nodes: each node's parent and kind (normal, group, or folder with an
 * inner graph).
 */
public class GroupModel {

    /**
     * Node to parent node; top-level nodes are absent.
     */
    private final Map parents = new HashMap();

    /**
     * A node is never in both groups and folders; each convert method removes it from the other
     * set.
     */
    private final Set groups = new HashSet();

    /**
     * Folder node to its inner graph.
     */
    private final Map folders = new HashMap();


    public GroupModel() {
    }


    /**
     * Returns the node's parent, or null for a top-level node.
     */
    public Node getParentNode(Node n) {
        return (Node)parents.get(n);
    }

    /**
     * Sets the node's parent; null makes it a top-level node.
     */
    public void setParentNode(Node n, Node parent) {
        // Removing instead of storing null keeps top-level nodes absent from parents.
        if (parent == null) {
            parents.remove(n);
        } else {
            parents.put(n, parent);
        }
    }

    public void setParentNode(NodeList nodes, Node parent) {
        for (int i = 0; i < nodes.size(); i++) {
            // Each node is re-parented on its own, so the list may mix nodes with different
            // parents.
            setParentNode((Node)nodes.get(i), parent);
        }
    }

    public boolean isGroupNode(Node n) {
        return groups.contains(n);
    }

    public boolean isFolderNode(Node n) {
        return folders.containsKey(n);
    }

    public boolean isNormalNode(Node n) {
        // A node never converted is normal.
        return !isGroupNode(n) && !isFolderNode(n);
    }

    /**
     * Returns the folder's inner graph, or null if the node is no folder.
     */
    public Graph getInnerGraph(Node n) {
        return (Graph)folders.get(n);
    }

    public void convertToGroupNode(Node n) {
        // Only the mapping is dropped; the inner graph and its root are left as they are.
        folders.remove(n);
        groups.add(n);
    }

    public void convertToNormalNode(Node n) {
        folders.remove(n);
        groups.remove(n);
    }

    /**
     * Makes the node a folder holding inner (a new DefaultGraph when null), whose root it becomes.
     */
    public void convertToFolderNode(Node n, Graph inner) {
        if (inner == null) {
            inner = new DefaultGraph();
        }
        // The folder node becomes the inner graph's root; a null inner gets a new DefaultGraph on
        // every call.
        inner.setRootNode(n);
        groups.remove(n);
        folders.put(n, inner);
    }
}
