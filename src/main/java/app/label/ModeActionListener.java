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
  private final ModeController controller;


  /**
   * Creates a new listener for the specified controller.
   */
  ModeActionListener(ModeController controller) {
    this.controller = controller;
  }


  // Interface implementation.

  public void actionPerformed(ActionEvent event) {
    // Only act if an action is pending.
    if (ModeController.getPending(controller) != null) {
      // Dispatch on the kind of the controller's state.
      switch (ModeController.getState(controller).kind) {
        // Kind 1 is a press. resolve is called again for each handler with the same pending point
        // and item.
        case 1: {
          handlePress(controller.resolve(ModeController.getPending(controller).point, ModeController.getPending(controller).item));
          if (NodeRealizer.EXEC) {
            handleRelease(controller.resolve(ModeController.getPending(controller).point, ModeController.getPending(controller).item));
          }
          break;
        }
        // Kind 2 handles only a release. Any other kind dispatches nothing, but the pending action
        // is still cleared.
        case 2:
          handleRelease(controller.resolve(ModeController.getPending(controller).point, ModeController.getPending(controller).item));
      }
      // Clear the pending action.
      ModeController.setPending(controller, null);
    }
  }


  // Auxiliary operations.

  /**
   * Handles release action for the specified action.
   */
  private void handleRelease(PendingAction action) {
    if (action.isReleasable()) {
      // The press is released before the target changes, so apply works on the release target.
      ModeController.getState(controller).releasePress();
      ModeController.getState(controller).setTarget(action.getReleaseTarget());
      ModeController.getState(controller).apply();
    }
  }

  /**
   * Handles the press action for the specified action.
   */
  private void handlePress(PendingAction action) {
    if (action.isPressable()) {
      // The previous press is cleared before the press target is set and applied.
      ModeController.getState(controller).clearPress();
      ModeController.getState(controller).setTarget(action.getPressTarget());
      ModeController.getState(controller).apply();
    }
  }
}
