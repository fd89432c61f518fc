package app.label;

import app.reflect.Graph;

/**
 * Hears when a graph is cleared.
 */
public interface GraphListener {

    /**
     * Called after g has removed all its nodes and edges.
     */
    void onClear(Graph g);
}
