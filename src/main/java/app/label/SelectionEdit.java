package app.label;

abstract class SelectionEdit extends GraphEdit {
  /**
   * Despite the name, holds nodes.
   */
  final app.reflect.NodeList selectedEdges;
  
  SelectionEdit(app.reflect.Graph graph){
    super(graph);
    // Starts empty; nodes are added later through addNode.
    selectedEdges = new app.reflect.NodeList();
  }
  
  SelectionEdit(app.reflect.Graph graph, app.reflect.Node selectedEdge) {
    super(graph);
    selectedEdges = new app.reflect.NodeList(selectedEdge);
  }
  
  SelectionEdit(app.reflect.Graph graph, app.reflect.NodeList selectedEdges) {
    super(graph);
    // The given list is stored as is, so addNode also changes the caller's list.
    this.selectedEdges = selectedEdges;
  }

  void addNode(app.reflect.Node node) {
    selectedEdges.add(node);
  }
  
}
