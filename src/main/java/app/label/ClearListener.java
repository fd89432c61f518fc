package app.label;

import app.reflect.Graph;

/**
 * Listener that detaches a holder from a cleared graph.
 */
class ClearListener implements GraphListener {

    /**
     * The holder to detach from cleared graphs.
     */
    private final GraphHolder holder;


    /**
     * Creates a new clear listener.
     */
    ClearListener(GraphHolder holder) {
        this.holder = holder;
    }


    // Interface implementation.
    
    public void onClear(Graph g) {
        // The holder is removed from every cleared graph. The tracker is dropped only if this
        // holder owns the graph, so graphs of other holders keep theirs.
        g.removeListener(holder);
        if (g instanceof DefaultGraph) {
            DefaultGraph defaultGraph = (DefaultGraph)g;
            if (defaultGraph.getHolder() == holder) {
                defaultGraph.setChangeTracker(null);
            }
        }
    }
}
