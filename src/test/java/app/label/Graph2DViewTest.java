/*
 * Builds a small two-node view, paints it into offscreen images and counts non-white pixels to
 * check drawing and coordinate mapping at zoom, the area-zoom mouse mode and the auto-scroll
 * handler. view() is the shared fixture, and the other test classes here reuse it along with
 * ink(). paint() renders the component into an image of the same size, and mouse() delivers
 * synthetic button-1 events straight to the component. Every expected pixel and coordinate follows
 * from the fixture's fixed geometry, so changing view() means recomputing those numbers.
 */
package app.label;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import app.reflect.Node;

public class Graph2DViewTest {

    /** A 200x100 view at (-20, -20) of nodes A at (0, 0) and B at (100, 40), 30x30, and an edge. */
    static Graph2DView view() {
        // With the viewpoint at (-20, -20) and zoom 1, world point (x, y) lands on pixel (x + 20,
        // y + 20). A therefore covers pixels 20 to 50 on both axes, and B covers x 120 to 150 and
        // y 60 to 90.
        DefaultGraph g = new DefaultGraph();
        Node a = g.createNode(), b = g.createNode();
        g.getNodeRealizer(a).addLabel(new NLabel("A"));
        g.getNodeRealizer(b).setLocation(100, 40);
        g.getNodeRealizer(b).addLabel(new NLabel("B"));
        g.createEdge(a, b);
        Graph2DView v = new Graph2DView(g);
        v.setBounds(0, 0, 200, 100);
        v.setViewPoint(-20, -20);
        return v;
    }

    static BufferedImage paint(Graph2DView v) {
        // The image matches the 200x100 view bounds, so every pixel of the component is captured
        // and the pixel boxes in the tests line up with view coordinates.
        BufferedImage img = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        v.getComponent().paint(g);
        g.dispose();
        return img;
    }

    /** Counts the non-white pixels in the given pixel box. */
    static int ink(BufferedImage img, int x0, int y0, int x1, int y1) {
        int n = 0;
        // x1 and y1 are exclusive, so an empty box returns 0. Alpha is masked off so only the RGB
        // value is compared with white.
        for (int x = x0; x < x1; x++)
            for (int y = y0; y < y1; y++)
                if ((img.getRGB(x, y) & 0xffffff) != 0xffffff) n++;
        return n;
    }

    static void mouse(Component c, int id, int x, int y) {
        // The event uses click count 1, no popup trigger and button 1, and it goes to the
        // component itself rather than through a system event queue.
        c.dispatchEvent(new MouseEvent(c, id, 0, 0, x, y, 1, false, MouseEvent.BUTTON1));
    }

    @Test
    public void paintsGraphAtZoom() {
        Graph2DView v = view();
        BufferedImage img = paint(v);
        // The boxes sit just inside A and B. The third box holds the edge midpoint: the line runs
        // from A's center pixel (35, 35) to B's center pixel (135, 75), so at x 85 it is at y 35 +
        // 50 * 0.4 = 55. The fourth box lies above the edge and must stay blank.
        assertTrue(ink(img, 23, 23, 47, 47) > 0);
        assertTrue(ink(img, 123, 63, 147, 87) > 0);
        assertTrue(ink(img, 84, 54, 87, 57) > 0);
        assertEquals(0, ink(img, 60, 0, 80, 20));
        // At zoom 2 the 200x100 view shows 100x50 world units, so centering on (115, 55) puts
        // world x 65 at the left edge and world y 30 at the top. So toViewCoordX(100) = (100 - 65)
        // * 2 = 70, toViewCoordY(40) = 20, and pixel 71 maps back to 65 + 71 / 2 = 100.5.
        v.setZoom(2);
        v.setCenter(115, 55);
        img = paint(v);
        assertEquals(70, v.toViewCoordX(100));
        assertEquals(20, v.toViewCoordY(40));
        assertEquals(100.5, v.toWorldCoordX(71), 1e-9);
        // Pixel (70, 20) is B's top-left corner. The blank box is world x 101.5 to 103, y 60 to
        // 69, near B's left side. The last box is world 102 to 128 by 42 to 68, inside B, and
        // needs more than 20 inked pixels.
        assertTrue(ink(img, 70, 20, 71, 21) > 0);
        assertEquals(0, ink(img, 73, 60, 76, 78));
        assertTrue(ink(img, 74, 24, 126, 76) > 20);
    }

    @Test
    public void areaZoomMode() {
        Graph2DView v = view();
        Cursor hand = Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
        Cursor cross = Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR);
        // The hand cursor is set before the mode is added, so the test can later check that
        // removing the mode brings it back.
        v.setCursor(hand);
        final List names = new ArrayList();
        v.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent e) {
                names.add(e.getPropertyName());
            }
        });
        AreaZoomMode m = new AreaZoomMode();
        m.setZoomCursor(cross);
        v.addViewMode(m);
        assertSame(cross, v.getCursor());
        Component c = v.getComponent();
        // Dragging from pixel (15, 15) to (60, 60) selects world (-5, -5) to (40, 40), a 45-unit
        // square centered at (17.5, 17.5). Fitting it into the 100-pixel-high view gives zoom 100
        // / 45, the smaller of 200 / 45 and 100 / 45.
        mouse(c, MouseEvent.MOUSE_PRESSED, 15, 15);
        mouse(c, MouseEvent.MOUSE_DRAGGED, 60, 60);
        mouse(c, MouseEvent.MOUSE_RELEASED, 60, 60);
        double z = 100 / 45.0;
        assertEquals(z, v.getZoom(), 1e-9);
        assertEquals(17.5, v.getCenterX(), 1e-9);
        assertEquals(17.5, v.getCenterY(), 1e-9);
        // The drag zooms only; it leaves the first node unselected.
        assertFalse(v.getGraph2D().getNodeRealizer(v.getGraph2D().nodes().node()).isSelected());
        // Pixel (100, 50) is the view's center. The 4x2 drag box is centered at pixel (102, 51),
        // which is 2 / z and 1 / z world units from the current center, and the view must move
        // there. The expected zoom grows only to 5 * z, not to the fit of such a small box.
        double x = v.toWorldCoordX(100) + 2 / z, y = v.toWorldCoordY(50) + 1 / z;
        mouse(c, MouseEvent.MOUSE_PRESSED, 100, 50);
        mouse(c, MouseEvent.MOUSE_DRAGGED, 104, 52);
        mouse(c, MouseEvent.MOUSE_RELEASED, 104, 52);
        assertEquals(5 * z, v.getZoom(), 1e-9);
        assertEquals(x, v.getCenterX(), 1e-9);
        assertEquals(y, v.getCenterY(), 1e-9);
        v.removeViewMode(m);
        assertSame(hand, v.getCursor());
        // The list is cleared so that only events fired by zoomToRect are checked.
        names.clear();
        // A 50x50 world rectangle in a 200x100 view fits at min(200 / 50, 100 / 50) = 2.
        v.zoomToRect(0, 0, 50, 50);
        assertEquals(2, v.getZoom(), 0);
        assertTrue(names.contains("zoom"));
    }

    @Test
    public void autoScroll() throws Exception {
        Graph2DView v = view();
        AutoScrollMouseHandler h = new AutoScrollMouseHandler();
        v.addViewMode(h);
        Component c = v.getComponent();
        // A drag near the bottom-left edge starts scrolling. The loop waits up to 100 * 20 ms for
        // the viewpoint x to leave its start value.
        mouse(c, MouseEvent.MOUSE_DRAGGED, 5, 90);
        for (int i = 0; i < 100 && v.getViewPointX() == -20; i++) Thread.sleep(20);
        mouse(c, MouseEvent.MOUSE_RELEASED, 5, 90);
        Thread.sleep(150);
        double x = v.getViewPointX(), y = v.getViewPointY();
        // Each scroll step moves the viewpoint by -15 in x and +10 in y, so n is the number of
        // steps taken. For example, n = 3 gives y = 10 and x = -65.
        double n = (y + 20) / 10;
        assertTrue(n >= 1);
        assertEquals(-20 - 15 * n, x, 0);
        // Each of these events, and finally reset() followed by scroll(10, 10, null), must stop
        // the scrolling that a drag to the top-right corner (195, 5) would start. The viewpoint
        // must stay at (x, y) through the 300 ms pause.
        int[] ids = {MouseEvent.MOUSE_EXITED, MouseEvent.MOUSE_CLICKED, MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED};
        // The loop runs one pass past the array so that the last pass exercises reset().
        for (int i = 0; i <= ids.length; i++) {
            mouse(c, MouseEvent.MOUSE_DRAGGED, 195, 5);
            if (i < ids.length) {
                mouse(c, ids[i], 195, 5);
            } else {
                h.reset();
                h.scroll(10, 10, null);
            }
            Thread.sleep(300);
            assertEquals(x, v.getViewPointX(), 0);
            assertEquals(y, v.getViewPointY(), 0);
        }
    }
}
