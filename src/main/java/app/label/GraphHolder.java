package app.label;

import java.util.ArrayList;
import java.util.List;

import app.reflect.Graph;

/**
 * Holds graphs: installs a change tracker and a {@link ClearListener} on each, and lets go of a
 * graph once it is cleared.
 */
public class GraphHolder implements GraphListener {

    /**
     * The graphs held now.
     */
    final List graphs = new ArrayList();


    public GraphHolder() {
    }


    public void addGraph(DefaultGraph g) {
        graphs.add(g);
        g.setHolder(this);
        g.setChangeTracker(new ChangeTracker() {});
        // This registration is what makes onClear remove g from graphs; ClearListener is added as
        // a separate listener.
        g.addListener(this);
        g.addListener(new ClearListener(this));
    }

    /**
     * A graph that is not held leaves the list unchanged.
     */
    public void onClear(Graph g) {
        graphs.remove(g);
    }
}
