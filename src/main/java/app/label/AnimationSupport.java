package app.label;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

/**
 * Helpers for the animations: the running animation's listener kept on the view, and snapshot
 * images of the canvas.
 */
final class AnimationSupport {

    /** Client property key under which a view keeps its animation listener. */
    static final String LISTENER_KEY = "AnimationSupport.listener";

    static void installListener(Graph2DView view, ViewAnimationListener listener) {
        view.putClientProperty(LISTENER_KEY, listener);
    }

    /** Removes <code>listener</code> if it is the installed listener. */
    static void uninstallListener(Graph2DView view, ViewAnimationListener listener) {
        // Identity check, so a listener installed later by another animation stays in place.
        if (view.getClientProperty(LISTENER_KEY) == listener) {
            view.putClientProperty(LISTENER_KEY, null);
        }
    }

    /**
     * Renders the canvas area <code>bounds</code> (canvas pixels) into a transparent image of the
     * same size; the renderer draws in canvas pixel coordinates.
     */
    static BufferedImage createSnapshot(CanvasComponent canvas, Rectangle bounds, SnapshotRenderer renderer) {
        // Bounds must have positive width and height, or BufferedImage throws
        // IllegalArgumentException.
        BufferedImage image = new BufferedImage(bounds.width, bounds.height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        // Shifts canvas pixels to image pixels. For example, bounds x 100 maps canvas x 100 to
        // image x 0.
        g.translate(-bounds.x, -bounds.y);
        renderer.render(g, canvas, bounds);
        g.dispose();
        return image;
    }
}
