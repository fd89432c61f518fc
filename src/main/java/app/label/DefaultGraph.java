package app.label;

import java.awt.geom.Rectangle2D;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.reflect.EdgeCursor;
import app.reflect.Graph;
import app.reflect.Item;
import app.reflect.Node;
import app.reflect.NodeCursor;
import b.H.grouping.GroupModel;

/**
 * A graph that can be drawn: a realizer per node, a view per edge, a hierarchy, extra drawables,
 * and label change events for property change listeners.
 */
public class DefaultGraph extends Graph {

    private final Map realizers = new HashMap();

    /**
     * Edge to view; a removed edge keeps its view here, so it is back when the edge returns.
     */
    private final Map edgeViews = new HashMap();

    private final GroupModel hierarchy = new GroupModel();

    private final List drawables = new ArrayList();

    private final PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

    private GraphHolder holder;

    private ChangeTracker changeTracker;

    private Graph2DView currentView;


    public DefaultGraph() {
    }


    /**
     * Creates a node bound to a new NodeRealizer.
     */
    public Node createNode() {
        Node n = super.createNode();
        // Every node made here gets a realizer, so getNodeRealizer is non-null for it.
        setNodeRealizer(n, new NodeRealizer());
        return n;
    }

    /**
     * Creates an edge bound to a new ConfigurableEdgeView whose ports sit at the ends' centers.
     */
    public Item createEdge(Node source, Node target) {
        Item e = super.createEdge(source, target);
        ConfigurableEdgeView ev = new ConfigurableEdgeView();
        NodeRealizer sourceRealizer = getNodeRealizer(source);
        NodeRealizer targetRealizer = getNodeRealizer(target);
        // Ports are relative to the realizer, so half its size is its center. For example, a 30 by
        // 20 node gives port (15, 10).
        ev.setSourcePort(new Port(sourceRealizer.getWidth() / 2, sourceRealizer.getHeight() / 2));
        ev.setTargetPort(new Port(targetRealizer.getWidth() / 2, targetRealizer.getHeight() / 2));
        // Also binds the view to the edge, which getSourceView, getTargetView and getPath need.
        setEdgeView(e, ev);
        return e;
    }

    public NodeRealizer getNodeRealizer(Node n) {
        return (NodeRealizer)realizers.get(n);
    }

    public void setNodeRealizer(Node n, NodeRealizer nr) {
        realizers.put(n, nr);
        // Binds both ways: the realizer learns its node.
        nr.setNode(n);
    }

    public EdgeView getEdgeView(Item e) {
        return (EdgeView)edgeViews.get(e);
    }

    public void setEdgeView(Item e, EdgeView ev) {
        edgeViews.put(e, ev);
        ev.setEdge(e);
    }

    public boolean isSelectedNode(Node n) {
        // A node without a realizer throws NullPointerException here.
        return getNodeRealizer(n).isSelected();
    }

    public boolean isSelectedEdge(Item e) {
        return getEdgeView(e).isSelected();
    }

    public GroupModel getHierarchy() {
        return hierarchy;
    }

    public void addDrawable(Paintable d) {
        drawables.add(d);
    }

    public void removeDrawable(Paintable d) {
        drawables.remove(d);
    }

    public List getDrawables() {
        return drawables;
    }

    public GraphHolder getHolder() {
        return holder;
    }

    public void setHolder(GraphHolder holder) {
        this.holder = holder;
    }

    public ChangeTracker getChangeTracker() {
        return changeTracker;
    }

    public void setChangeTracker(ChangeTracker tracker) {
        changeTracker = tracker;
    }

    public void addPropertyChangeListener(PropertyChangeListener l) {
        changeSupport.addPropertyChangeListener(l);
    }

    /**
     * Tells the listeners that the label changed as a whole.
     */
    public void fireLabelChanged(NLabel label) {
        // The old value is null, so PropertyChangeSupport always delivers this event.
        changeSupport.firePropertyChange(new PropertyChangeEvent(label, "label", null, label));
    }

    /**
     * Tells the listeners that one property of the label changed.
     */
    public void fireLabelPropertyChange(NLabel label, String name, Object oldValue, Object newValue) {
        // Not delivered when the old and new values are equal and non-null.
        changeSupport.firePropertyChange(new PropertyChangeEvent(label, name, oldValue, newValue));
    }

    /**
     * Returns the view showing this graph, or null.
     */
    public Graph2DView getCurrentView() {
        return currentView;
    }

    public void setCurrentView(Graph2DView view) {
        currentView = view;
    }

    /**
     * Returns the union of the node boxes and edge paths; 0,0,0,0 for an empty graph.
     */
    public Rectangle2D getBoundingBox() {
        Rectangle2D box = null;
        for (NodeCursor nc = nodes(); nc.ok(); nc.next()) {
            box = union(box, getNodeRealizer(nc.node()).getBoundingBox());
        }
        for (EdgeCursor ec = edges(); ec.ok(); ec.next()) {
            // getPath recomputes each edge's path here.
            box = union(box, getEdgeView(ec.edge()).getPath().getBounds2D());
        }
        return box == null ? new Rectangle2D.Double() : box;
    }

    private static Rectangle2D union(Rectangle2D box, Rectangle2D r) {
        if (box == null) {
            // The first box is cloned so that add() never grows a realizer's own bounding box.
            return (Rectangle2D)r.clone();
        }
        box.add(r);
        return box;
    }
}
