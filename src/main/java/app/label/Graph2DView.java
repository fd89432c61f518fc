package app.label;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

/**
 * A zoomable view of a {@link DefaultGraph}. It holds a {@link CanvasComponent} that paints the
 * graph; the view point is the world coordinate shown at the canvas's upper-left corner, and one
 * world unit is <code>zoom</code> pixels. Mouse modes added with {@link #addViewMode} get the
 * canvas's mouse events while they are active.
 */
public class Graph2DView extends JComponent {

    private DefaultGraph graph;
    private final CanvasComponent canvas;
    private double zoom = 1.0;
    private double viewX;
    private double viewY;
    /**
     * Modes get events in the order they were added.
     */
    private final List viewModes = new ArrayList();

    /** Whether PrintAction prints on a new thread. */
    private boolean printable;
    private PrinterJob printerJob;
    private PageFormat pageFormat;
    private PrintState printState;

    /** Prints the whole graph on one page, scaled to fit the imageable area. */
    private final Printable pagePainter = new Printable() {
        public int print(Graphics g, PageFormat pf, int page) {
            // Only page 0 exists, and the whole graph is fitted onto it.
            if (page > 0) {
                return NO_SUCH_PAGE;
            }
            Graphics2D g2 = (Graphics2D) g;
            Rectangle2D box = graph.getBoundingBox();
            g2.translate(pf.getImageableX(), pf.getImageableY());
            // An empty box would divide by zero, so such a graph prints unscaled at the imageable
            // origin.
            if (!box.isEmpty()) {
                // One scale for both axes keeps proportions. For example, a 400 by 300 area and an
                // 800 by 300 graph give min(0.5, 1) = 0.5.
                double scale = Math.min(pf.getImageableWidth() / box.getWidth(),
                        pf.getImageableHeight() / box.getHeight());
                g2.scale(scale, scale);
                // Done after scaling, so the shift is in world units and puts the box corner at
                // the area's origin.
                g2.translate(-box.getX(), -box.getY());
            }
            canvas.paintGraph(g2, false);
            return PAGE_EXISTS;
        }
    };

    public Graph2DView() {
        this(new DefaultGraph());
    }

    public Graph2DView(DefaultGraph graph) {
        setLayout(new BorderLayout());
        canvas = new CanvasComponent(this);
        // The canvas must exist before setGraph2D, which repaints it.
        add(canvas, BorderLayout.CENTER);
        setGraph2D(graph);
    }

    public DefaultGraph getGraph2D() {
        return graph;
    }

    public void setGraph2D(DefaultGraph graph) {
        this.graph = graph;
        // The graph points back to this view. A graph shown in two views remembers only the last
        // one.
        graph.setCurrentView(this);
        updateView();
    }

    public CanvasComponent getComponent() {
        return canvas;
    }

    /** Lays the canvas out at once, so its size is known even when the view is not shown. */
    public void setBounds(int x, int y, int w, int h) {
        super.setBounds(x, y, w, h);
        // The centre and zoom maths read the canvas size, which doLayout sets now.
        doLayout();
    }

    public double getZoom() {
        return zoom;
    }

    /** Sets the zoom, keeping the center where it is. */
    public void setZoom(double z) {
        // The centre is read under the old zoom and restored under the new one. For example, with
        // a canvas 200 wide, viewX 0 and zoom 1, the centre is 100. At zoom 2, viewX becomes 100 -
        // 50 = 50.
        double cx = getCenterX();
        double cy = getCenterY();
        double old = zoom;
        zoom = z;
        setCenter(cx, cy);
        firePropertyChange("zoom", old, z);
    }

    public Point2D getCenter() {
        return new Point2D.Double(getCenterX(), getCenterY());
    }

    public double getCenterX() {
        return viewX + canvas.getWidth() / 2.0 / zoom;
    }

    public double getCenterY() {
        return viewY + canvas.getHeight() / 2.0 / zoom;
    }

    public void setCenter(double x, double y) {
        setViewPoint(x - canvas.getWidth() / 2.0 / zoom, y - canvas.getHeight() / 2.0 / zoom);
    }

    public double getViewPointX() {
        return viewX;
    }

    public double getViewPointY() {
        return viewY;
    }

    public void setViewPoint(double x, double y) {
        Point2D old = new Point2D.Double(viewX, viewY);
        viewX = x;
        viewY = y;
        canvas.repaint();
        firePropertyChange("viewPoint", old, new Point2D.Double(x, y));
    }

    /** Zooms so that the world rectangle just fits into the canvas, and centers it. */
    public void zoomToRect(double x, double y, double w, double h) {
        // The smaller ratio makes both sides fit. For example, a 400 by 200 canvas and a 100 by
        // 100 rectangle give zoom 2. A zero width or height gives an infinite ratio, so the other
        // side decides.
        setZoom(Math.min(canvas.getWidth() / w, canvas.getHeight() / h));
        // Centred after zooming, since setCenter uses the current zoom.
        setCenter(x + w / 2, y + h / 2);
    }

    /**
     * Sets zoom and center. With <code>fitArea</code> the center is moved into the graph's
     * bounding box if it lies outside.
     */
    public void zoomAt(double z, Point2D center, boolean fitArea) {
        double cx = center.getX();
        double cy = center.getY();
        if (fitArea) {
            Rectangle2D box = graph.getBoundingBox();
            // Clamped per axis. For example, x 500 with a box from 0 to 300 gives 300.
            cx = Math.max(box.getMinX(), Math.min(box.getMaxX(), cx));
            cy = Math.max(box.getMinY(), Math.min(box.getMaxY(), cy));
        }
        setZoom(z);
        // setZoom keeps the old centre, so the wanted centre is set afterwards.
        setCenter(cx, cy);
    }

    /** Repaints the canvas. */
    public void updateView() {
        canvas.repaint();
    }

    public Dimension getCanvasSize() {
        return canvas.getSize();
    }

    public double toWorldCoordX(int x) {
        // The inverse of toViewCoordX, apart from its rounding.
        return viewX + x / zoom;
    }

    public double toWorldCoordY(int y) {
        return viewY + y / zoom;
    }

    public int toViewCoordX(double x) {
        return (int) Math.round((x - viewX) * zoom);
    }

    public int toViewCoordY(double y) {
        return (int) Math.round((y - viewY) * zoom);
    }

    /** Repaints the given world rectangle of the canvas (one pixel wider on each side). */
    public void repaint(double x, double y, double w, double h) {
        // The extra pixels cover rounding at both ends. For example, x 10.4 and w 5 at zoom 2 with
        // viewX 0 give pixel 21, so the repaint starts at 20 with width 13.
        canvas.repaint(toViewCoordX(x) - 1, toViewCoordY(y) - 1,
                (int) Math.ceil(w * zoom) + 3, (int) Math.ceil(h * zoom) + 3);
    }

    public boolean isPrintable() {
        return printable;
    }

    public void setPrintable(boolean b) {
        printable = b;
    }

    /**
     * The view's printer job, created on first use. The class named by the system property
     * <code>java.awt.printerjob</code> is used when set (JDKs since 9 ignore that property
     * themselves), else the platform's job.
     */
    static PrinterJob getPrinterJob(Graph2DView view) {
        if (view.printerJob == null) {
            String name = System.getProperty("java.awt.printerjob");
            try {
                // Cached, so the property is read only on first use.
                view.printerJob = name == null ? PrinterJob.getPrinterJob()
                        : (PrinterJob) Class.forName(name).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new java.awt.AWTError("cannot create printer job " + name + ": " + e);
            }
        }
        return view.printerJob;
    }

    static Printable getPrintable(Graph2DView view) {
        return view.pagePainter;
    }

    static PageFormat getPageFormat(Graph2DView view) {
        if (view.pageFormat == null) {
            // Creates the printer job too, if there is none yet.
            view.pageFormat = getPrinterJob(view).defaultPage();
        }
        return view.pageFormat;
    }

    static PrintState getPrintState(Graph2DView view) {
        if (view.printState == null) {
            view.printState = new PrintState();
        }
        return view.printState;
    }

    /** Adds a mode: sets its view, activates it and lets it receive the canvas's mouse events. */
    public void addViewMode(MouseMode m) {
        viewModes.add(m);
        // The view is set before activation, so the mode already knows its view when activated.
        m.setView(this);
        m.activate(true);
    }

    public void removeViewMode(MouseMode m) {
        // Deactivated before removal, mirroring addViewMode.
        m.activate(false);
        viewModes.remove(m);
    }

    /** Hands a mouse event of the canvas to every active mode. */
    void dispatch(MouseEvent e) {
        // Copied first, so a mode may add or remove modes while handling the event.
        Object[] modes = viewModes.toArray();
        for (int i = 0; i < modes.length; i++) {
            MouseMode m = (MouseMode) modes[i];
            if (!m.isActive()) {
                continue;
            }
            // Other event IDs, such as wheel events, reach no mode.
            switch (e.getID()) {
            case MouseEvent.MOUSE_PRESSED: m.mousePressed(e); break;
            case MouseEvent.MOUSE_RELEASED: m.mouseReleased(e); break;
            case MouseEvent.MOUSE_CLICKED: m.mouseClicked(e); break;
            case MouseEvent.MOUSE_ENTERED: m.mouseEntered(e); break;
            case MouseEvent.MOUSE_EXITED: m.mouseExited(e); break;
            case MouseEvent.MOUSE_DRAGGED: m.mouseDragged(e); break;
            case MouseEvent.MOUSE_MOVED: m.mouseMoved(e); break;
            }
        }
    }
}
