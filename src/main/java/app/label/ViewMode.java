package app.label;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

import app.reflect.NodeCursor;

/**
 * A named mouse mode that drags a box: pressing starts it, dragging extends it (drawn on the
 * canvas), releasing selects the nodes inside it and then calls {@link #zoomToBox}.
 */
public class ViewMode extends MouseMode {

    private String modeName;

    /** Where the mouse was pressed, in canvas pixels; null when no press is pending. */
    private Point pressPoint;

    /** The dragged box in canvas pixels; null until the mouse is dragged. */
    private Rectangle box;

    /** Draws the box while it is dragged. */
    private final Paintable boxPainter = new Paintable() {
        public void paint(Graphics2D g) {
            g.setColor(Color.GRAY);
            // box is never null while this painter is installed: it is set in the same call that
            // adds the painter and cleared only after the painter is removed.
            g.draw(box);
        }
    };

    public void setModeName(String name) {
        modeName = name;
    }

    public String getModeName() {
        return modeName;
    }

    public void mousePressed(MouseEvent e) {
        pressPoint = e.getPoint();
        box = null;
    }

    public void mouseDragged(MouseEvent e) {
        // Drags without a press seen by this mode are ignored.
        if (pressPoint == null) {
            return;
        }
        // The painter is added only on the first drag, so it is registered once.
        if (box == null) {
            view.getGraph2D().addDrawable(boxPainter);
        }
        // The box is rebuilt from the press point each time, so it covers both corners whichever
        // way the mouse moves. A press at (10, 10) and a drag to (4, 20) give x 4, y 10, width 6,
        // height 10.
        box = new Rectangle(pressPoint);
        box.add(e.getPoint());
        view.updateView();
    }

    public void mouseReleased(MouseEvent e) {
        if (box != null) {
            view.getGraph2D().removeDrawable(boxPainter);
            double x = view.toWorldCoordX(box.x);
            double y = view.toWorldCoordY(box.y);
            // Pixel sizes are divided by the zoom: 100 pixels at zoom 2 are 50 world units.
            double w = box.width / view.getZoom();
            double h = box.height / view.getZoom();
            // The origin is floored and the far edge ceiled, so the integer box encloses the
            // fractional one. x 1.5 with w 2 gives left 1 and width 3.
            int left = (int) Math.floor(x);
            int top = (int) Math.floor(y);
            // Nodes are selected before zoomToBox runs, with the same world box.
            selectionBoxAction(new Rectangle(left, top, (int) Math.ceil(x + w) - left, (int) Math.ceil(y + h) - top), true);
            zoomToBox(new Rectangle2D.Double(x, y, w, h), false);
            view.updateView();
        }
        // Cleared on every release, so a click without a drag changes nothing.
        pressPoint = null;
        box = null;
    }

    /** Sets the selection of every node whose realizer lies inside the world box <code>r</code>. */
    protected void selectionBoxAction(Rectangle r, boolean selected) {
        DefaultGraph graph = view.getGraph2D();
        for (NodeCursor nc = graph.nodes(); nc.ok(); nc.next()) {
            NodeRealizer nr = graph.getNodeRealizer(nc.node());
            // A node must lie wholly inside the box; nodes outside or only partly inside keep
            // their selection.
            if (r.contains(nr.getBoundingBox())) {
                nr.setSelected(selected);
            }
        }
    }

    /** Called with the dragged world box after the selection; does nothing here. */
    protected void zoomToBox(Rectangle2D.Double r, boolean allowBackwardsZoom) {
    }
}
