/*
 * Reverses an edge insertion: undo removes the edge from the graph, redo reinserts that same edge
 * object.
 */
package app.label;

class EdgeRemovalEdit 
  extends AbstractEdit 
{

  app.reflect.Item edge;
  app.reflect.Graph graph;
  
  EdgeRemovalEdit(app.reflect.Graph graph, app.reflect.Item edge) {
    this.edge = edge;
    this.graph = graph;
  }
  
  public void undo() {
    graph.removeEdge(edge);
  }
  
  public void redo() {
    graph.reInsertEdge(edge);
  }
  
}
