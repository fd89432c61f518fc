/*
 * Base for animations that move a Graph2DView's center toward a fixed target, keeping the start
 * center in startX and startY for subclasses' calcFrame and for restoreView. An optional listener
 * is told of the start and installed in initAnimation, then uninstalled and told of the finish in
 * disposeAnimation before the superclass disposes.
 */
package app.label;

abstract class AbstractViewTransition extends TimedAnimation {
    final Graph2DView view;
    final b.geom.Point target;
    double startX;
    double startY;
    private final ViewAnimationListener listener;
    
    AbstractViewTransition(Graph2DView view,
            b.geom.Point target,
            VelocityStrategy velStrategy,
            long duration,
            ViewAnimationListener listener) {
        super(velStrategy, duration);
        this.view = view;
        this.target = target;
        this.listener = listener;
        // Read here too, so restoreView has a real start point even if initAnimation never runs.
        startX = view.getCenterX();
        startY = view.getCenterY();
    }
    
    public void initAnimation() {
        super.initAnimation();
        // Read again at start, since the view can move between construction and playback.
        startX = view.getCenterX();
        startY = view.getCenterY();
        if(listener != null) {
            listener.viewAnimationStarted(view);
            AnimationSupport.installListener(view, listener);
        }
    }

    public void disposeAnimation() {
        if(listener != null) {
            AnimationSupport.uninstallListener(view, listener);
            listener.viewAnimationFinished(view);
        }
        
        super.disposeAnimation();
    }

    void restoreView() {
        view.setCenter(startX, startY);
    }
}
