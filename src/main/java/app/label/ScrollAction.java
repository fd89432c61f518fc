package app.label;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

/**
 * Fired by the autoscroll timer: moves the handler's view by (dx, dy) pixels each tick.
 */
class ScrollAction implements ActionListener {

    private final AutoScrollMouseHandler handler;

    /** The scroll offset per tick, in pixels. */
    int dx;
    int dy;

    /** The drag event that started the scrolling. */
    MouseEvent event;

    ScrollAction(AutoScrollMouseHandler handler) {
        this.handler = handler;
    }

    public void actionPerformed(ActionEvent e) {
        Graph2DView view = handler.view;
        // dx and dy are screen pixels, and dividing by the zoom turns them into view units: at
        // zoom 2, a dx of 10 moves the view point by 5.
        view.setViewPoint(view.getViewPointX() + dx / view.getZoom(), view.getViewPointY() + dy / view.getZoom());
        view.updateView();
    }
}
