/*
 * Base for graph edits that hold selected nodes in an empty, one-node or caller-given list, which
 * addNode extends.
 */
package app.label;

abstract class SelectionEdit extends GraphEdit {
  final app.reflect.NodeList selectedNodes;
  
  SelectionEdit(app.reflect.Graph graph){
    super(graph);
    selectedNodes = new app.reflect.NodeList();
  }
  
  SelectionEdit(app.reflect.Graph graph, app.reflect.Node selectedNode) {
    super(graph);
    selectedNodes = new app.reflect.NodeList(selectedNode);
  }
  
  SelectionEdit(app.reflect.Graph graph, app.reflect.NodeList selectedNodes) {
    super(graph);
    // The list is shared, not copied, so addNode also changes the caller's list.
    this.selectedNodes = selectedNodes;
  }

  void addNode(app.reflect.Node node) {
    selectedNodes.add(node);
  }
  
}
