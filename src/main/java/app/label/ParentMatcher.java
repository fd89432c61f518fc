/*
 * Filters objects for a path search by rejecting non-nodes outright and accepting a node only when
 * PathSearcher.matchWith approves it for this searcher and graph.
 */
package app.label;

import app.base.Filter;
import app.reflect.Node;

/**
 * Accepts the nodes that the searcher matches.
 */
class ParentMatcher implements Filter {

    private final PathSearcher searcher;

    private final DefaultGraph graph;


    ParentMatcher(PathSearcher searcher, DefaultGraph graph) {
        this.searcher = searcher;
        this.graph = graph;
    }


    public boolean accept(Object o) {
        // The instanceof test short-circuits, so matchWith is only ever called with a Node.
        return o instanceof Node && PathSearcher.matchWith(searcher, o, graph);
    }
}
