/*
 * Accepts only elements the given graph contains; each element must be a GraphElement, or the cast
 * throws.
 */
package app.label;

class GraphNodeFilter implements app.base.Filter {
    private final DefaultGraph graph;
    
    GraphNodeFilter(DefaultGraph graph) {
        this.graph = graph;
    }
    
    public boolean accept(Object elem) {
        return graph.contains((app.graph.GraphElement)elem);
    }
}
