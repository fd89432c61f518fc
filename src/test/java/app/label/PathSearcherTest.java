/*
 * Runs PathSearcher over a graph whose nodes, labels, ports, bends and edges carry various
 * selections, and compares the forward and reverse result order for both values of the constructor
 * flag. It also checks that a search blocks while NodeRealizer.EXEC is set.
 */
package app.label;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

import app.reflect.Item;
import app.reflect.Node;

public class PathSearcherTest {

	/**
	 * Drains the iterator into a list so results can be compared in order.
	 */
	private static List list(Iterator i) {
		List l = new ArrayList();
		while (i.hasNext()) {
			l.add(i.next());
		}
		return l;
	}

	@Test
	public void yieldsMatchesBothWays() {
		DefaultGraph g = new DefaultGraph();
		Node a = g.createNode(), b = g.createNode(), c = g.createNode(), d = g.createNode(), x = g.createNode();
		g.getNodeRealizer(a).setSelected(true);
		NLabel l = new NLabel("l");
		g.getNodeRealizer(b).addLabel(l);
		l.setSelected(true);
		NodePort p = new NodePort();
		g.getNodeRealizer(c).addPort(p);
		p.setSelected(true);
		// d becomes a child of a. Selected items are a itself, b's label, c's port, e1's bend and
		// e3. The fifth edge is left unreferenced, and none of the expected lists contains it.
		g.getHierarchy().setParentNode(d, a);
		Item e1 = g.createEdge(x, x), e2 = g.createEdge(x, d), e3 = g.createEdge(x, x), e4 = g.createEdge(b, x);
		g.createEdge(x, x);
		g.getEdgeView(e1).addBend(0, 0).setSelected(true);
		g.getEdgeView(e3).setSelected(true);

		SearchStrategy s = new PathSearcher(new GraphSearchStrategy(), false);
		// With the flag false, the forward order lists edges first (e1, e3, e4) and then nodes,
		// while the reverse call yields only the nodes, in reverse.
		assertEquals(Arrays.asList(new Object[] {e1, e3, e4, a, b, c}), list(s.iterate(g, 3)));
		assertEquals(Arrays.asList(new Object[] {c, b, a}), list(s.iterateReverse(g, 1)));
		s = new PathSearcher(new GraphSearchStrategy(), true);
		// With the flag true, the forward call yields e1 to e4, and the reverse call yields the
		// nodes from d back to a followed by the edges from e4 back to e1.
		assertEquals(Arrays.asList(new Object[] {e1, e2, e3, e4}), list(s.iterate(g, 2)));
		assertEquals(Arrays.asList(new Object[] {d, c, b, a, e4, e3, e2, e1}), list(s.iterateReverse(g, 3)));
	}

	@Test
	public void searchWaitsWhileTheFlagIsSet() throws Exception {
		final DefaultGraph g = new DefaultGraph();
		Node n = g.createNode();
		NLabel l = new NLabel("l");
		g.getNodeRealizer(n).addLabel(l);
		l.setSelected(true);
		final List found = new ArrayList();
		Thread t = new Thread() {
			public void run() {
				found.addAll(list(new PathSearcher(new GraphSearchStrategy(), false).iterate(g, 3)));
			}
		};
		// The thread is a daemon so that, if it stays blocked, it cannot keep the test JVM alive.
		t.setDaemon(true);
		// While the static flag is set, the search must still be running after 200 ms. The flag is
		// cleared in finally so it can never leak into other tests, and the thread is then given
		// up to 5 seconds to finish with the label's node.
		NodeRealizer.EXEC = true;
		try {
			t.start();
			Thread.sleep(200);
			assertTrue(t.isAlive());
		} finally {
			NodeRealizer.EXEC = false;
		}
		t.join(5000);
		assertEquals(Arrays.asList(new Object[] {n}), found);
	}
}
