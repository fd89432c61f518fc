package app.label;

abstract class SelectionEdit extends GraphEdit {
  /**
   * Despite the name, holds nodes.
   */
  final b.reflect.NodeList selectedEdges;
  
  SelectionEdit(b.reflect.Graph graph){
    super(graph);
    // Starts empty; nodes are added later through addNode.
    selectedEdges = new b.reflect.NodeList();
  }
  
  SelectionEdit(b.reflect.Graph graph, b.reflect.Node selectedEdge) {
    super(graph);
    selectedEdges = new b.reflect.NodeList(selectedEdge);
  }
  
  SelectionEdit(b.reflect.Graph graph, b.reflect.NodeList selectedEdges) {
    super(graph);
    // The given list is stored as is, so addNode also changes the caller's list.
    this.selectedEdges = selectedEdges;
  }

  void addNode(b.reflect.Node node) {
    selectedEdges.add(node);
  }
  
}
