package app.label;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * A decoration drawn between an anchor point and a label. The side is the
 * horizontal position when set (1, 2 left/right), else the vertical one
 * (4, 8 top/bottom); the direction is 0 (horizontal) unless the value is a
 * number. The layout and distance arguments are accepted but not used here.
 */
abstract class AnchoredDecoration {

    private final Point2D.Double anchor;
    private final int side;
    private final int direction;

    AnchoredDecoration(byte horizontalPos, byte verticalPos, b.geom.Layout layout, double x, double y, Object value, double distance) {
        anchor = new Point2D.Double(x, y);
        // A non-zero horizontal position wins. For example, horizontalPos 2 with verticalPos 8
        // gives side 2.
        side = horizontalPos != 0 ? horizontalPos : verticalPos;
        // Null or non-numeric values give 0, and intValue truncates, so 1.7 gives 1.
        direction = value instanceof Number ? ((Number) value).intValue() : 0;
    }

    /** Creates a decoration anchored at the origin. */
    AnchoredDecoration(byte horizontalPos, byte verticalPos, b.geom.Layout layout, Object value, double distance) {
        this(horizontalPos, verticalPos, layout, 0, 0, value, distance);
    }

    Point2D.Double getAnchor() {
        return anchor;
    }

    int getSide() {
        return side;
    }

    int getDirection() {
        return direction;
    }

    /** Paints the decoration for the label with the given bounds. */
    void paint(Graphics2D g, Rectangle2D labelBounds) {
        drawLeaderLine(g, labelBounds);
    }

    /** Whether the point hits the decoration for the label with the given bounds. */
    boolean contains(double x, double y, Rectangle2D labelBounds) {
        // The hit area is an integer Rectangle, while the point is tested in doubles.
        return computeHitArea(labelBounds).contains(x, y);
    }

    /** The area that counts as a hit for the label with the given bounds. */
    protected abstract Rectangle computeHitArea(Rectangle2D rect);

    /** Draws the line from the anchor to the label with the given bounds. */
    protected abstract void drawLeaderLine(Graphics2D g, Rectangle2D rect);

    /** Fills a 4x4 square centred at (x, y). */
    protected void drawMarker(Graphics2D g, double x, double y) {
        // At (10, 10) this covers 8 to 12 on both axes.
        g.fill(new Rectangle2D.Double(x - 2, y - 2, 4, 4));
    }
}
