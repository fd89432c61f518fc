package app.label;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;

/**
 * A small, scaled picture of a {@link Graph2DView}'s graph with the view's visible area marked.
 * It repaints when the view's zoom or view point changes, and arrow and plus/minus keys move and
 * zoom the view (see {@link OverviewKeyHandler}).
 */
public class OverviewComponent extends JComponent {

    final Graph2DView graphView;

    public OverviewComponent(Graph2DView view) {
        graphView = view;
        addKeyListener(new OverviewKeyHandler(this));
        // Swing sends key events only to the focused component, so without this the key handler
        // gets no events.
        setFocusable(true);
        // It repaints on any property change the view fires, not only on zoom or view point
        // changes.
        view.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent e) {
                repaint();
            }
        });
    }

    /** Moves the view's center to (x, y) in a linear animation lasting <code>seconds</code>. */
    public void animateCenter(double x, double y, double seconds) {
        // The cast truncates, so 0.0005 seconds becomes 0 ms.
        new LinearViewTransition(graphView, new b.geom.Point(x, y), VelocityStrategy.LINEAR,
                (long) (seconds * 1000), null).play();
    }

    protected void paintComponent(Graphics g) {
        // This works on a copy so that scale and translate do not leak to the caller; the copy is
        // disposed at the end.
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setColor(Color.WHITE);
        g2.fillRect(0, 0, getWidth(), getHeight());
        Dimension size = graphView.getCanvasSize();
        // The canvas size is divided by the zoom to get world units; for example, 400 px at zoom 2
        // is 200 units.
        Rectangle2D visible = new Rectangle2D.Double(graphView.getViewPointX(), graphView.getViewPointY(),
                size.width / graphView.getZoom(), size.height / graphView.getZoom());
        // The union makes both the graph and the visible frame fit in the picture.
        Rectangle2D area = visible.createUnion(graphView.getGraph2D().getBoundingBox());
        // The smaller factor keeps the aspect ratio; for example, an 800 by 400 area in 200 by 200
        // gives 0.25.
        double scale = Math.min(getWidth() / area.getWidth(), getHeight() / area.getHeight());
        g2.scale(scale, scale);
        g2.translate(-area.getX(), -area.getY());
        graphView.getComponent().paintGraph(g2, true);
        g2.setColor(Color.RED);
        // A width of 1/scale makes the frame one pixel wide after scaling.
        g2.setStroke(new BasicStroke((float) (1 / scale)));
        g2.draw(visible);
        g2.dispose();
    }
}
