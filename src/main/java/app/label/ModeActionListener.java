package app.label;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Applies the pending press or release action of a {@link ModeController}
 * when fired.
 */
class ModeActionListener implements ActionListener {


  /**
   * The decorated controller.
   */
  private final ModeController outer;


  /**
   * Creates a new listener for the specified controller.
   */
  ModeActionListener(ModeController outer) {
    this.outer = outer;
  }


  // Interface implementation.

  public void actionPerformed(ActionEvent event) {
    // Only act if an action is pending.
    if (ModeController.getPending(outer) != null) {
      // Dispatch on the kind of the controller's state.
      switch (ModeController.getState(outer).kind) {
        // Kind 1 is a press. resolve is called again for each handler with the same pending point
        // and item.
        case 1: {
          handlePress(outer.resolve(ModeController.getPending(outer).point, ModeController.getPending(outer).item));
          if (NodeRealizer.EXEC) {
            handleRelease(outer.resolve(ModeController.getPending(outer).point, ModeController.getPending(outer).item));
          }
          break;
        }
        // Kind 2 handles only a release. Any other kind dispatches nothing, but the pending action
        // is still cleared.
        case 2:
          handleRelease(outer.resolve(ModeController.getPending(outer).point, ModeController.getPending(outer).item));
      }
      // Clear the pending action.
      ModeController.setPending(outer, null);
    }
  }


  // Auxiliary operations.

  /**
   * Handles release action for the specified action.
   */
  private void handleRelease(PendingAction action) {
    if (action.isReleasable()) {
      // The press is released before the target changes, so apply works on the release target.
      ModeController.getState(outer).releasePress();
      ModeController.getState(outer).setTarget(action.getReleaseTarget());
      ModeController.getState(outer).apply();
    }
  }

  /**
   * Handles the press action for the specified action.
   */
  private void handlePress(PendingAction action) {
    if (action.isPressable()) {
      // The previous press is cleared before the press target is set and applied.
      ModeController.getState(outer).clearPress();
      ModeController.getState(outer).setTarget(action.getPressTarget());
      ModeController.getState(outer).apply();
    }
  }
}
