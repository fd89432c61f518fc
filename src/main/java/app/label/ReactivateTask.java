package app.label;

/**
 * Reactivates the parent of the owner's slot if this task is still the
 * slot's current task and the slot is not locked.
 */
class ReactivateTask implements Runnable {


    private final TaskOwner owner;


    /**
     * Creates a new task instance.
     */
    ReactivateTask(TaskOwner owner) {
        this.owner = owner;
    }


    public void run() {
        // A task that is no longer the slot's current task does nothing, and a locked slot keeps
        // its task.
        if (TaskSlot.getTask(TaskOwner.getSlot(owner)) == this) {
            if (!TaskSlot.isLocked(TaskOwner.getSlot(owner))) {
                // The task is cleared before the parent is reactivated.
                TaskSlot.setTask(TaskOwner.getSlot(owner), null);
                TaskOwner.getSlot(owner).reactivateParent();
            }
        }
    }
}
