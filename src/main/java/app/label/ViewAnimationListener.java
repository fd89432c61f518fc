package app.label;

/**
 * Hears when view animations (moving the view) and drawable animations (fades) start and finish.
 */
public interface ViewAnimationListener {

    /**
     * ViewMoveTransition sends started before installing the listener and finished after
     * uninstalling it.
     */
    void viewAnimationStarted(Graph2DView view);

    void viewAnimationFinished(Graph2DView view);

    void drawableAnimationStarted(Paintable drawable);

    void drawableAnimationFinished(Paintable drawable);
}
