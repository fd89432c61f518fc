/*
 * Registers a named configuration made of a t initializer and a ShadowNodePainter, applies it to a
 * node realizer, and uses log to check the order of initialize, configurationChanged and refresh.
 * It also covers part lookup, removal, and direct configuration from a map that is never
 * registered.
 */
package app.label;

import static org.junit.Assert.*;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.Map;

import org.junit.Test;

public class RealizerRegistryTest {
    /**
     * Records the calls in order: t for the initializer, c for configurationChanged and r for
     * refresh.
     */
    final StringBuffer log = new StringBuffer();

    @Test
    public void configuresRealizers() {
        RealizerRegistry f = BasicNodeRealizer.getFactory();
        Map m = f.createMap();
        t init = new t() {
            public void initialize(BasicNodeRealizer r) {
                log.append('t');
            }
        };
        // Parts are keyed by class. A class with no entry, or an unknown configuration name, gives
        // null.
        m.put(t.class, init);
        m.put(b_.class, new ShadowNodePainter());
        f.addConfiguration("shadow", m);
        assertSame(init, f.getConfigurationPart("shadow", t.class));
        assertNull(f.getConfigurationPart("shadow", Hi.class));
        assertNull(f.getConfigurationPart("none", t.class));
        BasicNodeRealizer nr = new BasicNodeRealizer() {
            protected void configurationChanged() {
                log.append('c');
            }

            public void refresh() {
                log.append('r');
            }
        };
        // Setting the same name twice logs "tcr" only once, so a repeated setting does nothing. An
        // unregistered name throws IllegalArgumentException.
        nr.setConfiguration("shadow");
        nr.setConfiguration("shadow");
        assertEquals("tcr", log.toString());
        assertEquals("shadow", nr.getConfiguration());
        try {
            nr.setConfiguration("none");
            fail();
        } catch (IllegalArgumentException e) {
        }

        nr.setLocation(10, 10);
        BufferedImage img = new BufferedImage(60, 60, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        nr.paint(g);
        // Pixel (35, 35) lies inside the node placed at (10, 10), and the configured painter fills
        // it with the realizer's fill color.
        assertEquals(nr.getFillColor().getRGB(), img.getRGB(35, 35));

        f.removeConfiguration("shadow");
        assertFalse(f.getConfigurationNames().contains("shadow"));
        assertNull(f.getConfigurationPart("shadow", t.class));
        // configure() applies the map under "own" and runs the initializer again, logging a second
        // "tcr", yet "own" is never registered with the factory.
        RealizerRegistry.configure(nr, "own", m);
        assertEquals("tcrtcr", log.toString());
        assertEquals("own", nr.getConfiguration());
        assertFalse(f.getConfigurationNames().contains("own"));
    }
}
