package app.label;

import java.awt.geom.Point2D;
import javax.swing.Timer;

/**
 * Delays presses and releases: each one is kept as pending until the timer
 * fires, then {@link ModeActionListener} applies it to the controller's state.
 */
class ModeController {

    /** The press or release waiting for the timer. */
    static final class Pending {
        final Point2D point;
        final Object item;

        Pending(Point2D point, Object item) {
            this.point = point;
            this.item = item;
        }
    }

    /**
     * The controller's state: the kind of the pending action (1 press,
     * 2 release), the item held down, the last released item and the target.
     */
    static final class State {
        int kind;
        Object pressed;
        Object released;
        Object target;

        /** Ends the current press: nothing is held any more. */
        void releasePress() {
            pressed = null;
        }

        /** Forgets the current press and target before a new press. */
        void clearPress() {
            pressed = null;
            target = null;
        }

        void setTarget(Object target) {
            this.target = target;
        }

        /** Applies the action to the target: a press holds it, a release records it. */
        void apply() {
            // Any kind other than 1, including 0 before the first schedule, is applied as a
            // release.
            if (kind == 1) {
                pressed = target;
            } else {
                released = target;
            }
        }
    }

    private final State state = new State();
    private Pending pending;
    private final Timer timer;

    /**
     * Creates a controller that applies pending actions after the given delay.
     */
    ModeController(int delay) {
        // javax.swing.Timer fires on the event dispatch thread, so ModeActionListener runs there.
        timer = new Timer(delay, new ModeActionListener(this));
        // One-shot: each schedule restarts the timer, so of several calls within the delay only
        // the last is applied.
        timer.setRepeats(false);
    }

    /** Schedules a press on the item at the point. */
    void press(Point2D point, Object item) {
        schedule(1, point, item);
    }

    /** Schedules a release on the item at the point. */
    void release(Point2D point, Object item) {
        schedule(2, point, item);
    }

    private void schedule(int kind, Point2D point, Object item) {
        // kind and pending are both replaced, so an earlier unapplied press or release is dropped.
        state.kind = kind;
        pending = new Pending(point, item);
        timer.restart();
    }

    /**
     * Builds the action for the item at the point: the item is both the
     * press and the release target.
     */
    PendingAction resolve(Point2D point, Object item) {
        // point is not used; both targets are the item.
        return new PendingAction(item, item);
    }

    static Pending getPending(ModeController controller) {
        return controller.pending;
    }

    static void setPending(ModeController controller, Pending pending) {
        controller.pending = pending;
    }

    static State getState(ModeController controller) {
        return controller.state;
    }
}
