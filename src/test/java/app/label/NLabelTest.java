/*
 * Checks NLabel placement models and position codes, the warnings on invalid settings, distance
 * and free offsets, clone, copy and stream round trips, and how a label follows its owner and
 * reports text changes. Each test uses a fresh graph, and label() attaches an "ab" label to a new
 * node at (10, 20).
 */
package app.label;

import static org.junit.Assert.*;

import java.awt.geom.Rectangle2D;
import java.beans.*;
import java.io.*;
import java.util.*;

import org.junit.Test;

import b.geom.Rect;

public class NLabelTest {

	private DefaultGraph g = new DefaultGraph();

	private NLabel label(byte placement) {
		NodeRealizer r = g.getNodeRealizer(g.createNode());
		r.setLocation(10, 20);
		NLabel l = new NLabel("ab", placement);
		r.addLabel(l);
		return l;
	}

	@Test
	public void placementsModelsAndPositions() {
		NLabel l = label(NLabel.INTERNAL);
		// setPosition with a placement code installs that placement, and setting the model to
		// itself keeps it. Every code in the placement's position table then round-trips through
		// setPos and getPositionCode.
		for (byte p = NLabel.CORNERS; p <= NLabel.EDGE_OPPOSITE; p++) {
			l.setPosition(p);
			l.setModel(l.getModel());
			assertEquals(p, l.getPlacement());
			byte[] all = NLabel.getPositionTable(p);
			assertTrue(NLabel.getAllowedPositions(Byte.valueOf(p)).contains(Byte.valueOf(l.getPosition())));
			for (int i = 0; i < all.length; i++) {
				l.setPos(all[i]);
				assertEquals(all[i], l.getPositionCode());
			}
		}
		// NONE removes the model altogether.
		l.setPosition(NLabel.NONE);
		assertNull(l.getModel());
		assertEquals(NLabel.NONE, l.getPlacement());
		// With no placement, the allowed set has a single entry.
		assertEquals("[113]", NLabel.getAllowedPositions(null).toString());
		assertEquals("Edge Opposite", NLabel.getPlacementNames().get(Byte.valueOf((byte) 6)));
		assertEquals("Center X", NLabel.getPositionNames().get(Byte.valueOf(NLabel.CENTER_X)));
	}

	@Test
	public void badPositionDistanceAndFreeOffsets() {
		NLabel l = label(NLabel.SIDES);
		// System.err is redirected to capture the warnings and restored in finally, so a failure
		// cannot leave stderr redirected for later tests.
		PrintStream err = System.err;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setErr(new PrintStream(out, true));
		try {
			l.setPos(NLabel.CENTER);
			l.setLabelOffset(1, 1);
		} finally {
			System.setErr(err);
		}
		// An invalid position for the sides model falls back to NORTH, and an offset on a model
		// that is not free is refused. Both events are written to stderr.
		assertTrue(out.toString().matches("(?s).*pos 100 not valid for model 3.*not freely positionable.*"));
		assertEquals(NLabel.NORTH, l.getPositionCode());
		// The anchor Y is the node's top, 20, minus the distance, so setDistance(10) moves it to
		// 10.
		assertEquals(16, l.getAbsoluteBox().getAnchorY(), 1e-9);
		l.setDistance(10);
		assertEquals(10, l.getAbsoluteBox().getAnchorY(), 1e-9);
		l.setPosition(NLabel.FREE);
		// Switching to FREE keeps the box where it was: its bottom, offsetY + height, is still 10
		// above the node's top.
		assertEquals(-10, l.getOffsetY() + l.getHeight(), 1e-9);
		l.setOffset(5, 7);
		l.refresh();
		assertEquals(5, l.getOffsetX(), 0);
		l.setLabelOffset(8, 9);
		// With the label offset (8, 9), the box's y is the node's y, 20, plus 9.
		assertEquals(29, l.getBoundingBox().getY(), 0);
	}

	@Test
	public void copyCloneAndStreams() throws Exception {
		NLabel l = label(NLabel.SIDES);
		l.setPos(NLabel.SOUTH);
		l.setDistance(6);
		// The clone keeps the placement, the position and the computed offset.
		NLabel c = (NLabel) l.clone();
		assertEquals(NLabel.SIDES, c.getPlacement());
		assertEquals(NLabel.SOUTH, c.getPosition());
		assertEquals(l.getOffsetY(), c.getOffsetY(), 0);

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		// Two records are written, first SIDES and SOUTH, then FREE with offset (3, 4), followed
		// by a stray byte. Each record is read into a new label on the same owner. The first must
		// land at the saved box, and the second at (13, 24), the node's (10, 20) plus (3, 4).
		l.write(out);
		Rect box = l.getBoundingBox();
		l.setPosition(NLabel.FREE);
		l.setLabelOffset(3, 4);
		l.write(out);
		out.writeByte(9);
		out.close();
		ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
		for (int i = 0; i < 2; i++) {
			c = new NLabel();
			c.read(in);
			l.getOwner().addLabel(c);
			assertEquals(box.y, c.getBoundingBox().y, 1e-9);
			box = new Rect(13, 24, 0, 0);
		}
		assertEquals("ab", c.getText());
		assertEquals(6, c.getDistance(), 0);
		assertEquals(NLabel.ANYWHERE, c.getPositionCode());
		assertEquals(13, c.getBoundingBox().x, 1e-9);
		// The third read hits the stray byte and must throw UnsupportedVersionException.
		try {
			c.read(in);
			fail();
		} catch (b.io.UnsupportedVersionException e) {
		}
		// Changing the clone's offset leaves the original at 3, and copyFrom of a NONE label
		// clears the copy's model.
		c = (NLabel) l.clone();
		c.setLabelOffset(50, 60);
		l.refresh();
		assertEquals(3, l.getOffsetX(), 1e-9);
		l.setPosition(NLabel.NONE);
		c.copyFrom(l);
		assertNull(c.getModel());
	}

	@Test
	public void followsOwnerAndTellsGraph() {
		NLabel l = label(NLabel.SIDES);
		final List events = new ArrayList();
		g.addPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent e) {
				events.add(e.getPropertyName() + e.getOldValue() + e.getNewValue());
			}
		});
		// The graph hears a "text" change with old value "ab" and new value "cd".
		l.setText("cd");
		assertEquals("[textabcd]", events.toString());

		Rect b = l.getBoundingBox();
		// Moving the owner 100 to the right shifts the anchor at once, while the bounding box
		// follows after reposition(). The label then intersects only at its new place.
		l.getOwner().setLocation(110, 20);
		assertEquals(b.x + 100, l.getAbsoluteBox().getAnchorX(), 1e-9);
		l.reposition();
		assertEquals(b.x + 100, l.getBoundingBox().x, 1e-9);
		assertTrue(l.intersects(b.x + 101, b.y + 1, 1, 1));
		assertFalse(l.intersects(b.x + 1, b.y + 1, 1, 1));
		// A rectangle with negative size is treated as empty, so the union starts at the label's
		// x. Starting from (0, 0, 1, 1), the union reaches the label's right edge, and its top is
		// the label's top.
		Rectangle2D u = new Rectangle2D.Double(0, 0, -1, -1);
		l.calcUnionRect(u);
		assertEquals(b.x + 100, u.getX(), 1e-9);
		u.setRect(0, 0, 1, 1);
		l.calcUnionRect(u);
		assertEquals(b.x + 100 + b.width, u.getMaxX(), 1e-9);
		assertEquals(b.y, u.getMinY(), 1e-9);
	}
}
