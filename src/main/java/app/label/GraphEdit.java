package app.label;

import app.reflect.Graph;

/**
 * An edit of one graph.
 */
abstract class GraphEdit extends AbstractEdit {

    final Graph graph;


    /**
     * The graph is fixed for the whole edit; subclasses read the field directly.
     */
    GraphEdit(Graph graph) {
        this.graph = graph;
    }
}
