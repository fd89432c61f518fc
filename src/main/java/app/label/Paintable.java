package app.label;

import java.awt.Graphics2D;

/**
 * Something that paints itself, such as a drawable of a graph or a handle.
 */
public interface Paintable {

    /**
     * Paints this object on the given graphics.
     */
    void paint(Graphics2D g);
}
