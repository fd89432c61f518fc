/*
 * Paints labels and handles into one shared offscreen image and counts non-white pixels to check
 * cropping, the hollow and filled handle styles, and the rendering-hint key for GraphicsContext.
 */
package app.label;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class LabelPaintingTest {
    /**
     * JUnit makes a new instance for each test, so each test starts with a fresh black image and
     * graphics.
     */
    BufferedImage img = new BufferedImage(160, 60, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = img.createGraphics();

    /** Counts the dark pixels in columns x0 to x1 - 1. */
    int dark(int x0, int x1) {
        int n = 0;
        for (int x = x0; x < x1; x++) {
            for (int y = 0; y < img.getHeight(); y++) {
                // -1 is opaque white, so every other pixel counts as dark.
                n += img.getRGB(x, y) != -1 ? 1 : 0;
            }
        }
        return n;
    }

    @Test
    public void croppingLabel() {
        NodeRealizer nr = new NodeRealizer();
        nr.setLocation(60, 15);
        NLabel c = new NLabel("A much longer label text");
        NLabel p = new NLabel(c.getText());
        // In the cropping configuration the label takes its owner's width, 30. Its text must
        // appear only in columns 60 to 90 of the node at x 60, while the plain label with the same
        // text is wider than 100 and spills past column 91. After the node is resized to 20 wide,
        // the cropping label's width follows.
        c.setConfiguration("CroppingLabel");
        nr.addLabel(c);
        nr.addLabel(p);
        assertEquals(30, c.getWidth(), 0);
        assertTrue(p.getWidth() > 100);
        g.setColor(Color.white);
        g.fillRect(0, 0, 160, 60);
        c.paint(g);
        // The image is refilled white before each paint, so the counts come from that label alone.
        assertEquals(0, dark(0, 60) + dark(91, 160));
        assertTrue(dark(60, 91) > 0);
        g.fillRect(0, 0, 160, 60);
        p.paint(g);
        assertTrue(dark(91, 160) > 0);
        nr.setSize(20, 30);
        assertEquals(20, c.getWidth(), 0);
    }

    @Test
    public void handleRectangle() {
        HandleGroup.Painter pt = new HandleGroup.Painter();
        pt.handleStyle = HandleGroup.Painter.HOLLOW;
        HandleRectangle h = new HandleRectangle(new HandleGroup(pt));
        // The image was never filled, so black is the background. With the hollow style, the left
        // edge pixel (10, 20) becomes white and the center (20, 20) stays black. The filled style
        // then paints the center white.
        h.setBounds(10, 10, 20, 20);
        h.paint(g);
        assertEquals(-1, img.getRGB(10, 20));
        assertEquals(0xff000000, img.getRGB(20, 20));
        pt.handleStyle = HandleGroup.Painter.FILLED;
        h.paint(g);
        assertEquals(-1, img.getRGB(20, 20));
    }

    @Test
    public void graphicsContextKey() {
        GraphicsContext gc = new GraphicsContext();
        // The key accepts a GraphicsContext and rejects a String with IllegalArgumentException.
        // Creating another GraphicsContextKey also throws.
        g.setRenderingHint(GraphicsContext.KEY, gc);
        assertSame(gc, g.getRenderingHint(GraphicsContext.KEY));
        try {
            g.setRenderingHint(GraphicsContext.KEY, "x");
            fail();
        } catch (IllegalArgumentException e) {
        }
        try {
            new GraphicsContextKey();
            fail();
        } catch (IllegalArgumentException e) {
        }
    }
}
