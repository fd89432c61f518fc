/*
 * Animates the view point linearly from where it was at start to the target. initAnimation records
 * the start and installs an optional listener before the superclass starts. disposeAnimation
 * uninstalls and notifies that listener, and restoreView jumps back to the recorded start.
 */
package app.label;

final class ViewMoveTransition extends TimedAnimation {
    private final Graph2DView view;
    private final b.geom.Point target;
    private final ViewAnimationListener listener;
    
    private double startX;
    private double startY;
    
    ViewMoveTransition(Graph2DView view,
            b.geom.Point target, VelocityStrategy velStrategy, long duration,
            ViewAnimationListener listener) {
        super(velStrategy, duration);
        this.view = view;
        this.target = target;
        this.listener = listener;
    }
    
    public void initAnimation() {
        // The start is read only here, so calling restoreView before initAnimation sets the view
        // point to 0,0.
        this.startX = view.getViewPointX();
        this.startY = view.getViewPointY();
        if(listener != null) {
            listener.viewAnimationStarted(view);
            AnimationSupport.installListener(view, listener);
        }
        super.initAnimation();
    }

    public void calcFrame(double t) {
        // At t=0.25 the view point lies a quarter of the way to the target.
        double compT = 1.0-t;
        
        view.setViewPoint(compT*startX +
                t*target.getX(),
                compT*startY +
                t*target.getY());
    }
    
    public void disposeAnimation() {
        if(listener != null) {
            AnimationSupport.uninstallListener(view, listener);
            listener.viewAnimationFinished(view);
        }
        super.disposeAnimation();
    }

    void restoreView() {
        view.setViewPoint(startX, startY);
    }
}
