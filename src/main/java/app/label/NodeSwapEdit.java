package app.label;

import b.H.grouping.GroupModel;

/**
 * Swaps the list's parent node with the stored node, so undo and redo are the same call.
 */
class NodeSwapEdit extends AbstractEdit {
  app.reflect.Node node;
  app.reflect.NodeList parent;
  final GroupModel model;
  
  NodeSwapEdit(app.reflect.Node node, app.reflect.NodeList parent, GroupModel model) {
    this.node = node;
    this.parent = parent;
    this.model = model;
  }
  
  public void undo() {
    // The current parent is read first and kept, so the next call restores it.
    app.reflect.Node tmp = model.getParentNode(parent.firstNode());
    model.setParentNode(parent, node);
    node = tmp;
  }
  
  public void redo() {
    undo();
  }
  
}
