package app.label;

/**
 * Whether a view's print job has completed.
 */
class PrintState {

    /**
     * Volatile so a completion set on the print thread is seen by other threads.
     */
    private volatile boolean complete;

    void complete() {
        complete = true;
    }

    boolean isComplete() {
        return complete;
    }
}
