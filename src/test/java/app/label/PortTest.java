/*
 * Checks edge ports: where they sit, their hit box and painting when the edge is selected or not,
 * that setters mark the edge path dirty, and that state read from a stream fills the port and
 * rejects an unknown record.
 */
package app.label;

import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.io.*;

import org.junit.Test;

import app.reflect.Node;

public class PortTest {

	/**
	 * The nodes use their default size, so the source port sits at y 20 + 15 = 35 and the target
	 * port at x 100 + 15 = 115.
	 */
	private EdgeView edge() {
		DefaultGraph g = new DefaultGraph();
		Node s = g.createNode(), t = g.createNode();
		g.getNodeRealizer(s).setLocation(10, 20);
		g.getNodeRealizer(t).setLocation(100, 50);
		return g.getEdgeView(g.createEdge(s, t));
	}

	@Test
	public void locationHitAndPaint() {
		EdgeView ev = edge();
		Port p = ev.getSourcePort();
		assertEquals(35, p.location().getY(), 0);
		assertEquals(115, ev.getTargetPort().location().getX(), 0);
		// While the edge is unselected, the port is not hit even at its own center and paints
		// nothing, leaving the ARGB pixel at 0.
		assertFalse(p.containsPoint(25, 35));
		BufferedImage img = new BufferedImage(40, 40, BufferedImage.TYPE_INT_ARGB);
		p.paint(img.createGraphics(), ev.getSourceView());
		assertEquals(0, img.getRGB(25, 35));
		// Once the edge is selected, the hit box spans 3 units around the center (25, 35), from 22
		// to 28 and 32 to 38, so 28.1 and 31.9 fall outside.
		ev.setSelected(true);
		assertTrue(p.containsPoint(22, 38) && p.containsPoint(28, 32));
		assertFalse(p.containsPoint(28.1, 35) || p.containsPoint(25, 31.9));
		assertFalse(ev.getTargetPort().containsPoint(25, 35));
		p.paint(img.createGraphics(), ev.getSourceView());
		// Black corner pixels and a clear pixel just outside show an outlined square. Painting
		// leaves the shared ScratchSpace rectangle at x 22.
		assertEquals(0xff000000, img.getRGB(22, 32));
		assertEquals(0xff000000, img.getRGB(27, 37));
		assertEquals(0, img.getRGB(28, 31));
		assertEquals(22, ScratchSpace.getInstance().rectangle.x, 0);
	}

	@Test
	public void settersMarkEdgeDirty() {
		EdgeView ev = edge();
		Port p = ev.getTargetPort();
		// Each getPath() call recomputes the path first, so each isDirty check reflects only the
		// setter that follows it.
		ev.getPath();
		p.setX(1);
		assertTrue(ev.isDirty());
		ev.getPath();
		p.setY(2);
		assertTrue(ev.isDirty());
		ev.getPath();
		p.setLocation(3, 4);
		assertTrue(ev.isDirty());
		// 103 is the target node's x, 100, plus the 3 passed to setLocation.
		assertEquals(103, p.location().getX(), 0);
	}

	@Test
	public void stateRoundTrip() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		// A port written by writeState is followed by a hand-built record whose values 3 and 4 the
		// second read must return, and then by one trailing byte.
		new Port(1.5, 2.5).writeState(out);
		out.writeByte(0);
		out.writeByte(7);
		out.writeFloat(3);
		out.writeFloat(4);
		out.writeByte(2);
		out.close();
		ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
		Port p = new Port();
		p.readState(in);
		assertEquals(2.5, p.getY(), 0);
		p.readState(in);
		assertEquals(4, p.getY(), 0);
		// The third read meets the trailing byte and must throw UnsupportedVersionException,
		// leaving x at the 3 read before.
		try {
			p.readState(in);
			fail();
		} catch (b.io.UnsupportedVersionException e) {
		}
		assertEquals(3, p.getX(), 0);
	}
}
