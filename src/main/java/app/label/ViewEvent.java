package app.label;

import java.util.EventObject;

/**
 * Tells that the current view has changed to {@link #getView()}.
 */
class ViewEvent extends EventObject {

    private final Graph2DView view;

    ViewEvent(Object source, Graph2DView view) {
        // EventObject rejects a null source with IllegalArgumentException.
        super(source);
        this.view = view;
    }

    Graph2DView getView() {
        return view;
    }
}
