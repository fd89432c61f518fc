/*
 * Three small checks. ViewTracker follows view change events only while it is active.
 * ModeController applies press and release actions later, through its timer. TaskSlot holds back a
 * scheduled task while it is locked. The flush and settle helpers wait for the timer and the Swing
 * event queue before state is read.
 */
package app.label;

import static org.junit.Assert.*;

import java.awt.geom.Point2D;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class ControllerTest {

    static void flush() throws Exception {
        // invokeAndWait with an empty task returns only after all events queued before it on the
        // Swing event thread have run.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });
    }

    /** Waits until the controller's timer has applied the pending action. */
    static ModeController.State settle(ModeController c) throws Exception {
        // Polls every 10 ms, at most 100 times, until nothing is pending; then flush lets any
        // follow-up work on the event thread finish.
        for (int i = 0; i < 100 && ModeController.getPending(c) != null; i++) Thread.sleep(10);
        flush();
        assertNull(ModeController.getPending(c));
        return ModeController.getState(c);
    }

    @Test
    public void trackerControllerAndTask() throws Exception {
        Graph2DView v1 = new Graph2DView(), v2 = new Graph2DView();
        ViewTracker t = new ViewTracker();
        // An event that comes before activation is ignored, so the tracker still has no view.
        t.getListener().currentViewChanged(new ViewEvent(this, v1));
        assertNull(t.getView());
        t.setActive(true);
        assertSame(v1, t.getView());
        t.getListener().currentViewChanged(new ViewEvent(this, v2));
        assertSame(v2, t.getView());
        t.setActive(false);
        assertNull(t.getView());

        ModeController c = new ModeController(5);
        Point2D p = new Point2D.Double();
        c.press(p, "a");
        assertSame("a", settle(c).pressed);
        // A press with null leaves the earlier pressed value in place.
        c.press(p, null);
        assertSame("a", settle(c).pressed);
        c.release(p, "b");
        assertNull(settle(c).pressed);
        assertSame("b", ModeController.getState(c).released);

        MouseMode m = new MouseMode();
        TaskSlot s = new TaskSlot(m);
        TaskOwner o = new TaskOwner(s);
        // While the slot is locked, scheduling stores a task but does not activate the mode.
        s.setLocked(true);
        s.schedule(o);
        flush();
        assertFalse(m.isActive());
        Runnable r = TaskSlot.getTask(s);
        s.setLocked(false);
        // After unlocking, ReactivateTask alone neither activates the mode nor replaces the stored
        // task; only running that task activates the mode and clears the slot.
        new ReactivateTask(o).run();
        assertFalse(m.isActive());
        assertSame(r, TaskSlot.getTask(s));
        r.run();
        assertTrue(m.isActive());
        assertNull(TaskSlot.getTask(s));
    }
}
