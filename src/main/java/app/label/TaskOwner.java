package app.label;

/**
 * Owns the {@link TaskSlot} that its {@link ReactivateTask}s act on.
 */
class TaskOwner {

    /**
     * Final: an owner stays bound to one slot for its whole lifetime.
     */
    private final TaskSlot slot;

    TaskOwner(TaskSlot slot) {
        this.slot = slot;
    }

    static TaskSlot getSlot(TaskOwner owner) {
        return owner.slot;
    }
}
