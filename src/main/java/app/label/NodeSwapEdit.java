/*
 * Undo moves the nodes under the stored parent and stores the first node's previous parent
 * instead, so redo, by repeating undo, swaps them back.
 */
package app.label;

import b.H.grouping.GroupModel;

class NodeSwapEdit extends AbstractEdit {
  app.reflect.Node parent;
  app.reflect.NodeList nodes;
  final GroupModel model;
  
  NodeSwapEdit(app.reflect.Node parent, app.reflect.NodeList nodes, GroupModel model) {
    this.parent = parent;
    this.nodes = nodes;
    this.model = model;
  }
  
  public void undo() {
    app.reflect.Node previousParent = model.getParentNode(nodes.firstNode());
    model.setParentNode(nodes, parent);
    parent = previousParent;
  }
  
  public void redo() {
    undo();
  }
  
}
