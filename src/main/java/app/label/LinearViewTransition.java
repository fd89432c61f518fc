/*
 * Moves the view center in a straight line from the recorded start to the target.
 */
package app.label;

final class LinearViewTransition extends AbstractViewTransition {
    public LinearViewTransition(Graph2DView view,
            b.geom.Point target,
            VelocityStrategy velStrategy,
            long duration,
            ViewAnimationListener listener) {
        super(view, target, velStrategy, duration, listener);
    }

    public void calcFrame(double t) {
        // At t=0 the center is the start, at t=1 the target, and at t=0.5 the midpoint.
        double compT = 1.0-t;
        
        view.setCenter(compT*startX + t*target.getX(),
                compT*startY + t*target.getY());
    }
}
