/*
 * Turns mouse drags near the edges of the view's canvas into timer-driven scrolling. mouseDragged
 * measures how far the pointer lies past the autoscroll insets and hands that offset to scroll,
 * which stores it in the shared ScrollAction and starts a Swing Timer that fires the action again
 * and again. Press, release, click and exit pass a zero offset, which stops the timer. After reset
 * has dropped the view, action and timer, scroll returns at once.
 */
package app.label;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.dnd.Autoscroll;
import java.awt.event.MouseEvent;

import javax.swing.Timer;

/**
 * Manages autoscrolling behavior of the component.
 */
public class AutoScrollMouseHandler extends MouseMode {


    /**
     * The timer-based animation mechanism for the scrolling behavior.
     */
    private Timer scrollTimer;
    
    
    /**
     * The action fired by the timer to scroll the view.
     */
    private ScrollAction scrollAction;

    
    /**
     * Class-wide autoscrolling state.
     */
    private static boolean autoScrolling = false;


    /**
     * Creates a new AutoScrollMouseHandler.
     */
    public AutoScrollMouseHandler() {
        setActive(false);
        // The action is created once and reused; scroll only rewrites its dx, dy and event fields
        // before the timer fires it.
        scrollAction = new ScrollAction(this);
    }


    /**
     * Cleans up.
     */
    public void reset() {
        if (view != null) {
            view = null;
            // With the action cleared, every later scroll call returns at once.
            scrollAction = null;
        }
        if (scrollTimer != null) {
            scrollTimer.stop();
            scrollTimer = null;
        }
    }


    /**
     * Starts the scroll timer for a non-zero offset, otherwise stops it.
     */
    public void scroll(int x, int y, MouseEvent event) {
        if (scrollAction == null) {
            return;
        }
        boolean doScroll = x != 0 || y != 0;
        scrollAction.dx = x;
        scrollAction.dy = y;
        scrollAction.event = event;
        if (doScroll) {
            if (scrollTimer == null) {
                // The timer is created on the first non-zero offset: it first fires after 200 ms
                // and then every 100 ms, and with coalescing off each queued tick is delivered
                // instead of being merged.
                scrollTimer = new Timer(100, scrollAction);
                scrollTimer.setCoalesce(false);
                scrollTimer.setInitialDelay(200);
            }
            // A running timer keeps its rhythm; the new offset is already stored in the action, so
            // the next tick uses it.
            if (scrollTimer.isRunning()) {
                return;
            }
            scrollTimer.restart();
            if (!NodeRealizer.EXEC) return;
        }
        // A zero offset ends up here and stops a running timer.
        if (scrollTimer != null && scrollTimer.isRunning()) {
            scrollTimer.stop();
        }
    }


    // Interface implementation.
    
    public void mouseExited(MouseEvent event) {
        scroll(0, 0, null);
    }

    public void mouseClicked(MouseEvent event) {
        scroll(0, 0, null);
    }

    public void mousePressed(MouseEvent event) {
        scroll(0, 0, null);
    }

    public void mouseReleased(MouseEvent event) {
        scroll(0, 0, null);
    }

    public void mouseDragged(MouseEvent event) {
        boolean exec = NodeRealizer.EXEC;
        int x = event.getX();
        int y = event.getY();
        Dimension dim = view.getCanvasSize();
        int dx = 0;
        int dy = 0;
        // The insets come from the view's component, read through the Autoscroll interface.
        Insets insets = getAutoscrollSource().getAutoscrollInsets();
        checkX: {
            if (x < insets.left) {
                // Offsets grow with the distance past an inset and are negative at the left and
                // top, e.g. left inset 15 and x = 5 give dx = -10.
                dx = x - insets.left;
                if (!exec) {
                    break checkX;
                }
            }
            if (x > dim.width - insets.right) {
                // Example: canvas width 400, right inset 15 and x = 395 give dx = 395 - 385 = 10.
                dx = x - (dim.width - insets.right);
            }
        }
        if (y < insets.top) {
            dy = y - insets.top;
            if (!exec) {
                scroll(dx, dy, event);
                return;
            }
        }
        if (y > (dim.height - insets.bottom)) {
            dy = y - (dim.height - insets.bottom);
        }
        scroll(dx, dy, event);
    }


    /**
     * Gets the component that provides the autoscrolling insets.
     */
    Autoscroll getAutoscrollSource() {
        return view.getComponent();
    }


    /**
     * Returns the class-wide autoscrolling state.
     */
    static boolean isAutoScrolling() {
        return autoScrolling;
    }
    

    /**
     * Updates the autoscrolling state.
     */
    static boolean setAutoScrolling(boolean autoScrolling) {
        // Returns the value it just stored.
        return AutoScrollMouseHandler.autoScrolling = autoScrolling;
    }
}
