package app.label;

import java.util.EventListener;

/**
 * Observer for Graph2D selection events.
 */
public interface Graph2DSelectionListener extends EventListener {

  /**
   * Called for a Graph2D selection event.
   */
  void onGraph2DSelectionEvent(Graph2DSelectionEvent event);
}
