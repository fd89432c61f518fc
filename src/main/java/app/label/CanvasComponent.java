package app.label;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.dnd.Autoscroll;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;
import java.util.Iterator;

import javax.swing.JComponent;

import app.reflect.EdgeCursor;
import app.reflect.NodeCursor;

/**
 * The drawing surface of a {@link Graph2DView}: paints edges and nodes in world coordinates
 * (zoom and view point applied), then the graph's drawables in canvas pixel coordinates on top.
 * Its mouse events go to the view's active modes.
 */
public class CanvasComponent extends JComponent implements Autoscroll {

    /** Below this zoom nodes are painted sloppily. */
    static final double SLOPPY_ZOOM = 0.3;

    /** Width of the autoscroll border on each side, and the pixels one autoscroll step moves. */
    private static final int AUTOSCROLL_INSET = 20;

    private final Graph2DView view;

    CanvasComponent(Graph2DView view) {
        this.view = view;
        // Enabling these events makes processMouseEvent run even when no listener is registered.
        enableEvents(AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK);
    }

    protected void paintComponent(Graphics g) {
        // A copy, so the scale, translation and hints do not leak into Swing's graphics, and it is
        // disposed at the end.
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setColor(Color.WHITE);
        g2.fillRect(0, 0, getWidth(), getHeight());
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        // The pixel transform is saved so the drawables can paint in canvas pixels after the
        // graph.
        AffineTransform pixels = g2.getTransform();
        g2.scale(view.getZoom(), view.getZoom());
        // Maps pixel = (world - viewPoint) * zoom. For example, zoom 2 and view point (100, 50)
        // put world (110, 60) at pixel (20, 20).
        g2.translate(-view.getViewPointX(), -view.getViewPointY());
        paintGraph(g2, view.getZoom() < SLOPPY_ZOOM);
        g2.setTransform(pixels);
        for (Iterator it = view.getGraph2D().getDrawables().iterator(); it.hasNext();) {
            ((Paintable) it.next()).paint(g2);
        }
        g2.dispose();
    }

    /** Paints the view's edges, then its nodes, in the world coordinates of <code>g</code>. */
    void paintGraph(Graphics2D g, boolean sloppy) {
        DefaultGraph graph = view.getGraph2D();
        // Edges are painted first so the nodes cover their ends.
        for (EdgeCursor ec = graph.edges(); ec.ok(); ec.next()) {
            graph.getEdgeView(ec.edge()).paint(g);
        }
        for (NodeCursor nc = graph.nodes(); nc.ok(); nc.next()) {
            if (sloppy) {
                graph.getNodeRealizer(nc.node()).paintSloppy(g);
            } else {
                graph.getNodeRealizer(nc.node()).paint(g);
            }
        }
    }

    protected void processMouseEvent(MouseEvent e) {
        // Component listeners see the event before the view's modes do.
        super.processMouseEvent(e);
        view.dispatch(e);
    }

    protected void processMouseMotionEvent(MouseEvent e) {
        super.processMouseMotionEvent(e);
        view.dispatch(e);
    }

    public Insets getAutoscrollInsets() {
        return new Insets(AUTOSCROLL_INSET, AUTOSCROLL_INSET, AUTOSCROLL_INSET, AUTOSCROLL_INSET);
    }

    /** Moves the view point one step toward the border the cursor is in. */
    public void autoscroll(Point p) {
        // For example, width 640 and x 630 (past 620) give dx 20.
        int dx = p.x < AUTOSCROLL_INSET ? -AUTOSCROLL_INSET : p.x > getWidth() - AUTOSCROLL_INSET ? AUTOSCROLL_INSET : 0;
        int dy = p.y < AUTOSCROLL_INSET ? -AUTOSCROLL_INSET : p.y > getHeight() - AUTOSCROLL_INSET ? AUTOSCROLL_INSET : 0;
        // Dividing by zoom turns pixels into world units, so at zoom 2 a 20-pixel step moves the
        // view point 10.
        view.setViewPoint(view.getViewPointX() + dx / view.getZoom(), view.getViewPointY() + dy / view.getZoom());
        view.updateView();
    }
}
