package app.label;

import java.util.EventObject;

/**
 * A selection change in a graph, sent to {@link Graph2DSelectionListener}s.
 */
public class Graph2DSelectionEvent extends EventObject {

    /**
     * EventObject throws IllegalArgumentException for a null source.
     */
    public Graph2DSelectionEvent(Object source) {
        super(source);
    }
}
