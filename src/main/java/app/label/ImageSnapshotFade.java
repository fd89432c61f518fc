/*
 * Fades a snapshot image of a canvas component in or out by placing a SnapshotDrawable on the
 * graph for the animation's duration. initAnimation builds and adds the drawable before the
 * superclass starts, and calcFrame hands it the progress. disposeAnimation notifies the listener,
 * removes the drawable and clears the field, so calcFrame works only between those two calls.
 */
package app.label;

import java.awt.Rectangle;

final class ImageSnapshotFade extends TimedAnimation {
    private final CanvasComponent component;
    private final DefaultGraph graph;
    private final boolean fadeIn;
    private final ViewAnimationListener listener;
    private final SnapshotRenderer renderer;
    private SnapshotDrawable drawable;

    public ImageSnapshotFade(CanvasComponent component,
            DefaultGraph graph,
            boolean fadeIn,
            VelocityStrategy velStrategy,
            long duration,
            ViewAnimationListener listener,
            SnapshotRenderer renderer) {
        super(velStrategy, duration);
        this.component = component;
        this.graph = graph;
        this.fadeIn = fadeIn;
        this.listener = listener;
        this.renderer = renderer;
    }

    public void initAnimation() {
        Rectangle bounds = new Rectangle(component.getBounds());
        // Grown by 10 on each side, so a 100x40 component gives a 120x60 area and a third argument
        // of min(16, max(30, 15)) = 16.
        bounds.grow(10, 10);
        // third argument: a quarter of the larger side, at most 16
        drawable = SnapshotDrawable.create(AnimationSupport.createSnapshot(component, bounds, renderer), bounds,
                Math.min(16,
                Math.max((int) Math.rint(bounds.getWidth() / 4.0), (int) Math.rint(bounds.getHeight() / 4.0))), fadeIn);
        graph.addDrawable(drawable);
        if(listener != null) {
            listener.drawableAnimationStarted(drawable);
        }
        super.initAnimation();
    }

    public void calcFrame(double t) {
        drawable.setProgress(t);
    }

    public void disposeAnimation() {
        if(listener != null) {
            listener.drawableAnimationFinished(drawable);
        }
        graph.removeDrawable(drawable);
        drawable = null;
        super.disposeAnimation();
    }
}
