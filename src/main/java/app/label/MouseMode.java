package app.label;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

/**
 * Base class of the view's mouse modes. The view hands a mode the canvas's mouse events only
 * while the mode is active; the event methods here do nothing.
 */
public class MouseMode implements MouseListener, MouseMotionListener {

    /** The view this mode works on. */
    protected Graph2DView view;

    private boolean active;

    /**
     * view stays null until setView is called.
     */
    public void setView(Graph2DView view) {
        this.view = view;
    }

    public void setActive(boolean b) {
        active = b;
    }

    public boolean isActive() {
        return active;
    }

    /** Called by the view when the mode is added or removed. */
    public void activate(boolean b) {
        // activate and setActive both only store the flag here; the view calls activate when it
        // adds or removes the mode.
        setActive(b);
    }

    public void mouseClicked(MouseEvent e) {}
    public void mousePressed(MouseEvent e) {}
    public void mouseReleased(MouseEvent e) {}
    public void mouseEntered(MouseEvent e) {}
    public void mouseExited(MouseEvent e) {}
    public void mouseDragged(MouseEvent e) {}
    public void mouseMoved(MouseEvent e) {}
}
