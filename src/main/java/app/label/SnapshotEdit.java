/*
 * Copies each given node realizer and edge view at construction and keys the copy by its element
 * in one table. Undo installs the copies and records the replaced live views in redoStates, and
 * redo installs those recorded views again. With restoreSelection, each installed view first takes
 * the selected flag of the view it replaces, so swapping leaves the selection unchanged.
 */
package app.label;

import java.util.Enumeration;
import java.util.Hashtable;

/*
 * Undoable edit that stores copies of the views of the given nodes and edges
 * and swaps them with the views currently set on undo and redo.
 */
class SnapshotEdit extends AbstractEdit {
  Hashtable savedStates;
  Hashtable redoStates;
  DefaultGraph graph;
  private boolean restoreSelection;
  
  SnapshotEdit(DefaultGraph graph, app.reflect.NodeCursor nodes, app.reflect.EdgeCursor edges,
			   boolean restoreSelection) {
    this.restoreSelection = restoreSelection;
    this.graph = graph;
    
    // A null cursor counts as zero; e.g. 3 nodes and 2 edges give 5, so the table starts with
    // capacity 10.
    int maxSize = 
      ((nodes == null) ? 0 : nodes.size()) +
      ((edges == null) ? 0 : edges.size());
    
    savedStates  = new Hashtable(2*maxSize);
    
    for (;
	 nodes != null && nodes.ok();
	 nodes.next()) {
      app.reflect.Node n = nodes.node();
      Object cfg = graph.getNodeRealizer(n).createCopy();
      savedStates.put(n, cfg);
    }
    
    for (;
	 edges != null && edges.ok();
	 edges.next()) {
      app.reflect.Item e = edges.edge();
      savedStates.put(e, graph.getEdgeView(e).createCopy());
    }
  }
  
  
  /*
   * Sets the graph's configurations to the values saved by this edit and
   * saves the configurations currently set.
   */
  public void undo() {
    // Created only on the first undo; a later undo overwrites its entries under the same keys.
    if (redoStates == null) redoStates = new Hashtable(savedStates.size());

    for (Enumeration i = savedStates.keys(); i.hasMoreElements();) {
      Object obj = i.nextElement();
      
      if (obj instanceof app.reflect.Node) {
	NodeRealizer config = graph.getNodeRealizer((app.reflect.Node)obj);
	redoStates.put(obj, config);
	NodeRealizer savedConfig = (NodeRealizer)savedStates.get(obj);

	// Keeps the current selection state rather than the one stored in the snapshot.
	if (restoreSelection) {
	  savedConfig.setSelected(config.isSelected());
	}
	
	graph.setNodeRealizer((app.reflect.Node)obj, savedConfig);
      } 
      if (obj instanceof app.reflect.Item) {
	EdgeView config = graph.getEdgeView((app.reflect.Item)obj);
	redoStates.put(obj, config);
	EdgeView savedConfig = (EdgeView)savedStates.get(obj);
	if (restoreSelection) {
	  savedConfig.setSelected(config.isSelected());
	}

	graph.setEdgeView((app.reflect.Item)obj, savedConfig);
      }
    }
  }
 
  /**
   * Needs an earlier undo, which creates redoStates; it reinstalls the views that undo replaced,
   * so repeated undo and redo swap the same objects back and forth.
   */
  public void redo() {
    for (Enumeration i = redoStates.keys(); i.hasMoreElements();) {
      Object obj = i.nextElement();
      
      if (obj instanceof app.reflect.Node) {
	NodeRealizer config = graph.getNodeRealizer((app.reflect.Node)obj);	
	NodeRealizer savedConfig = (NodeRealizer)redoStates.get(obj);

	if (restoreSelection) {
	  savedConfig.setSelected(config.isSelected());
	}
	
	graph.setNodeRealizer((app.reflect.Node)obj, savedConfig);
      } 
      if (obj instanceof app.reflect.Item) {
	EdgeView config = graph.getEdgeView((app.reflect.Item)obj);
	EdgeView savedConfig = (EdgeView)redoStates.get(obj);

	if (restoreSelection) {
	  savedConfig.setSelected(config.isSelected());
	}

	graph.setEdgeView((app.reflect.Item)obj, savedConfig);
      }
    }
    
  }
}
