package app.label;

/**
 * Hears when view animations (moving the view) and drawable animations (fades) start and finish.
 */
public interface ViewAnimationListener {

    void viewAnimationStarted(Graph2DView v);

    void viewAnimationFinished(Graph2DView v);

    void drawableAnimationStarted(Paintable d);

    void drawableAnimationFinished(Paintable d);
}
