package app.label;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Iterator;

import app.reflect.Node;

/**
 * Draws a node as a box: position (upper-left corner) and size, selection, labels and node ports.
 * The plain realizer paints a white rectangle with a black border, then its labels.
 */
public class NodeRealizer {
    /** Flags the code branches on; they stay false. */
    public static volatile boolean EXEC;
    public static boolean alternateFlow;

    private double x;
    private double y;
    /**
     * A new realizer is a 30 by 30 box with its upper-left corner at the origin.
     */
    private double width = 30;
    private double height = 30;
    private Node node;
    private boolean selected;
    private final ArrayList labels = new ArrayList();
    private final ArrayList ports = new ArrayList();

    public NodeRealizer() {
    }

    /** Copies geometry, selection, labels and ports of src; the copy is bound to no node. */
    NodeRealizer(NodeRealizer src) {
        setFrame(src.x, src.y, src.width, src.height);
        selected = src.selected;
        for (int i = 0; i < src.getLabelCount(); i++) {
            // Labels are cloned and then passed through addLabel, so the copy becomes their owner.
            addLabel((NLabel) src.getLabel(i).clone());
        }
        for (int i = 0; i < src.getPortCount(); i++) {
            // Ports are built anew rather than shared, and only the selection flag is taken over.
            NodePort p = new NodePort();
            p.setSelected(src.getPort(i).isSelected());
            addPort(p);
        }
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    public double getCenterX() {
        // For example, x 10 and width 30 give a center of 25.
        return x + width / 2;
    }

    public double getCenterY() {
        return y + height / 2;
    }

    public void setLocation(double x, double y) {
        // Unlike setSize, this does not tell the labels that anything changed.
        setFrame(x, y, width, height);
    }

    /** Sets the size and lets the labels measure and place themselves again. */
    public void setSize(double w, double h) {
        setFrame(x, y, w, h);
        for (int i = 0; i < labels.size(); i++) {
            // This runs after setFrame so the labels see the new size.
            getLabel(i).notifyOwner();
            getLabel(i).refresh();
        }
    }

    private void setFrame(double x, double y, double w, double h) {
        this.x = x;
        this.y = y;
        this.width = w;
        this.height = h;
    }

    public Rectangle2D.Double getBoundingBox() {
        return new Rectangle2D.Double(x, y, width, height);
    }

    public boolean contains(double x, double y) {
        // All four sides count as inside, so a 30-wide box at x 0 contains x 30.
        return x >= this.x && x <= this.x + width && y >= this.y && y <= this.y + height;
    }

    public Node getNode() {
        return node;
    }

    void setNode(Node n) {
        node = n;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void addLabel(NLabel l) {
        labels.add(l);
        l.notifyOwner();
        l.setOwner(this);
    }

    public int getLabelCount() {
        return labels.size();
    }

    public NLabel getLabel(int i) {
        return (NLabel) labels.get(i);
    }

    public Iterator getLabelIterator() {
        return labels.iterator();
    }

    public int getPortCount() {
        return ports.size();
    }

    public NodePort getPort(int i) {
        return (NodePort) ports.get(i);
    }

    public void addPort(NodePort p) {
        ports.add(p);
    }

    /** The view showing this realizer's graph, or null when the realizer is not bound. */
    public Graph2DView getView() {
        // Only a DefaultGraph has a current view, so nodes of any other graph get null.
        if (node == null || !(node.getGraph() instanceof DefaultGraph)) {
            return null;
        }
        return ((DefaultGraph) node.getGraph()).getCurrentView();
    }

    /** Lets the graph hear of a changed label. */
    public void labelUpdated(NLabel label) {
        label.notifyLabelListener();
    }

    public NodeRealizer createCopy() {
        return new NodeRealizer(this);
    }

    /**
     * Finds where the segment from (x1, y1) to (x2, y2) crosses the border of this box: the first
     * crossing seen from (x1, y1). Returns false, leaving result alone, when it does not cross.
     */
    public boolean findIntersection(double x1, double y1, double x2, double y2, Point2D result) {
        // Liang-Barsky clipping: [t0, t1] is the part of the segment inside the box
        double dx = x2 - x1;
        double dy = y2 - y1;
        double[] p = {-dx, dx, -dy, dy};
        double[] q = {x1 - x, x + width - x1, y1 - y, y + height - y1};
        double t0 = 0;
        double t1 = 1;
        for (int i = 0; i < 4; i++) {
            // The segment runs parallel to this side; if it lies outside the side (q < 0), it
            // cannot cross at all.
            if (p[i] == 0) {
                if (q[i] < 0) {
                    return false;
                }
            } else if (p[i] < 0) {
                // This side is entered, and the latest entry raises t0.
                t0 = Math.max(t0, q[i] / p[i]);
            } else {
                // This side is left, and the earliest exit lowers t1.
                t1 = Math.min(t1, q[i] / p[i]);
            }
        }
        // no overlap, or both ends inside
        if (t0 > t1 || (t0 == 0 && t1 == 1)) {
            return false;
        }
        // If the start lies inside, t0 stays 0 and the exit t1 is the crossing. For example, box
        // (0, 0, 30, 30) and segment (15, 15) to (45, 15) give t1 = 0.5, so the result is (30,
        // 15).
        double t = t0 > 0 ? t0 : t1;
        result.setLocation(x1 + t * dx, y1 + t * dy);
        return true;
    }

    /** Paints the shape, then the labels. */
    public void paint(Graphics2D g) {
        // The shape goes first so the labels are drawn on top of it.
        paintShape(g, false);
        for (int i = 0; i < labels.size(); i++) {
            getLabel(i).paint(g);
        }
    }

    /** Paints the shape only, for low zoom levels. */
    public void paintSloppy(Graphics2D g) {
        paintShape(g, true);
    }

    /** Paints the node's shape; subclasses change how. */
    protected void paintShape(Graphics2D g, boolean sloppy) {
        // The plain box is painted the same way whether sloppy is set or not.
        Rectangle2D.Double box = getBoundingBox();
        g.setColor(Color.white);
        g.fill(box);
        g.setColor(Color.black);
        g.draw(box);
    }

    /** Repaints the view showing this realizer, if any. */
    public void refresh() {
        Graph2DView view = getView();
        // An unbound realizer has no view, so this call does nothing for it.
        if (view != null) {
            view.updateView();
        }
    }
}
