package app.label;

/**
 * Follows the current view: while active it stays attached to the view of
 * the latest {@link ViewEvent} its listener received.
 */
class ViewTracker {

    private boolean active;
    private ViewEvent lastEvent;
    private Graph2DView view;
    private final ViewChangeListener listener = new CurrentViewListener(this);

    /** The listener to register for view changes. */
    ViewChangeListener getListener() {
        return listener;
    }

    /** The view attached to, or null. */
    Graph2DView getView() {
        return view;
    }

    /** Activating attaches to the latest event's view, deactivating detaches. */
    void setActive(boolean active) {
        // Before any event there is nothing to attach to, so only the flag changes.
        if (this.active != active && lastEvent != null) {
            if (active) {
                attach(lastEvent);
            } else {
                detach(lastEvent);
            }
        }
        // The flag is set after attaching or detaching, so the check above compares against the
        // old state.
        this.active = active;
    }

    void attach(ViewEvent event) {
        // Replaces any view attached earlier.
        view = event.getView();
    }

    /** Detaches from the event's view; the event is null before the first one. */
    void detach(ViewEvent event) {
        // Detaches only if the event's view is the attached one, so an older event cannot clear a
        // newer attachment.
        if (event != null && event.getView() == view) {
            view = null;
        }
    }

    static boolean isActive(ViewTracker tracker) {
        return tracker.active;
    }

    static ViewEvent getLastEvent(ViewTracker tracker) {
        return tracker.lastEvent;
    }

    static void setLastEvent(ViewTracker tracker, ViewEvent event) {
        tracker.lastEvent = event;
    }
}
