/*
 * Checks ItemFlow's cursor and extent bookkeeping, the five coordinate helpers for every direction
 * with and without reversal, and ItemLayout's sort by span pairs under all four flag combinations.
 */
package app.layout;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

import app.reflect.*;
import b.geom.Point;

public class ItemFlowTest {

	@Test
	public void positionsCursorAndExtents() {
		// A new flow has extent 0. With step 10, start position 5 and cursor start 50 stepping by
		// 20, the cursor gives 50 and then 70. With two items the extent is 70, the last start is
		// 15 and the end position 25.
		ItemFlow f = new ItemFlow(0, 0, 0, false);
		assertEquals(0, f.getExtent(), 0);
		f.setStep(10);
		f.setLayout(5, 0);
		f.setStartAndStep(50, 20);
		assertEquals(5, f.nextPosition(), 0);
		assertEquals(50, f.nextCursor(), 0);
		assertEquals(70, f.nextCursor(), 0);
		f.items.add("a");
		f.items.add("b");
		assertEquals(70, f.getExtent(), 0);
		assertEquals(70, f.getExtentEnd(), 0);
		assertEquals(50, f.positionOf(1), 0);
		assertEquals(15, f.getLastStart(), 0);
		assertEquals(25, f.getEndPosition(), 0);
		// reset() puts the next position back at 5.
		f.reset();
		assertEquals(5, f.nextPosition(), 0);
	}

	/**
	 * Calls one of the five helpers with (10, 100) and truncates the result to int. Any
	 * RuntimeException becomes "E".
	 */
	private static String at(ItemFlow f, int m) {
		try {
			switch (m) {
				case 0: Point p = f.shiftedPoint(10, 100); return (int) p.getX() + "," + (int) p.getY();
				case 1: return "" + (int) f.shiftedDistance(10, 100);
				case 2: return "" + (int) f.mirroredOffset(10, 100);
				case 3: return "" + (int) f.edgeOffset(10, 100);
				default: return "" + (int) f.oppositeOffset(10, 100);
			}
		} catch (RuntimeException e) {
			return "E";
		}
	}

	@Test
	public void directions() {
		StringBuffer s = new StringBuffer();
		for (int r = 0; r < 2; r++) {
			for (int d = 0; d < 5; d++) {
				for (int m = 0; m < 5; m++) {
					// Each row covers one direction d, the first five without reversal and the
					// last five with it. For example, d 0 moves (10, 100) to (11, -98) without
					// reversal and to (-9, -98) with it. Direction 4 throws for every helper.
					s.append(at(new ItemFlow(1, 2, d, r == 1), m)).append(' ');
				}
				s.append('\n');
			}
		}
		assertEquals("11,-98 9 -98 -98 11 \n"
				+ "101,12 98 9 12 101 \n"
				+ "-9,102 -9 98 102 -9 \n"
				+ "-99,-8 -98 -9 -8 -99 \n"
				+ "E E E E E \n"
				+ "-9,-98 -9 -98 -98 -9 \n"
				+ "101,-8 -98 9 -8 -99 \n"
				+ "11,102 9 98 102 11 \n"
				+ "-99,12 98 -9 12 101 \n"
				+ "E E E E E \n", s.toString());
	}

	@Test
	public void sortsBySpans() {
		Graph g = new Graph();
		Node n = g.createNode();
		Item a = g.createEdge(n, n), b = g.createEdge(n, n), c = g.createEdge(n, n);
		ItemLayout l = new ItemLayout();
		// Each item gets a pair of spans. The four sorts use the flags (true, false), (true,
		// true), (false, false) and (false, true), and after each one the positions of a and b are
		// appended: 0 1, then 2 0, 1 2 and 2 1.
		l.spans.setSpans(a, new Span(3, 1), new Span(2, 1));
		l.spans.setSpans(b, new Span(2, 3), new Span(1, 2));
		l.spans.setSpans(c, new Span(1, 2), new Span(3, 3));
		ItemList items = new ItemList();
		items.addAll(Arrays.asList(new Item[] {b, c, a}));
		String s = "";
		for (int i = 0; i < 4; i++) {
			l.sort(items, i < 2, i % 2 == 1);
			s += items.indexOf(a) + "" + items.indexOf(b);
		}
		assertEquals("01201221", s);
	}
}
