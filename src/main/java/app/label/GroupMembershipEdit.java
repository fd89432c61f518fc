/*
 * Restores a node's recorded group, folder or normal kind on undo. Each undo first records the
 * node's current kind, so the edit toggles between two states, and redo simply repeats undo.
 */
package app.label;

import b.H.grouping.GroupModel;

class GroupMembershipEdit extends AbstractEdit {
  static final byte STATE_NONE  = 0;
  static final byte STATE_FOLDER = 1;
  static final byte STATE_GROUP = 2;
  byte state;
  app.reflect.Graph innerGraph;
  app.reflect.Node node;
  private final GroupModel model;
  
  public GroupMembershipEdit(app.reflect.Node node, GroupModel model) {
    this.node = node;
    this.model = model;
    updateState();
    if (state == STATE_FOLDER) innerGraph = model.getInnerGraph(node);
  }

  void updateState() {
    if (model.isGroupNode(node)) {
      state = STATE_GROUP;
    } else if (model.isFolderNode(node)) {
      state = STATE_FOLDER;
    } else {
      state = STATE_NONE;
    }
  }
  
  
  public void undo() {
    byte previousState = state;
    updateState();
    // Keeps the current folder's inner graph so the next toggle can rebuild the folder with
    // convertToFolderNode.
    if (state == STATE_FOLDER) innerGraph = model.getInnerGraph(node);
    if (previousState == STATE_FOLDER) model.convertToFolderNode(node, innerGraph);
    if (previousState == STATE_NONE) model.convertToNormalNode(node);
    if (previousState == STATE_GROUP) model.convertToGroupNode(node);
  }
  
  public void redo() {
    undo();
  }

}
