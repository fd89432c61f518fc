/*
 * Exercises graph-model helpers: factory creation and root lookup, the undoable edits, the data
 * accessor, the graph-membership filter, clear notification and the two-factory delegation used
 * when copying. Each test builds its own graphs, and the edits are constructed before the change
 * they record so that undo and redo have a prior state to return to.
 */
package app.label;

import static org.junit.Assert.*;

import java.util.*;

import org.junit.Test;

import app.reflect.*;
import b.H.grouping.GroupModel;

public class GraphModelTest {

	@Test
	public void factoryMakesGraphsEdgesAndRoots() {
		GraphFactory f = new GraphFactory();
		Graph g = f.createGraph(null);
		Node a = g.createNode(), b = g.createNode();
		Item e = f.createEdge(g, a, b, null);
		assertTrue(g.contains(e) && e.getSource() == a && e.getTarget() == b);
		// A top-level graph has no root node. Once a is a folder node, the root of its inner graph
		// is a itself.
		assertNull(f.getRootNode(g, null));
		GroupModel h = ((DefaultGraph) g).getHierarchy();
		h.convertToFolderNode(a, null);
		assertSame(a, f.getRootNode(h.getInnerGraph(a), null));
	}

	@Test
	public void editsUndoAndRedo() {
		DefaultGraph g = new DefaultGraph();
		GroupModel h = g.getHierarchy();
		Node a = g.createNode(), b = g.createNode(), p = g.createNode(), q = g.createNode();
		Item e = g.createEdge(a, b);
		EdgeRemovalEdit er = new EdgeRemovalEdit(g, e);
		er.undo();
		assertFalse(g.contains(e));
		er.redo();
		assertTrue(g.contains(e));

		Graph inner = new DefaultGraph();
		h.convertToFolderNode(p, inner);
		h.convertToGroupNode(q);
		// Both edits capture the state before the nodes are made normal: p as a folder with inner,
		// q as a group. Undo restores those kinds, redo of fe makes p normal again, and a second
		// undo restores the very same inner graph instance.
		GroupMembershipEdit fe = new GroupMembershipEdit(p, h), ge = new GroupMembershipEdit(q, h);
		h.convertToNormalNode(p);
		h.convertToNormalNode(q);
		fe.undo();
		ge.undo();
		assertTrue(h.isGroupNode(q));
		fe.redo();
		assertTrue(h.isNormalNode(p));
		fe.undo();
		assertSame(inner, h.getInnerGraph(p));

		NodeList ab = new NodeList(a);
		ab.add(b);
		// The edit captures a and b while they have no parent, so undo clears b's parent again and
		// redo puts it back under q.
		NodeSwapEdit se = new NodeSwapEdit(null, ab, h);
		h.setParentNode(ab, q);
		se.undo();
		assertNull(h.getParentNode(b));
		se.redo();
		assertSame(q, h.getParentNode(b));

		NodeRealizer r = g.getNodeRealizer(a);
		EdgeView v = g.getEdgeView(e);
		// The snapshot of all nodes and edges is taken before the move, the selection change and
		// the new bend. After undo, a's realizer is at x 0 and the edge has no bends, while redo
		// reinstalls the very same r and v objects.
		SnapshotEdit sn = new SnapshotEdit(g, g.nodes(), g.edges(), true);
		r.setLocation(50, 60);
		r.setSelected(true);
		v.addBend(1, 2);
		sn.undo();
		NodeRealizer c = g.getNodeRealizer(a);
		assertTrue(c.getX() == 0 && c.isSelected());
		assertEquals(0, g.getEdgeView(e).getBendCount());
		sn.redo();
		assertSame(r, g.getNodeRealizer(a));
		assertSame(v, g.getEdgeView(e));
	}

	@Test
	public void nullDataAccessorReadsDataRealizersOnly() {
		DefaultGraph g = new DefaultGraph();
		Node n = g.createNode(), m = g.createNode(), o = new Graph().createNode();
		// Only n gets a DataNodeRealizer. m keeps the default realizer and o belongs to a separate
		// plain Graph, so set is ignored for both and get returns null. For n, the numeric and
		// boolean getters give 0, 0 and false when the stored value is a string.
		g.setNodeRealizer(n, new DataNodeRealizer());
		NullDataAccessor a = new NullDataAccessor();
		a.set(n, "x");
		a.set(m, "y");
		a.set(o, "z");
		assertEquals("x", ((DataNodeRealizer) g.getNodeRealizer(n)).getUserObject());
		assertEquals("x", a.get(n));
		assertNull(a.get(m));
		assertNull(a.get(o));
		assertTrue(a.getInt(n) == 0 && a.getDouble(n) == 0 && !a.getBool(n));
	}

	@Test
	public void nodeFilterAcceptsOwnElements() {
		DefaultGraph g = new DefaultGraph();
		Node n = g.createNode();
		Item e = g.createEdge(n, n);
		// The filter accepts n and its self-loop, rejects a node of another graph, and rejects e
		// once it has been removed.
		GraphNodeFilter f = new GraphNodeFilter(g);
		assertTrue(f.accept(n) && f.accept(e));
		assertFalse(f.accept(new DefaultGraph().createNode()));
		g.removeEdge(e);
		assertFalse(f.accept(e));
	}

	@Test
	public void clearDetachesHolder() {
		final List cleared = new ArrayList();
		GraphHolder h = new GraphHolder() {
			public void onClear(Graph g) {
				cleared.add(g);
			}
		};
		DefaultGraph g = new DefaultGraph(), o = new DefaultGraph();
		// h is attached to g through addGraph and to o as a listener, with a ClearListener as
		// well. Four clears give two onClear calls. Afterwards g has no change tracker, while o
		// keeps t.
		h.addGraph(g);
		ChangeTracker t = new ChangeTracker() {};
		o.setChangeTracker(t);
		o.addListener(h);
		o.addListener(new ClearListener(h));
		g.clear();
		o.clear();
		g.clear();
		o.clear();
		assertEquals(2, cleared.size());
		assertNull(g.getChangeTracker());
		assertSame(t, o.getChangeTracker());
	}

	@Test
	public void delegatingFactorySplitsWork() {
		final List made = new ArrayList();
		final DefaultGraph dst = new DefaultGraph();
		// The first factory records the parent argument of every node and edge it creates, and the
		// second supplies the target graph. The two direct calls below account for both entries in
		// made, so copyGraph does not go through the first factory's createNode or createEdge. It
		// fills nm and em with original-to-copy pairs, copies node locations, and connects the
		// copied edge to the copied node.
		DelegatingFactory f = new DelegatingFactory(new PathGraphFactory() {
			public Node createNode(Graph g, Node p) {
				made.add(p);
				return super.createNode(g, p);
			}
			public Item createEdge(Graph g, Node s, Node t, Item p) {
				made.add(p);
				return super.createEdge(g, s, t, p);
			}
		}, new PathGraphFactory() {
			public Graph createGraph() {
				return dst;
			}
		});
		assertSame(dst, f.createGraph());
		DefaultGraph g = new DefaultGraph();
		Node a = f.createNode(g, null);
		Item e = f.createEdge(g, a, a, null);
		g.getNodeRealizer(a).setLocation(7, 8);
		Map nm = new HashMap(), em = new HashMap();
		f.copyGraph(g, dst, nm, em);
		assertEquals(2, made.size());
		Node c = (Node) nm.get(a);
		assertEquals(7, dst.getNodeRealizer(c).getX(), 0);
		assertSame(c, ((Item) em.get(e)).getSource());
	}
}
