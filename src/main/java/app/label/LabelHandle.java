package app.label;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

/**
 * A handle on a label: it paints and hit-tests the label's bounds.
 */
class LabelHandle implements Paintable {

    /**
     * The rectangle passed in is stored as is, so changing it moves both the painted outline and
     * the hit area.
     */
    final Rectangle2D bounds;

    LabelHandle(Rectangle2D bounds) {
        this.bounds = bounds;
    }

    public void paint(Graphics2D g) {
        g.draw(bounds);
    }

    boolean contains(double x, double y) {
        return bounds.contains(x, y);
    }
}
