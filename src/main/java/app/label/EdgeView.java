package app.label;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.util.ArrayList;

import app.reflect.Item;

/**
 * Draws an edge: a path from the source port through the bends to the target port. Ports are
 * relative to their node realizers; bends are absolute.
 */
public class EdgeView {
    private static final PathCalculator DEFAULT_CALCULATOR = new DefaultPathCalculator();
    private static final Stroke STROKE = new BasicStroke(1);
    private static final Stroke SELECTED_STROKE = new BasicStroke(2);

    /**
     * Null until setEdge. getSourceView, getTargetView, getPath and paint need it, and need its
     * graph to be a DefaultGraph.
     */
    private Item edge;
    private Port sourcePort;
    private Port targetPort;
    private final ArrayList bends = new ArrayList();
    private boolean selected;
    private boolean dirty = true;
    private final GeneralPath path = new GeneralPath();

    public EdgeView() {
        setSourcePort(new Port());
        setTargetPort(new Port());
    }

    /** Copies ports, bends and selection of src; the copy is bound to no edge. */
    EdgeView(EdgeView src) {
        // Ports are copied rather than shared, since setSourcePort and setTargetPort make this
        // view their owner.
        setSourcePort(src.sourcePort.copy());
        setTargetPort(src.targetPort.copy());
        selected = src.selected;
        for (int i = 0; i < src.getBendCount(); i++) {
            Bend b = src.getBend(i);
            // Bends are recreated at the same points and keep their selection.
            addBend(b.getX(), b.getY()).setSelected(b.isSelected());
        }
    }

    void setEdge(Item e) {
        edge = e;
        setDirty();
    }

    public NodeRealizer getSourceView() {
        return ((DefaultGraph) edge.getGraph()).getNodeRealizer(edge.getSource());
    }

    public NodeRealizer getTargetView() {
        return ((DefaultGraph) edge.getGraph()).getNodeRealizer(edge.getTarget());
    }

    public Port getSourcePort() {
        return sourcePort;
    }

    public Port getTargetPort() {
        return targetPort;
    }

    public void setSourcePort(Port p) {
        sourcePort = p;
        // The port is told its owner.
        p.setOwner(this);
        setDirty();
    }

    public void setTargetPort(Port p) {
        targetPort = p;
        p.setOwner(this);
        setDirty();
    }

    public int getBendCount() {
        return bends.size();
    }

    public Bend getBend(int i) {
        return (Bend) bends.get(i);
    }

    /** Appends a bend at the absolute point (x, y). */
    public Bend addBend(double x, double y) {
        Bend b = new Bend(x, y);
        bends.add(b);
        setDirty();
        return b;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        // Selection does not mark the path dirty; it only changes colour and stroke.
        this.selected = selected;
    }

    /** Marks the path as out of date. */
    public void setDirty() {
        dirty = true;
    }

    public boolean isDirty() {
        return dirty;
    }

    /**
     * Returns the path, computed afresh on each call since the end nodes may have moved. The
     * returned object is reused by later calls.
     */
    public GeneralPath getPath() {
        NodeRealizer sourceView = getSourceView();
        NodeRealizer targetView = getTargetView();
        path.reset();
        calculatePath(path, new Point2D.Double(sourcePort.absoluteX(sourceView), sourcePort.absoluteY(sourceView)),
                new Point2D.Double(targetPort.absoluteX(targetView), targetPort.absoluteY(targetView)));
        // dirty is cleared only here, so it tells whether anything changed since the last getPath.
        dirty = false;
        return path;
    }

    /** Computes the path between the absolute port locations; plain views use DefaultPathCalculator. */
    protected byte calculatePath(GeneralPath result, Point2D start, Point2D end) {
        // Subclasses override this to use another calculator. The context passed here is always
        // null.
        return DEFAULT_CALCULATOR.calculatePath(this, null, result, start, end);
    }

    public EdgeView createCopy() {
        return new EdgeView(this);
    }

    /** Draws the path in black, thicker and blue when selected, then the ports. */
    public void paint(Graphics2D g) {
        GeneralPath p = getPath();
        // The stroke is saved and put back around drawing the path.
        Stroke old = g.getStroke();
        g.setColor(selected ? Color.blue : Color.black);
        g.setStroke(selected ? SELECTED_STROKE : STROKE);
        g.draw(p);
        g.setStroke(old);
        sourcePort.paint(g, getSourceView());
        targetPort.paint(g, getTargetView());
    }

    /** Ports are shown on selected edges only. */
    public static boolean shouldPaintPorts(EdgeView ev, Graphics2D g) {
        return ev.isSelected();
    }
}
