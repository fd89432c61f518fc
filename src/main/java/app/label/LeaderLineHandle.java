package app.label;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

/**
 * A label handle that also paints and hit-tests the label's leader line.
 */
class LeaderLineHandle extends LabelHandle {

    final LabelLeaderLine line;

    LeaderLineHandle(LabelLeaderLine line, Rectangle2D bounds) {
        super(bounds);
        this.line = line;
    }

    public void paint(Graphics2D g) {
        super.paint(g);
        // The line is drawn after the outline and uses the same rectangle the handle holds.
        line.paint(g, bounds);
    }

    boolean contains(double x, double y) {
        return super.contains(x, y) || line.contains(x, y, bounds);
    }
}
