package app.label;

/**
 * Observer for changes of the current view.
 */
interface ViewChangeListener {

    /**
     * event.getView() is the view that has just become current.
     */
    void currentViewChanged(ViewEvent event);
}
