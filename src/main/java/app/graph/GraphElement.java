package app.graph;

/**
 * Marker for the elements of a graph: its nodes and its edges.
 */
public interface GraphElement {
}
