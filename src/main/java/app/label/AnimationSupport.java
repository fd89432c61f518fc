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

    static void installListener(Graph2DView v, ViewAnimationListener l) {
        v.putClientProperty(LISTENER_KEY, l);
    }

    /** Removes <code>l</code> if it is the installed listener. */
    static void uninstallListener(Graph2DView v, ViewAnimationListener l) {
        if (v.getClientProperty(LISTENER_KEY) == l) {
            v.putClientProperty(LISTENER_KEY, null);
        }
    }

    /**
     * Renders the canvas area <code>bounds</code> (canvas pixels) into a transparent image of the
     * same size; the renderer draws in canvas pixel coordinates.
     */
    static BufferedImage createSnapshot(CanvasComponent c, Rectangle bounds, SnapshotRenderer r) {
        BufferedImage image = new BufferedImage(bounds.width, bounds.height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.translate(-bounds.x, -bounds.y);
        r.render(g, c, bounds);
        g.dispose();
        return image;
    }
}
