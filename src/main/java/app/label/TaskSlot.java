package app.label;

import javax.swing.SwingUtilities;

/**
 * Holds the pending task that will reactivate a parent mouse mode, and a
 * lock that keeps the task from running.
 */
class TaskSlot {

    private final MouseMode parent;
    private Runnable task;
    /**
     * This class never tests the lock itself; it is only read through isLocked.
     */
    private boolean locked;

    TaskSlot(MouseMode parent) {
        this.parent = parent;
    }

    /**
     * Makes a new reactivation task for the owner the current one and runs
     * it later on the event thread; it replaces any earlier task.
     */
    void schedule(TaskOwner owner) {
        // Only the newest task is kept here. An earlier task stays queued, because invokeLater
        // cannot be withdrawn.
        task = new ReactivateTask(owner);
        SwingUtilities.invokeLater(task);
    }

    void setLocked(boolean locked) {
        this.locked = locked;
    }

    void reactivateParent() {
        parent.activate(true);
    }

    static Runnable getTask(TaskSlot slot) {
        return slot.task;
    }

    static boolean isLocked(TaskSlot slot) {
        return slot.locked;
    }

    static void setTask(TaskSlot slot, Runnable task) {
        slot.task = task;
    }
}
