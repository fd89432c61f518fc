package app.label;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Draws the part <code>bounds</code> of a canvas for a snapshot, in canvas pixel coordinates.
 */
interface SnapshotRenderer {

    /**
     * Only the area inside bounds is meant to be drawn; g comes from the caller.
     */
    void render(Graphics2D g, CanvasComponent canvas, Rectangle bounds);
}
