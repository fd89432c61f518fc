/*
 * Passes an object only when it is an Item and PathSearcher.matchWith accepts it for the stored
 * searcher and graph; other objects never reach the searcher.
 */
package app.label;

import app.base.Filter;
import app.reflect.Item;

/**
 * Accepts the edges that the searcher matches.
 */
class ChildMatcher implements Filter {

    private final PathSearcher searcher;

    private final DefaultGraph graph;


    ChildMatcher(PathSearcher searcher, DefaultGraph graph) {
        this.searcher = searcher;
        this.graph = graph;
    }


    public boolean accept(Object o) {
        return o instanceof Item && PathSearcher.matchWith(searcher, o, graph);
    }
}
