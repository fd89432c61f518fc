/*
 * Lets the keyboard pan and zoom the graph view behind an OverviewComponent, only while its client
 * property Overview.AllowKeyboardNavigation is Boolean.TRUE. Arrow keys call animateCenter with a
 * shifted center and 0.5 as the third argument. The numeric-keypad plus and minus keys change the
 * zoom at once and refresh the view.
 */
package app.label;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.geom.Point2D;

class OverviewKeyHandler implements KeyListener {
    private final OverviewComponent overview;
    
    OverviewKeyHandler(OverviewComponent overview) {
        this.overview = overview;
    }
    public void keyTyped(KeyEvent e) {}
    public void keyReleased(KeyEvent e) {}
    public void keyPressed(KeyEvent e) {
        // A missing or non-Boolean property counts as disabled.
        if(!Boolean.TRUE.equals(overview.getClientProperty("Overview.AllowKeyboardNavigation")))
            return;
        Point2D center;
        // arrow keys move the view by half of the visible extent
        switch(e.getKeyCode()) {
        case KeyEvent.VK_LEFT:
            center = overview.graphView.getCenter();
            // Dividing by the zoom turns the canvas width into world units: an 800-pixel canvas at
            // zoom 2 moves the center by 200.
            overview.animateCenter(center.getX()
                    - overview.graphView.getCanvasSize().getWidth()*0.5
                    / overview.graphView.getZoom(),
                    center.getY(), 0.5);
            break;
        case KeyEvent.VK_RIGHT:
            center = overview.graphView.getCenter();
            overview.animateCenter(center.getX()
                    + overview.graphView.getCanvasSize().getWidth()*0.5
                    / overview.graphView.getZoom(),
                    center.getY(), 0.5);
            break;
        case KeyEvent.VK_UP:
            center = overview.graphView.getCenter();
            overview.animateCenter(center.getX(),
                    center.getY()
                    - overview.graphView.getCanvasSize().getHeight()*0.5
                    / overview.graphView.getZoom(), 0.5);
            break;
        case KeyEvent.VK_DOWN:
            center = overview.graphView.getCenter();
            overview.animateCenter(center.getX(),
                    center.getY()
                    + overview.graphView.getCanvasSize().getHeight()*0.5
                    / overview.graphView.getZoom(), 0.5);
            break;
        case KeyEvent.VK_ADD:
            // Zoom steps by a factor of 1.25, so one plus and then one minus gives back the same
            // zoom, apart from rounding.
            overview.graphView.setZoom(overview.graphView.getZoom()*1.25);
            overview.graphView.updateView();
            break;
        case KeyEvent.VK_SUBTRACT:
            overview.graphView.setZoom(overview.graphView.getZoom()/1.25);
            overview.graphView.updateView();
            break;
        // Other keys leave the view untouched.
        default:
            return;
        }
    }
}
