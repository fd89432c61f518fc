package b.h;

import app.label.DefaultGraph;
import app.label.NodeRealizer;
import app.reflect.EdgeCursor;
import app.reflect.Item;
import app.reflect.Node;
import b.geom.OrientedBox;
import b.geom.Size;

/**
 * Label model that puts the label beside its node, on the side opposite the mean direction of the
 * node's edges; with no edges the label goes below the node. The position depends on the graph
 * only, so the value carries nothing (null).
 */
public class bO implements LabelModel {
	/** Gap between the node's border and the label. */
	private static final double GAP = 4;

	private final DefaultGraph graph;
	private final Node node;

	/**
	 * The graph and node may be null when the label has no owner yet; the owner's node and its
	 * graph are then used.
	 */
	public bO(DefaultGraph graph, Node node) {
		this.graph = graph;
		this.node = node;
	}

	public Object getDefaultValue() {
		return null;
	}

	public Object computeValue(OrientedBox box, NodeRealizer owner) {
		return null;
	}

	public OrientedBox computeBounds(Size size, NodeRealizer owner, Object value) {
		// A node given at construction takes precedence over the owner's node.
		Node n = node != null ? node : owner.getNode();
		DefaultGraph g = graph != null ? graph : n == null ? null : (DefaultGraph) n.getGraph();
		double cx = owner.getCenterX();
		double cy = owner.getCenterY();
		// Sum of the unit vectors from the node towards the other end of each edge.
		double sx = 0;
		double sy = 0;
		if (g != null) {
			for (EdgeCursor ec = g.edges(); ec.ok(); ec.next()) {
				Item e = ec.edge();
				// Edges not touching n map other to n and are skipped; so are self-loops, since
				// both ends are n.
				Node other = e.getSource() == n ? e.getTarget() : e.getTarget() == n ? e.getSource() : n;
				if (other != n) {
					NodeRealizer otherRealizer = g.getNodeRealizer(other);
					double dx = otherRealizer.getCenterX() - cx;
					double dy = otherRealizer.getCenterY() - cy;
					double len = Math.sqrt(dx * dx + dy * dy);
					// Coincident centers give no direction and are left out, which also avoids
					// dividing by zero.
					if (len > 0) {
						sx += dx / len;
						sy += dy / len;
					}
				}
			}
		}
		double len = Math.sqrt(sx * sx + sy * sy);
		double dx = 0;
		double dy = 1;
		// Opposing edges can cancel out; below the threshold the label stays below the node, (0,
		// 1).
		if (len > 1e-9) {
			dx = -sx / len;
			dy = -sy / len;
		}
		// Along (dx, dy) the label starts the gap beyond the node's farthest extent, so the two
		// never overlap; a half extent of a box along a unit vector is w/2 |dx| + h/2 |dy|.
		double w = size.getWidth();
		double h = size.getHeight();
		// Example: owner 30x30, label 20x10, direction (0, 1) gives t = 15 + 4 + 5 = 24 below the
		// center.
		double t = owner.getWidth() / 2 * Math.abs(dx) + owner.getHeight() / 2 * Math.abs(dy)
				+ GAP + w / 2 * Math.abs(dx) + h / 2 * Math.abs(dy);
		double x = cx + dx * t - w / 2;
		double y = cy + dy * t - h / 2;
		// The anchor is the lower-left corner, hence y + h; the box is never rotated.
		return new OrientedBox(x, y + h, w, h, 0, -1);
	}
}
