/*
 * Drives an OverviewComponent by calling its key listener directly and checks that arrow keys move
 * the observed view only when keyboard navigation is enabled, while plus and minus change the
 * zoom. Moves are awaited by polling, whereas the zoom assertions follow the key press directly.
 */
package app.label;

import static org.junit.Assert.*;

import java.awt.event.KeyEvent;

import org.junit.Test;

public class OverviewTest {

    /** Headless, dispatchEvent hands key events only to showing components: call the registered handler. */
    static void key(OverviewComponent o, int code) {
        // The first registered key listener is the one that receives the event.
        o.getKeyListeners()[0].keyPressed(new KeyEvent(o, KeyEvent.KEY_PRESSED, 0, 0, code, KeyEvent.CHAR_UNDEFINED));
    }

    /** Presses the key, then waits until the view's center is (x, y). */
    static void move(Graph2DView v, OverviewComponent o, int code, double x, double y) throws Exception {
        key(o, code);
        // Polls up to 150 times at 20 ms, about 3 seconds, until the summed distance from (x, y)
        // on both axes is within 1e-9.
        for (int i = 0; i < 150 && Math.abs(v.getCenterX() - x) + Math.abs(v.getCenterY() - y) > 1e-9; i++) Thread.sleep(20);
        assertEquals(x, v.getCenterX(), 1e-9);
        assertEquals(y, v.getCenterY(), 1e-9);
    }

    @Test
    public void keysMoveAndZoomTheView() throws Exception {
        Graph2DView v = Graph2DViewTest.view();
        // The fixture's center is (80, 30), and zooming to 2 keeps it there.
        v.setZoom(2);
        OverviewComponent o = new OverviewComponent(v);
        // Without the client property the keys are ignored, so the zoom stays 2 and the center x
        // stays 80.
        key(o, KeyEvent.VK_ADD);
        key(o, KeyEvent.VK_LEFT);
        Thread.sleep(100);
        assertEquals(2, v.getZoom(), 0);
        assertEquals(80, v.getCenterX(), 1e-9);
        o.putClientProperty("Overview.AllowKeyboardNavigation", Boolean.TRUE);
        // At zoom 2 the view shows 100x50 world units, and each arrow moves the center by half of
        // that extent: 80 to 30 horizontally and 30 to 5 vertically.
        move(v, o, KeyEvent.VK_LEFT, 30, 30);
        move(v, o, KeyEvent.VK_UP, 30, 5);
        move(v, o, KeyEvent.VK_RIGHT, 80, 5);
        move(v, o, KeyEvent.VK_DOWN, 80, 30);
        // Plus multiplies the zoom by 1.25 (2 to 2.5), and minus divides it back.
        key(o, KeyEvent.VK_ADD);
        assertEquals(2.5, v.getZoom(), 1e-12);
        key(o, KeyEvent.VK_SUBTRACT);
        assertEquals(2, v.getZoom(), 1e-12);
    }
}
