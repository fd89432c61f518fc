/*
 * Registers a configuration named clip, built from the default registrations with a delegating
 * path calculator and an initializer, and then checks the lookups. It also checks that maps
 * missing a required entry are refused without replacing the stored one. It then applies clip to
 * an edge view, compares the path points before and after, and unregisters the name.
 */
package app.label;

import static org.junit.Assert.*;

import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.util.Map;

import org.junit.Test;

import app.reflect.Node;

public class ConfigurationRegistryTest {
    /**
     * Gathers the first coordinate pair of each path segment into six slots, so it fits paths of
     * at most three segments; a longer path would overflow the array.
     */
    static double[] points(GeneralPath p) {
        double[] r = new double[6];
        int n = 0;
        double[] c = new double[6];
        for (PathIterator it = p.getPathIterator(null); !it.isDone(); it.next()) {
            it.currentSegment(c);
            r[n++] = c[0];
            r[n++] = c[1];
        }
        return r;
    }

    @Test
    public void configuresEdgePaths() {
        ConfigurationRegistry r = ConfigurableEdgeView.getRegistry();
        // A one-element array lets the anonymous initializer count its runs, since captured locals
        // cannot be reassigned.
        final int[] runs = {0};
        Vj init = new Vj() {
            public void initialize(ConfigurableEdgeView v) {
                runs[0]++;
            }
        };
        Map m = r.defaultRegistrations();
        PathCalculator pc = new DelegatingPathCalculator((PathCalculator) m.get(PathCalculator.class));
        m.put(PathCalculator.class, pc);
        m.put(Vj.class, init);
        r.register("clip", m);
        assertSame(pc, r.lookup("clip", PathCalculator.class));
        assertSame(init, r.lookup("clip", Vj.class));
        // Entries left unchanged come from the defaults, and a type without any entry looks up as
        // null.
        assertTrue(r.lookup("clip", Do.class) instanceof DefaultBendHandler);
        assertNull(r.lookup("clip", Zx.class));
        assertTrue(r.getNames().contains("clip"));
        Class[] need = {PathCalculator.class, Do.class};
        // Each required type is removed in turn; registering must throw, and the earlier clip
        // registration must stay in force.
        for (int i = 0; i < need.length; i++) {
            Map bad = r.defaultRegistrations();
            bad.remove(need[i]);
            try {
                r.register("clip", bad);
                fail();
            } catch (IllegalArgumentException e) {
            }
            assertSame(pc, r.lookup("clip", PathCalculator.class));
        }

        DefaultGraph g = new DefaultGraph();
        Node s = g.createNode();
        Node t = g.createNode();
        g.getNodeRealizer(t).setLocation(100, 85);
        ConfigurableEdgeView ev = (ConfigurableEdgeView) g.getEdgeView(g.createEdge(s, t));
        ev.addBend(15, 100);
        // Unconfigured, the path runs from the source center (15, 15) to the bend (15, 100) to the
        // target center (115, 100).
        assertArrayEquals(new double[] {15, 15, 15, 100, 115, 100}, points(ev.getPath()), 1e-9);
        ev.setConfiguration("clip");
        ev.setConfiguration("clip");
        // Setting the same configuration twice runs the initializer only once.
        assertEquals(1, runs[0]);
        assertTrue(ev.isDirty());
        // With clip, both ends are cut 15 units short of the centers: the start moves to (15, 30)
        // and the end to (100, 100).
        assertArrayEquals(new double[] {15, 30, 15, 100, 100, 100}, points(ev.getPath()), 1e-9);
        try {
            ev.setConfiguration("none");
            fail();
        } catch (IllegalArgumentException e) {
        }
        try {
            // A null delegate is accepted by the constructor; the failure comes only when a path
            // is calculated.
            new DelegatingPathCalculator(null).calculatePath(ev, null, new GeneralPath(), new Point2D.Double(), new Point2D.Double());
            fail();
        } catch (IllegalStateException e) {
        }
        r.unregister("clip");
        assertNull(r.lookup("clip", PathCalculator.class));
        assertFalse(r.getNames().contains("clip"));
    }
}
