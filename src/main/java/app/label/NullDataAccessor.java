/*
 * The get and set methods go from the node to its graph and then to the node's realizer. They act
 * only when the graph is a DefaultGraph and the realizer is a DataNodeRealizer.
 */
package app.label;

import app.reflect.DataAccessor;
import app.reflect.Graph;
import app.reflect.Node;

/**
 * A data accessor that reads and writes the user object of a node's
 * {@link DataNodeRealizer}. The primitive accessors return default values
 * and ignore writes.
 */
class NullDataAccessor implements DataAccessor {


    // Interface implementation.
    
    public int getInt(Object u) {
        // No storage backs the int, double and boolean values: the getters return 0, 0.0 and false
        // for any u.
        return 0;
    }

    public double getDouble(Object u) {
        return 0.0;
    }

    public boolean getBool(Object u) {
        return false;
    }

    public void setDouble(Object u, double d) {
    }

    public void setInt(Object u, int d) {
    }

    public void setBool(Object u, boolean b) {
    }

    /**
     * Null comes back for a non-node, a graph other than DefaultGraph, or another realizer type,
     * so it can't be told apart from a stored null user object.
     */
    public Object get(Object u) {
        if (u instanceof Node) {
            Graph g = ((Node)u).getGraph();
            if (g instanceof DefaultGraph) {
                DefaultGraph g2 = (DefaultGraph)g;
                NodeRealizer nr = g2.getNodeRealizer((Node)u);
                if (nr instanceof DataNodeRealizer) {
                    DataNodeRealizer dnr = (DataNodeRealizer)nr;
                    return dnr.getUserObject();
                }
            }

        }
        return null;
    }

    /**
     * In those same cases the value is dropped without any error.
     */
    public void set(Object u, Object value) {
        if (u instanceof Node) {
            Graph g = ((Node)u).getGraph();
            if (g instanceof DefaultGraph) {
                DefaultGraph g2 = (DefaultGraph)g;
                NodeRealizer nr = g2.getNodeRealizer((Node)u);
                if (nr instanceof DataNodeRealizer) {
                    DataNodeRealizer dnr = (DataNodeRealizer)nr;
                    dnr.setUserObject(value);
                }
            }
        }
    }
}
